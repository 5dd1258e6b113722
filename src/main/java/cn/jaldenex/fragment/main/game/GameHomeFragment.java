/*
 * Turns the presenter's game home response into a flat list of rows and hands the rewritten
 * response to the base list fragment. Section items are filtered, and some are split or preceded
 * by title, divider and footer rows. Paging counters come from a page marker item inside the list
 * rather than from the response itself. While scrolling, it reports to the toolbar how far the
 * first row has moved, capped at a 30dp threshold. Search opens from the toolbar action through
 * the presenter, or directly from the secondary action.
 */
package cn.jaldenex.fragment.main.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.util.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameHomeAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.PageDto;
import cn.jaldenex.bean.game.home.GameHomeAppFindSlideDataBean;
import cn.jaldenex.bean.game.home.GameHomeBannerDataBean;
import cn.jaldenex.bean.game.home.GameHomeBigDataBean;
import cn.jaldenex.bean.game.home.GameHomeBigListDataBean;
import cn.jaldenex.bean.game.home.GameHomeClassifiedPlugCardDto;
import cn.jaldenex.bean.game.home.GameHomeClassifiedPlugCardItem;
import cn.jaldenex.bean.game.home.GameHomeHasBgDataBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.game.home.GameHomeSelectDataBean;
import cn.jaldenex.bean.game.home.GameHomeTagListData;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.ArrayList;
import java.util.List;

import core.app.action.search.SearchLauncher;
import core.app.action.toolbar.Analytics;
import core.app.view.game.GameHomeView;
import core.app.presenter.util.ListUtils;
import core.app.presenter.game.GameHomePresenter;
import core.app.callback.ScrollThresholdProvider;

public class GameHomeFragment extends RecycleFragment<GameHomePresenter, GameHomeItemDataBean> implements GameHomeView {

    /**
     * Last distance reported to the toolbar. It holds the first row's offset above the list top,
     * or scrollThreshold once that row is off screen.
     */
    public float scrollDistance;
    /**
     * 30dp converted to pixels. It caps scrollDistance and is the value the threshold provider
     * returns.
     */
    public int scrollThreshold = DisplayUtil.getInstance().dp2px(30.0F);

