/*
 * Warns that a download will use mobile data. The content view sets its title, tip and button
 * texts and background, shows the tip view and hides view l8. Download starts fetching the
 * presenter's file and finishes the activity. Cancel only finishes it.
 */
package app.setting.ui;

import android.view.View;
import android.widget.TextView;

import app.media.pick.DownloadFileHolder;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;

import ken.android.view.ViewClick;

/**
 * 流量提醒页面
 */
public class DownByWifiFragment extends BaseToolbarFragment<DownloadFileHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.f1;
    }

    @Override
    public String getPageName() {
        return "DownByWifiFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        ((TextView) findView(R.id.m8)).setText(R.string.Z1);
        // 背景颜色
        contentView.setBackgroundResource(R.color.I2);
        TextView trafficTip = (TextView) findView(R.id.k8);
        trafficTip.setVisibility(View.VISIBLE);
        trafficTip.setText(R.string.H1);
        ((TextView) findView(R.id.o8)).setText(R.string.d2);
        findView(R.id.l8).setVisibility(View.GONE);
    }

    @ViewClick(2131296774)
    public void onDownloadClick(View view) {
        // The download is started before finish, so it does not depend on this page staying alive.
        DownloadApplication.downloadFile(activity, presenter.getDownloadFile(), "");
        activity.finish();
    }

    @ViewClick(2131296770)
    public void onCancelClick(View view) {
        // Both buttons end the activity, so the page is shown at most once per launch.
        activity.finish();
    }
}
