/*
 * User's own archive list inside a game detail page, which sends logged-out users to login. The
 * detail given to setGameDetail is passed to the presenter each time loadPresenterData runs, so it
 * has to be set before then.
 */
package cn.jaldenex.fragment.archive;

import box.core.helper.launcher.LoginNavigator;
import box.core.helper.user.AccountManager;
import box.core.presenter.archive.GameDetailArchiveMinePresenter;

import cn.jaldenex.R;
import cn.jaldenex.adapter.archive.ArchiveMineListAdapter;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏详情存档中心
 */
public class GameDetailArchiveMineFragment extends ArchiveListFragment<GameDetailArchiveMinePresenter> {

    public GameDetailBean gameDetail;

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void onEmptyClick() {
        // When the user is logged out, a tap on the empty state goes to the login screen instead
        // of the base empty-click handling.
        if (!AccountManager.getInstance().isLogin()) {
            LoginNavigator.navigateToLogin(activity);

        } else {
            super.onEmptyClick();
        }
    }

    @Override
    public void showEmptyState(CharSequence msg) {
        // 未登录时替换空页面提示
        if (!AccountManager.getInstance().isLogin()) {
            msg = LibApplication.instance.getString(R.string.m9);
        }

        super.showEmptyState(msg);

        // Runs after super.showEmptyState, so the base setup of the status text happens first.
        if (isToolbarEnabled()) {
            statusText.setClickable(true);
        }
    }

    @Override
    public BaseViewAdapter<ArchiveListItem> createAdapter() {
        return new ArchiveMineListAdapter().setFragment(this);
    }

    @Override
    public void loadPresenterData() {
        // super runs first, then the detail is handed over. If setGameDetail was never called,
        // null is passed through.
        super.loadPresenterData();

        presenter.setGameDetail(gameDetail);
    }

    @Override
    public String getFragmentName() {
        return "GameDetailArchiveMineFragment";
    }
}
