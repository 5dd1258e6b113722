/*
 * Archive centre for a single game, with recommended and mine pages in a view pager. setGameDetail
 * stores the game and copies its id, name, package and version into archiveRequest. initPages
 * hands that same detail to both child lists, so setGameDetail has to be called before the pages
 * are built. loadPresenterData registers with EventCenter and onDestroy unregisters; while
 * registered, any archive change switches to the mine tab. loadArchiveList runs on the application
 * task manager and asks the current page to load archives of the given type.
 */
package cn.jaldenex.fragment.archive;

import android.view.View;
import android.widget.TextView;

import box.core.bean.archive.ArchiveFileBean;
import box.core.callback.DetailTask;
import box.core.helper.PackageHelper;
import box.core.helper.event.archive.EventCenter;
import box.core.presenter.archive.GameDetailArchivePagerPresenter;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.model.archive.GameDetailArchivePagerModel;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 游戏详情存档中心
 */
public class GameDetailArchivePagerFragment extends ViewPagerFragment<GameDetailArchivePagerPresenter> implements GameDetailArchivePagerModel {

    public static final int RECOMMEND_TAB = 0;
    public static final int MINE_TAB = 1;

    @FindView(R.id.da)
    public TextView recommendTab;

    @FindView(R.id.ca)
    public TextView mineTab;

    public TextView[] tabViews = new TextView[2];

    /**
     * Both fields start as empty beans. setGameDetail replaces gameDetail but fills archiveRequest
     * in place, so the same request object is kept and reused.
     */
    public GameDetailBean gameDetail = new GameDetailBean();
    public ArchiveFileBean archiveRequest = new ArchiveFileBean();

    @ViewClick(2131296866)
    public void onMineTabClick(View view) {
        setCurrentPage(MINE_TAB);
    }

    @ViewClick(2131296867)
    public void onRecommendTabClick(View view) {
        setCurrentPage(RECOMMEND_TAB);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        tabViews[0] = recommendTab;
        tabViews[1] = mineTab;
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;

        // game and game.versionInfo are read without checks, so the detail must carry both. The
        // ext field receives the game's name.
        archiveRequest.gameId = this.gameDetail.game.id;
        archiveRequest.ext = this.gameDetail.game.name;
        archiveRequest.pkgName = this.gameDetail.game.packageName;
        archiveRequest.versionCode = this.gameDetail.game.versionInfo.versionCode;
        archiveRequest.versionName = this.gameDetail.game.versionInfo.versionName;
        // 使用本地已安装的版本号
        archiveRequest.versionCode = PackageHelper.getInstance().getVersionCode(archiveRequest.pkgName);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o1;
    }

    @Override
    public GameDetailArchivePagerPresenter providePresenter() {
        return new GameDetailArchivePagerPresenter();
    }

    @Override
    public void initPages() {
        GameDetailArchiveRecommendListFragment recommendListFragment = new GameDetailArchiveRecommendListFragment();
        recommendListFragment.setStandalone(false);
        // Both children get the GameDetailBean reference held at this moment; a later
        // setGameDetail call does not reach pages that are already built.
        recommendListFragment.setGameDetail(gameDetail);
        presenter.addFragment(recommendListFragment);

        GameDetailArchiveMineFragment mineFragment = new GameDetailArchiveMineFragment();
        mineFragment.setStandalone(false);
        mineFragment.setGameDetail(gameDetail);
        presenter.addFragment(mineFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 移除监听
        EventCenter.getInstance().removeListener(this);
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);

        if (position == RECOMMEND_TAB) {
            recommendTab.setBackgroundResource(R.drawable.R1);
            recommendTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.E1));
            mineTab.setBackgroundResource(R.drawable.U1);
            mineTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.D1));
        } else {
            recommendTab.setBackgroundResource(R.drawable.S1);
            recommendTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.D1));
            mineTab.setBackgroundResource(R.drawable.T1);
            mineTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.E1));
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        // 添加监听
        EventCenter.getInstance().addListener(this);
    }

    @Override
    public void onArchiveItemClick(ArchiveListItem data) {

    }

    @Override
    public void onArchiveChanged(GameDetailBean gameDetail, ArchiveBean archiveBean) {
        // The arguments are not used; every change event selects the mine page.
        setCurrentPage(MINE_TAB);
    }

    /**
     * Runs as a task on BoxApplication.taskManager rather than inline. The current fragment is
     * looked up when the task runs, so a page switch before then changes which list loads.
     */
    public void loadArchiveList(final int archiveType) {
        BoxApplication.taskManager.execute(new DetailTask() {
            @Override
            public void run() {
                presenter.setGameDetail(gameDetail);
                // The cast holds because both pages added in initPages extend ArchiveListFragment.
                ArchiveListFragment fragment = (ArchiveListFragment) presenter.getCurrentFragment();
                fragment.loadArchive(archiveType, archiveRequest, gameDetail);
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GameDetailArchivePagerFragment";
    }
}
