/*
 * Shows a game's version update history as a recycler list, bound by an update-log adapter that is
 * given the presenter's game info.
 */
package cn.jaldenex.fragment.game.detail;

import android.view.View;

import cn.jaldenex.adapter.game.GameAppUpdateLogAdapter;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.view.game.detail.PageView;
import app.core.presenter.game.detail.UpdateLogPresenter;

public class GameDetailAppUpdateLogFragment extends RecycleFragment<UpdateLogPresenter, VersionInfo>
        implements PageView {
    @Override
    public BaseViewAdapter<VersionInfo> createAdapter() {
        // Calls presenter.getGameInfo(), so the presenter must already exist when the base class
        // asks for the adapter.
        return new GameAppUpdateLogAdapter().setListener(presenter.getGameInfo());
    }

    @Override
    public String getFragmentName() {
        return "GameDetailAppUpdateLogFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }
}
