/*
 * Hosts a tag pager, an ad pager and a reserve list as child fragments in three containers, and
 * shows or hides each container by whether its data is empty. The setters may run before the view
 * exists. Each one keeps its own copy of the incoming list, forwards the data to its child, and
 * touches views only when rootView is set. presenterRefresh later calls updateVisibility so the
 * cached lists are applied to the containers. The tag pager's listener, set in loadPresenterData,
 * drives the page indicator.
 */
package cn.jaldenex.fragment.main.game;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.fragment.game.home.GameHomeAdPagerFragment;
import cn.jaldenex.presenter.game.home.GameHomeGameReserveFragment;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import ken.android.view.FindView;

import core.app.view.game.home.GameHomeHeaderView;
import core.app.presenter.util.ListUtils;
import core.app.presenter.game.home.GameHomeHeaderPresenter;

public class GameHomeHeaderFragment extends TitleFragment<GameHomeHeaderPresenter> implements GameHomeHeaderView {

    @FindView(R.id.Vf)
    public GameHomePagerIndicator indicator;

    public GameHomeTagPagerFragment tagPagerFragment;
    public GameHomeAdPagerFragment adPagerFragment;
    public GameHomeGameReserveFragment reserveFragment;

    public ArrayDataBean<GameTagInfo> tagData = new ArrayDataBean<>();
    public ArrayDataBean<AdItemBean> adData = new ArrayDataBean<>();
    public ArrayDataBean<GameInfoAndTagBean> reserveData = new ArrayDataBean<>();

    /**
     * The children are built here, before any view exists, so setters called early have a target.
     * Their own loading is turned off, and the reserve list also cannot refresh itself.
     */
    public GameHomeHeaderFragment() {
        tagPagerFragment = new GameHomeTagPagerFragment();
        tagPagerFragment.setLoadingEnabled(false);
        adPagerFragment = new GameHomeAdPagerFragment().setPaddingEnabled(true);
        adPagerFragment.setLoadingEnabled(false);
        reserveFragment = new GameHomeGameReserveFragment();
        reserveFragment.setLoadingEnabled(false);
        reserveFragment.setRefreshEnabled(false);
    }

    /**
     * Reapplies container visibility from the cached lists. It does nothing until the view exists,
     * so setters called earlier rely on this call to show their containers.
     */
    public void updateVisibility() {
        if (rootView == null) {
            return;
        }

        if (adData.list.isEmpty()) {
            findView(R.id.Sf).setVisibility(View.GONE);
        } else {
            findView(R.id.Sf).setVisibility(View.VISIBLE);
        }

        if (reserveData.list.isEmpty()) {
            findView(R.id.Tf).setVisibility(View.GONE);
        } else {
            findView(R.id.Tf).setVisibility(View.VISIBLE);
        }

        if (tagData.list.isEmpty()) {
            findView(R.id.Uf).setVisibility(View.GONE);
        } else {
            findView(R.id.Uf).setVisibility(View.VISIBLE);
        }
    }

    public void setAdData(ArrayDataBean<AdItemBean> adData) {
        // The parameter shadows the field: this.adData is the cache, while the child receives the
        // incoming list. An empty or missing input clears the ad pager with null.
        this.adData.list.clear();
        if (ListUtils.hasData(adData)) {
            this.adData.list.addAll(adData.list);
            adPagerFragment.updateAdItems(adData.list);
            if (rootView != null) {
                findView(R.id.Sf).setVisibility(View.VISIBLE);
            }
        } else {
            adPagerFragment.updateAdItems(null);
            if (rootView != null) {
                findView(R.id.Sf).setVisibility(View.GONE);
            }
        }
    }

    public void setReserveData(ArrayDataBean<GameInfoAndTagBean> reserveData) {
        this.reserveData.list.clear();
        if (ListUtils.hasData(reserveData)) {
            this.reserveData.list.addAll(reserveData.list);
            reserveFragment.showReserveList(reserveData.list);
            if (rootView != null) {
                findView(R.id.Tf).setVisibility(View.VISIBLE);
            }
        } else if (rootView != null) {
            findView(R.id.Tf).setVisibility(View.GONE);
        }
    }

    public void setTagData(ArrayDataBean<GameTagInfo> tagData) {
        this.tagData.list.clear();
        // Tags that are present show both the container and the indicator. Missing tags clear the
        // pager and hide both, with null checks because this may run before initView.
        if (ListUtils.hasData(tagData)) {
            this.tagData.list.addAll(tagData.list);
            tagPagerFragment.setTagList(tagData.list);
            if (rootView != null) {
                findView(R.id.Uf).setVisibility(View.VISIBLE);
            }
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
        } else {
            tagPagerFragment.setTagList(null);
            if (rootView != null) {
                findView(R.id.Uf).setVisibility(View.GONE);
            }
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.D3;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Fewer than two pages hide the indicator. For example, 8 tags make one page and hide it,
        // while 9 tags make two pages and set its count to 2.
        tagPagerFragment.setListener(new GameHomeTagPagerFragment.OnGameHomeTagPagerListener() {
            @Override
            public void onIndicatorChanged(int pageCount) {
                if (pageCount < 2) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setItemCount(pageCount);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // All three children are added in one transaction into the same container ids that the
        // setters show and hide.
        transaction.add(R.id.Uf, tagPagerFragment);
        transaction.add(R.id.Sf, adPagerFragment);
        transaction.add(R.id.Tf, reserveFragment);
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();
        updateVisibility();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeHeaderFragment";
    }
}
