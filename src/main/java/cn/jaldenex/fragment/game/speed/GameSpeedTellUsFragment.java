/*
 * Shows a list of ApkInfoBean entries with a reset toolbar style. The fragment registers with
 * AppInstallObserver when presenter data loads and unregisters in onDestroy. Between those two
 * calls, the uninstallApp and keyword callbacks each trigger presenterRefresh, so the list is
 * reloaded after install changes.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;

import cn.jaldenex.adapter.game.GameSpeedTellUsAdapter;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.mvp.helper.AppInstallObserver;
import app.mvp.view.game.VpnManager.GameSpeedTellUsView;
import app.mvp.presenter.game.speed.GameSpeedTellUsPresenter;

/**
 * 描述 游戏加速帮我们完善页
 */
public class GameSpeedTellUsFragment extends RecycleFragment<GameSpeedTellUsPresenter, ApkInfoBean> implements GameSpeedTellUsView {

    @Override
    public String getFragmentName() {
        return "GameSpeedTellUsFragment";
    }

    @Override
    public BaseViewAdapter<ApkInfoBean> createAdapter() {
        return new GameSpeedTellUsAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.resetStyle();
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Registration happens here rather than in initView, so install events only arrive once
        // loading has started.
        AppInstallObserver.getInstance().addListener(GameSpeedTellUsFragment.this);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // Divider height is set on the field, which holds the recycler view the base class
        // created.
        this.recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public void uninstallApp(String pkg) {
        // Any uninstall reloads the whole list; the package name is not used.
        presenterRefresh();
    }

    @Override
    public void keyword(String pkg) {
        presenterRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the observer from calling back into this destroyed fragment.
        AppInstallObserver.getInstance().removeListener(GameSpeedTellUsFragment.this);
    }
}
