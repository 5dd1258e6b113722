/*
 * Archive list for one game, added as the right tab of GameDetailArchivePagerFragment. Loading
 * proceeds only for a logged-in user; otherwise the login screen opens. The GameDetailBean that
 * the pager sets is pushed into the presenter every time the page becomes visible.
 */
package app.ui.archive3;

import app.navigation.LoginNavigator;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.lib.application.LibApplication;

import app.archive.presenter.ArchiveListLoader;
import emoji.app.adapter.archive.ArchivePageAdapter;
import app.ui.base.ListPageAdapter;

public class GameDetailArchiveMineFragment extends ArchiveListFragment<ArchiveListLoader> {

    public GameDetailBean gameDetail;

    @Override
    public String getPageName() {
        return "GameDetailArchiveMineFragment";
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public ListPageAdapter<ArchiveListItem> createAdapter() {
        return new ArchivePageAdapter().setHeader(this);
    }

    @Override
    public void loadPresenterData() {
        UserManager userManager = UserManager.getInstance();
        // When logged out, super.loadPresenterData is skipped entirely, so the list stays empty
        // until a later load after login.
        if (!userManager.isLogin()) {
            LoginNavigator.openLoginDefault(mActivity);
        } else {
            super.loadPresenterData();
        }
    }

    @Override
    public void showEmptyMessage(CharSequence emptyText) {
        // A logged-out user sees string Dd instead of the presenter's text; the empty text view is
        // made clickable only when the empty view is enabled.
        super.showEmptyMessage(!UserManager.getInstance().isLogin() ? LibApplication.instance.getString(R.string.Dd) : emptyText);
        if (isEmptyViewEnabled()) {
            emptyTextView.setClickable(true);
        }
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Pushed on every visibility after super, so a gameDetail replaced through setGameDetail
        // reaches the presenter the next time the page shows.
        mPresenter.setGameDetail(gameDetail);
    }
}
