/*
 * Shows a fixed notice page about automatic app installation, whose confirm button closes the
 * hosting activity.
 */
package cn.jaldenex.fragment.manager;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

import module.mvp.view.NoticeView;
import module.mvp.presenter.general.CommentPresenter;

public class AppAutoInstallNoticeFragment extends TitleFragment<CommentPresenter> implements NoticeView {

    @Override
    public String getFragmentName() {
        return "AppAutoInstallNoticeFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_app_auto_install_notice;
    }

    /**
     * Bound to the confirm button by annotation. Finishing the activity removes this screen along
     * with it.
     */
    @ViewClick(R.id.fragment_app_auto_install_notice_confirm)
    public void onFinishClick(View view) {
        activity.finish();
    }
}
