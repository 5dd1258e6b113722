/*
 * Hosts three child fragments in their own containers: a paged tag grid, an ad pager and a
 * reservation list, plus an indicator for the tag pages. setAdData, setGameData and setTagData
 * copy incoming data into the local ArrayDataBean fields, forward it to the matching child, and
 * show or hide that child's container once the view exists. updateHeaderVisibility runs after
 * loadPresenterData and reapplies visibility from the stored lists, which covers data set before
 * the view was created. The children are built in the constructor, so the setters work at any
 * time.
 */
package app.game.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.game.home.BannerHomeFragment;
import app.core.presenter.game.home.GameReserveFragment;
import case_.try_.while_.final_.home.HomeAdPagerFragment;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.view.game.home.HomeEmptyView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import ken.android.view.FindView;

public class GameHomeHeaderFragment extends BaseToolbarFragment<BannerHomeFragment> implements HomeEmptyView {

    @FindView(R.id.zh)
    public GameHomePagerIndicator pagerIndicator;

    public GameHomeTagPagerFragment tagPagerFragment;
    public HomeAdPagerFragment adFragment;
    public GameReserveFragment reserveFragment;

    /**
     * These local copies are cleared and refilled by the setters. updateHeaderVisibility reads
     * only these lists.
     */
    public ArrayDataBean<GameTagInfo> tagData = new ArrayDataBean<>();
    public ArrayDataBean<AdItemBean> adData = new ArrayDataBean<>();
    public ArrayDataBean<GameInfoAndTagBean> gameData = new ArrayDataBean<>();

    public GameHomeHeaderFragment() {
        tagPagerFragment = new GameHomeTagPagerFragment();
        tagPagerFragment.setHasTitle(false);

        adFragment = new HomeAdPagerFragment().setShowPadding(true);
        adFragment.setHasTitle(false);

        reserveFragment = new GameReserveFragment();
        reserveFragment.setHasTitle(false);
        reserveFragment.setHasLoading(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v4;
    }

    @Override
    public String getPageName() {
        return "GameHomeHeaderFragment";
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    public void updateHeaderVisibility() {
        // Setters may run before the layout exists. In that case no view is touched, and
        // visibility is applied later by this method.
        if (rootView != null) {
            if (adData.list.isEmpty()) {
                findView(R.id.wh).setVisibility(View.GONE);
            } else {
                findView(R.id.wh).setVisibility(View.VISIBLE);
            }

            if (gameData.list.isEmpty()) {
                findView(R.id.xh).setVisibility(View.GONE);
            } else {
                findView(R.id.xh).setVisibility(View.VISIBLE);
            }

            if (tagData.list.isEmpty()) {
                findView(R.id.yh).setVisibility(View.GONE);
            } else {
                findView(R.id.yh).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The local list is cleared first, so null or empty input leaves nothing from an earlier call.
     * The ad child then receives null.
     */
    public void setAdData(ArrayDataBean<AdItemBean> data) {
        adData.list.clear();
        if (BaseDataPresenter.hasListItems(data)) {
            adData.list.addAll(data.list);
            adFragment.setAds(data.list);
            if (rootView != null) {
                findView(R.id.wh).setVisibility(View.VISIBLE);
            }
        } else {
            adFragment.setAds(null);
            if (rootView != null) {
                findView(R.id.wh).setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the data is empty, only the container is hidden; reserveFragment is not called.
     */
    public void setGameData(ArrayDataBean<GameInfoAndTagBean> data) {
        gameData.list.clear();
        if (BaseDataPresenter.hasListItems(data)) {
            gameData.list.addAll(data.list);
            reserveFragment.setReserveData(data.list);
            if (rootView != null) {
                findView(R.id.xh).setVisibility(View.VISIBLE);
            }
        } else if (rootView != null) {
            findView(R.id.xh).setVisibility(View.GONE);
        }
    }

    public void setTagData(ArrayDataBean<GameTagInfo> data) {
        tagData.list.clear();
        if (BaseDataPresenter.hasListItems(data)) {
            tagData.list.addAll(data.list);
            tagPagerFragment.setTags(data.list);
            if (rootView != null) {
                findView(R.id.yh).setVisibility(View.VISIBLE);
            }
            // pagerIndicator is bound from the view and is null until then, so it gets its own
            // null check.
            if (pagerIndicator != null) {
                pagerIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            tagPagerFragment.setTags(null);
            if (rootView != null) {
                findView(R.id.yh).setVisibility(View.GONE);
            }
            if (pagerIndicator != null) {
                pagerIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // One page or none hides the indicator. For example, 8 tags make one page and the
        // indicator is hidden; 9 tags make two pages and it shows two positions. onPageSelected
        // moves the highlighted position.
        tagPagerFragment.setPageListener(new GameHomeTagPagerFragment.OnTagPageChangeListener() {
            @Override
            public void onTabChanged(int tabCount) {
                if (tabCount < 2) {
                    pagerIndicator.setVisibility(View.GONE);
                } else {
                    pagerIndicator.setVisibility(View.VISIBLE);
                    pagerIndicator.setCount(tabCount);
                }
            }

            @Override
            public void onPageSelected(int cur) {
                pagerIndicator.setCurrentPosition(cur);
            }
        });
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // All three children are added in one transaction, each to the container that the setters
        // show or hide.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.yh, tagPagerFragment);
        transaction.add(R.id.wh, adFragment);
        transaction.add(R.id.xh, reserveFragment);
        FragmentHelper.commitSafely(transaction);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Reapplies visibility after the base load for any data that arrived while rootView was
        // null.
        updateHeaderVisibility();
    }
}
