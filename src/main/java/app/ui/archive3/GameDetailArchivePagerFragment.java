/*
 * Two-tab archive pager on a game detail screen. Tab 0 is a recommended list and tab 1 is a second
 * list, and both receive the same GameDetailBean in initPager. The fragment registers with
 * GameArchiveDispatcher when visible, unregisters on destroy, and switches to tab 1 when a game
 * archive is selected. bindGameDetail copies the game's fields into archiveParams. requestArchive
 * hands an action with those parameters to whichever list page is current, routed through
 * BoxApplication.dispatch.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.TextView;

import app.common.listener.ClickDispatcher;
import app.archive.cache.DownloadInfo;
import app.archive.presenter.ArchivePagePresenter;
import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.image.ApkManager;
import app.ui.page.TabPagerFragment;
import app.main.listener.archive.ArchiveListener;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.lib.application.LibApplication;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameDetailArchivePagerFragment extends TabPagerFragment<ArchivePagePresenter> implements ArchiveListener {
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;
    @FindView(R.id.Gb)
    public TextView leftTab;
    @FindView(R.id.Fb)
    public TextView rightTab;
    /**
     * Filled in onContentViewCreated with leftTab at 0 and rightTab at 1, matching the page
     * indexes.
     */
    public TextView[] tabViews = new TextView[2];
    /**
     * Starts as an empty bean, and bindGameDetail replaces the reference. Child pages keep the
     * reference they were given in initPager, so a later bindGameDetail does not change their
     * fields.
     */
    public GameDetailBean gameDetail = new GameDetailBean();
    /**
     * A single instance that bindGameDetail mutates field by field; requestArchive passes this
     * same object on.
     */
    public DownloadInfo archiveParams = new DownloadInfo();

    @Override
    public String getPageName() {
        return "GameDetailArchivePagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.g2;
    }

    @Override
    public void initPager() {
        // Added first, so it is page 0, the left tab.
        GameDetailArchiveRecommendListFragment recommendFragment = new GameDetailArchiveRecommendListFragment();
        recommendFragment.setHasTitle(false);
        recommendFragment.setGameDetail(gameDetail);
        mPresenter.addFragment(recommendFragment);
        // Added second, so it is page 1; onGameArchiveSelected switches to this page.
        GameDetailArchiveMineFragment mineFragment = new GameDetailArchiveMineFragment();
        mineFragment.setHasTitle(false);
        mineFragment.setGameDetail(gameDetail);
        mPresenter.addFragment(mineFragment);
    }

    @Override
    public ArchivePagePresenter createPresenter() {
        return new ArchivePagePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GameArchiveDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        // Index 0 styles the left tab as active; any other index styles the right tab as active.
        if (index == 0) {
            leftTab.setBackgroundResource(R.drawable.y2);
            leftTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.X1));
            rightTab.setBackgroundResource(R.drawable.B2);
            rightTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.W1));
            return;
        }
        leftTab.setBackgroundResource(R.drawable.z2);
        leftTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.W1));
        rightTab.setBackgroundResource(R.drawable.A2);
        rightTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.X1));
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Registration happens on each visibility and is undone only in onDestroy.
        GameArchiveDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        TextView[] tabViews = this.tabViews;
        tabViews[0] = this.leftTab;
        tabViews[1] = this.rightTab;
    }

    @ViewClick(R.id.Fb)
    public void onRightTabClick(View v) {
        if (selectTab(1)) {
            setCurrentPage(1);
        }
    }

    @ViewClick(R.id.Gb)
    public void onLeftTabClick(View v) {
        if (selectTab(0)) {
            setCurrentPage(0);
        }
    }

    public void bindGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        DownloadInfo archiveParams = this.archiveParams;
        // Both gameDetail.game and its versionInfo must be non-null, because their fields are read
        // directly.
        GameInfo game = gameDetail.game;
        archiveParams.gameId = game.id;
        // The game name is stored in the ext field.
        archiveParams.ext = game.name;
        archiveParams.pkgName = game.packageName;
        VersionInfo versionInfo = game.versionInfo;
        // The versionCode from versionInfo is overwritten just below by the installed package's
        // code; versionName still comes from versionInfo.
        archiveParams.versionCode = versionInfo.versionCode;
        archiveParams.versionName = versionInfo.versionName;
        // Use the version code of the installed package
        archiveParams.versionCode = ApkManager.getInstance().getVersionCode(this.archiveParams.pkgName);
    }

    public void requestArchive(final int actionType) {
        // The action runs in the ClickDispatcher's onAlternate callback, not directly when
        // requestArchive is called.
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                // The presenter gets the current gameDetail before the action is forwarded.
                mPresenter.setGameDetail(gameDetail);
                // Both pages added in initPager extend ArchiveListFragment, so the cast holds for
                // them.
                ArchiveListFragment<?> fragment = (ArchiveListFragment<?>) mPresenter.getCurrentFragment();
                // actionType arrives in dispatchArchiveAction's position parameter.
                fragment.dispatchArchiveAction(actionType, archiveParams, gameDetail);
            }
        });
    }

    @Override
    public void onGameArchiveSelected(GameDetailBean gameDetail, ArchiveBean archive) {
        // Moves to tab 1 only when selectTab accepts it, the same path as a right-tab click.
        if (selectTab(1)) {
            setCurrentPage(1);
        }
    }

    @Override
    public void onArchiveItemSelected(ArchiveListItem item) {
    }
}