    @Override
    public int getMenuResId() {
        return R.menu.while__2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The toolbar action goes through the presenter, while onSecondaryAction opens search
        // directly.
        toolbar.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSearchClick();
            }
        });
        recyclerView.setBackgroundResource(R.color.m0);
        recyclerView.setOverScrollAlpha(0.0F);
    }

    @Override
    public BaseViewAdapter createAdapter() {
        return new GameHomeAdapter().setFragmentManager(getChildFragmentManager());
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.transient__2;
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);
        // When row 0 is the first visible row, its top offset made positive is the scrolled
        // distance; for example, a top of -12 px gives 12. Any later first row means that row has
        // left the screen, so the distance is pinned to the threshold instead of growing.
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first == 0) {
            View child = layoutManager.getChildAt(0);
            int scrollTop = Math.abs(child.getTop());
            scrollDistance = scrollTop;
        } else {
            scrollDistance = scrollThreshold;
        }
        // The provider reads the field at call time, so a change to scrollThreshold applies from
        // the next scroll event.
        Analytics.trackScroll(toolbar, new ScrollThresholdProvider() {
            @Override
            public int getThreshold() {
                return scrollThreshold;
            }
        }, "", scrollDistance);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameHomeItemDataBean>> response, boolean isPreload) {
        // The rows built here replace response.data.list, and the same response object is then
        // passed to the base class.
        List<GameHomeItemDataBean> beanList = new ArrayList<>();
        // An empty response sets totalPage to 0, so the footer check below adds the bottom row
        // whenever currentPage is zero or more. A non-empty one starts at Integer.MAX_VALUE, so no
        // footer appears unless a page marker item lowers totalPage.
        if (response.data.list.isEmpty()) {
            response.data.totalPage = 0;
        } else {
            response.data.totalPage = Integer.MAX_VALUE;
            int size = response.data.list.size();
            for (int i = 0; i < size; i++) {
                GameHomeItemDataBean bean = response.data.list.get(i);
                // Each item is sorted by the first non-null section field, in this order. A
                // section whose item list fails isNotEmpty is dropped. An item with none of these
                // fields falls through and is kept as is.
                if (bean.bannerDto != null) {
                    if (!ListUtils.isNotEmpty(bean.bannerDto.appCustomPlateItemDtoList)) {
                        continue;
                    }
                } else if (bean.largerPicDto != null) {
                    if (!ListUtils.isNotEmpty(bean.largerPicDto.appCustomPlateItemDtoList)) {
                        continue;
                    }
                } else if (bean.classifiedPlugCardDto != null) {
                    if (!ListUtils.isNotEmpty(bean.classifiedPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                    // A header row is a bean holding only titleBean, and it is placed before the
                    // section's own rows.
                    if (bean.classifiedPlugCardDto.customPlate != null) {
                        GameHomeItemDataBean dataBean = new GameHomeItemDataBean();
                        dataBean.titleBean = bean.classifiedPlugCardDto.customPlate;
                        beanList.add(dataBean);
                    }

                    List<GameHomeClassifiedPlugCardItem> horList = new ArrayList<>();
                    List<GameHomeItemDataBean> verList = new ArrayList<>();

                    // Items are split by isHor. Horizontal ones stay in the card, while each
                    // vertical one becomes its own row carrying the section title and its
                    // gameInfo.
                    for (GameHomeClassifiedPlugCardItem clsCardItem : bean.classifiedPlugCardDto.appCustomPlateItemDtoList) {
                        if (clsCardItem.customPlateItem.isHor()) {
                            horList.add(clsCardItem);
                        } else {
                            GameHomeItemDataBean verItem = new GameHomeItemDataBean();
                            verItem.titleBean = bean.classifiedPlugCardDto.customPlate;
                            verItem.gameInfo = clsCardItem.gameInfo;
                            verList.add(verItem);
                        }
                    }

                    // With no horizontal items, the card itself is dropped and only the vertical
                    // rows remain.
                    if (horList.isEmpty()) {
                        beanList.addAll(verList);
                        continue;
                    }

                    // Example: items [H, V1, V2] give a title row, a V1 row, a V2 row, a divider
                    // row (line set), and then the card narrowed to [H]. With only horizontal
                    // items, the card is added unchanged.
                    if (!verList.isEmpty()) {
                        // 有线性列表+横向列表数据 加入横向列表
                        beanList.addAll(verList);
                        GameHomeItemDataBean line = new GameHomeItemDataBean();
                        line.line = new BaseBean();
                        beanList.add(line);
                        bean.classifiedPlugCardDto.appCustomPlateItemDtoList = horList;
                    }
                } else if (bean.horizontalPicPlugCardDto != null) {
                    if (!ListUtils.isNotEmpty(bean.horizontalPicPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                    if (bean.horizontalPicPlugCardDto.customPlate != null) {
                        GameHomeItemDataBean dataBean = new GameHomeItemDataBean();
                        dataBean.titleBean = bean.horizontalPicPlugCardDto.customPlate;
                        beanList.add(dataBean);
                    }
                } else if (bean.bgPicPlugCardDto != null) {
                    if (!ListUtils.isNotEmpty(bean.bgPicPlugCardDto.appCustomPlateItemDtoList)) {
                        continue;
                    }
                } else if (bean.selectedClassifiedDto != null) {
                    if (!ListUtils.isNotEmpty(bean.selectedClassifiedDto.appCustomPlateItemDtoList)) {
                        continue;
                    }

                    if (bean.selectedClassifiedDto.customPlate != null) {
                        GameHomeItemDataBean dataBean = new GameHomeItemDataBean();
                        dataBean.titleBean = bean.selectedClassifiedDto.customPlate;
                        beanList.add(dataBean);
                    }
                } else if (bean.gameTagDto != null) {
                    if (!ListUtils.isNotEmpty(bean.gameTagDto.fixedIndexNavcardList)) {
                        continue;
                    }
                } else if (bean.appFindSlideDto != null) {
                    if (!ListUtils.isNotEmpty(bean.appFindSlideDto)) {
                        continue;
                    }
                } else if (bean.pageDto != null) {
                    // A page marker is not shown as a row. Its counters overwrite the response's
                    // own and are pushed to the presenter before the item is skipped.
                    response.data.currentPage = bean.pageDto.currentNewPage;
                    response.data.totalPage = bean.pageDto.totalNewPage;
                    response.data.totalCount = bean.pageDto.totalNewCount;
                    presenter.setCurrentPage(response.data.currentPage);
                    presenter.setTotalCount(response.data.totalCount);
                    presenter.setTotalPage(response.data.totalPage);
                    continue;
                }
                beanList.add(bean);
            }
        }

        response.data.list = beanList;
        // The footer row (bottom set) marks the last page. For example, a marker with
        // currentNewPage 3 and totalNewPage 3 adds it, while 2 of 3 does not.
        if (response.data.totalPage <= response.data.currentPage) {
            GameHomeItemDataBean dataBean = new GameHomeItemDataBean();
            dataBean.bottom = new BaseBean();
            response.data.list.add(dataBean);
        }
        super.onDataLoaded(response, isPreload);
    }

    @Override
    public void onSecondaryAction() {
        SearchLauncher.openSearch();
    }

    @Override
    public String getFragmentName() {
        return "GameHomeFragment";
    }
}
