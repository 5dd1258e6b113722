/*
 * Toolbar page whose three click handlers are bound by @ViewClick to views t5, t6 and t7. Each one
 * forwards straight to a presenter call: copy the APK to the SD card, run the empty action, or
 * share the APK.
 */
package app.setting.ui;

import app.media.pick.ApkExportPage;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;

import ken.android.view.ViewClick;

/**
 * App 导出数据
 */
public class ApkManagerFragment extends BaseToolbarFragment<ApkExportPage> {

    @Override
    public String getPageName() {
        return "ApkManagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @ViewClick(R.id.t5)
    public void onFirstOptionClick() {
        presenter.copyApkToSdCard();
    }

    @ViewClick(R.id.t6)
    public void onSecondOptionClick() {
        presenter.onEmptyAction();
    }

    @ViewClick(R.id.t7)
    public void onThirdOptionClick() {
        presenter.shareApk();
    }
}
