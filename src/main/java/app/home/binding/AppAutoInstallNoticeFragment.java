/*
 * A toolbar page that only inflates a fixed layout and names itself. A click on the bound close
 * view finishes the hosting activity, so closing this notice ends the whole screen.
 */
package app.home.binding;

import android.view.View;

import app.core.presenter.base.MediaPickPresenter;
import app.ui.page.BaseToolbarFragment;
import app.view.BaseView;

import cn.jaldenex.R;

import ken.android.view.ViewClick;

public class AppAutoInstallNoticeFragment extends BaseToolbarFragment<MediaPickPresenter>
        implements BaseView {

    @ViewClick(R.id.Ih)
    public void onCloseClicked(View view) {
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.j6;
    }

    @Override
    public String getPageName() {
        return "AppAutoInstallNoticeFragment";
    }
}
