/*
 * Builds the speed-recommend list. loadData fetches one combined response with an optional ad
 * block and the first page of games, and buildResult flattens it into an ad row, a category row
 * and then the game rows. switchCategory refetches page 1 for a new category and rebuilds the list
 * with the cached ad row. loadPage fetches later pages, which hold only game rows.
 * onPageLoadedWithMore appends the footer row once the last page arrives.
 */
package app.speed.page;

import app.net.request.callback.CallbackDispatcher;
import app.ui.speed.BaseStringCallback;
import app.core.net.api.game.speed.SpeedRecommendListRequest;
import app.core.net.api.game.speed.SpeedRecommendRequest;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;
import cn.jaldenex.bean.game.speed.GameSpeedRecommendCategoryTypeBean;
import cn.jaldenex.bean.game.speed.GameSpeedRecommendDataBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SpeedRecommendPresenter extends PagedListModel<BaseStringCallback, BaseBean> {

    /**
     * These view-type codes tag each row kind, so the list holds ad, category, game and footer
     * rows mixed together.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_AD = 2;
    public static final int VIEW_TYPE_CATEGORY = 3;
    public static final int VIEW_TYPE_FOOTER = 4;

    public BaseBean headerItem = new BaseBean(VIEW_TYPE_HEADER);
    public BaseBean footerItem = new BaseBean(VIEW_TYPE_FOOTER);
    /**
     * The type field of this row picks which recommend list is requested, and isHottest and
     * isNewest read it.
     */
    public GameSpeedRecommendCategoryTypeBean category = new GameSpeedRecommendCategoryTypeBean(VIEW_TYPE_CATEGORY);

    /**
     * Ad row from the last loadData that returned ad data. It stays null until then and is reused
     * by switchCategory.
     */
    public ArrayDataBean<GameSpeedItemRecommendBean> itemList = null;

    /**
     * Guards loadData against repeat requests. In this class it is reset in that request's
     * onSuccess and onFailure.
     */
    public boolean loading = false;

    public boolean isHottest() {
        // The constant is compared first, so a null type gives false instead of throwing.
        return "type_hottest".equals(category.type);
    }

    public boolean isNewest() {
        return "type_newest".equals(category.type);
    }

    public void switchCategory(String type) {
        // The type is stored before the request, so later loadPage calls also use the new
        // category.
        category.type = type;

        SpeedRecommendListRequest request = new SpeedRecommendListRequest();
        request.setCode("speed-recommend");
        request.setRecommendType(category.type);
        request.setPage(1);
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // This reuses the ad row from the last loadData; if it is null, no ad row is
                // added.
                buildResult(itemList, bean);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // A failure still rebuilds the list from the fail-list bean, so the ad and
                // category rows stay visible.
                buildResult(itemList, GameInfoAndTagBean.GameInfoAndTagFailListBean);
            }
        });
    }

    /**
     * 最后一页时在列表末尾追加底部项
     */
    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<BaseBean>> bean, boolean isRefresh) {
        // The check uses >=, so a page at or past the end gets the footer; for example, page 3 of
        // 3 adds it. The list is changed before the base class sees it.
        if (bean.data.currentPage >= bean.data.totalPage) {
            bean.data.list.add(footerItem);
        }
        super.onPageLoadedWithMore(bean, isRefresh);
    }

    @Override
    public void loadPage(int page) {
        SpeedRecommendListRequest request = new SpeedRecommendListRequest();
        request.setCode("speed-recommend");
        request.setRecommendType(category.type);
        request.setPage(page);
        // Pages go straight to pageCallback, so they carry no ad or category rows.
        sendRequest(request, pageCallback);
    }

    @Override
    public void loadData() {
        // While an earlier load is in flight, further calls return without sending a request.
        if (loading) return;

        loading = true;
        sendRequest(new SpeedRecommendRequest(), new CallbackDispatcher<GameSpeedRecommendDataBean>() {
            @Override
            public void onFinish(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                pageCallback.onFinish(EntityResponseBean.BaseBeanFailList);
            }

            @Override
            public void onSuccess(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                super.onSuccess(bean);

                loading = false;

                // itemList is replaced only when the ad data is non-empty; otherwise the ad row
                // from an earlier load is kept.
                if (BaseDataPresenter.hasNonEmptyArrayData(bean.data.mAdResponse)) {
                    itemList = bean.data.mAdResponse.data;
                    // Tagging the row as an ad lets the list tell it apart from the category and
                    // game rows.
                    itemList.setViewType(SpeedRecommendPresenter.VIEW_TYPE_AD);
                }

                buildResult(itemList, bean.data.mGameListResponse);
            }

            @Override
            public void onFailure(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                super.onFailure(bean);

                loading = false;
                // On failure itemList is left untouched and pageCallback gets the fail list.
                pageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
            }
        });
    }

    /**
     * Page counts come from gameListResponse alone, so the extra rows don't change paging. For
     * example, an ad, the category and 20 items give 22 rows with 20 counted.
     */
    private void buildResult(ArrayDataBean<GameSpeedItemRecommendBean> adList, EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> gameListResponse) {
        List<BaseBean> list = new ArrayList<>();

        // 插入广告
        if (adList != null) {
            list.add(adList);
        }

        list.add(category);
        // gameListResponse.data must be non-null here, or both this line and the page counts below
        // fail.
        list.addAll(gameListResponse.data.list);

        pageCallback.onSuccess(new EntityResponseBean.Builder()
                .setCurrentPage(gameListResponse.data.currentPage)
                .setTotalPage(gameListResponse.data.totalPage)
                .setTotalCount(gameListResponse.data.totalCount)
                .setList(list)
                .build());
    }
}
