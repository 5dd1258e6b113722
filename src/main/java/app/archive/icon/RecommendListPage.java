/*
 * Builds the home recommendation feed as a list of typed view items. loadData clears recommendList
 * and requests the helper banners. When that request finishes, the area list request starts, so a
 * helper header, if any, sits at index 0 before the area sections are appended. Each area section
 * is wrapped with a VIEW_TYPE code chosen from its type and showStyle and pushed through
 * pageCallback.onSuccess. The area request's onFinish then reports the whole recommendList. The
 * cache path parses a file cache on a pool thread and builds cacheList on the posting thread, but
 * only while the loaded flag is still false.
 */
package app.archive.icon;

import android.text.TextUtils;

import app.view.ripple.JsonUtils;
import app.core.net.api.game.speed.LastActivityBannerRequest;
import app.net.request.home.AreaListRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.common.PagedListModel;
import app.image.MotionUtils;
import app.message.FileCacheManager;
import app.ui.home.BaseBeanListCallback;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.AppLogger;
import app.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendListPage extends PagedListModel<BaseBeanListCallback, BaseBean> {

    /**
     * These view-type codes are attached to each RecommendItemTypeBean. BANNER_SMALL 11 and
     * LIST_SMALL 55 are the showStyle variants of BANNER 1 and LIST 5.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_BANNER = 1;
    public static final int VIEW_TYPE_BANNER_SMALL = 11;
    public static final int VIEW_TYPE_GAME = 2;
    public static final int VIEW_TYPE_NEW = 3;
    public static final int VIEW_TYPE_TOPIC = 4;
    public static final int VIEW_TYPE_LIST = 5;
    public static final int VIEW_TYPE_LIST_SMALL = 55;

    /**
     * Set to true on the first network success and never reset in this class. The cache path
     * checks it so cached sections are not built once network data has arrived.
     */
    public boolean loaded;
    /**
     * Feed built from the network: the helper header followed by the area sections. loadData
     * clears it before each rebuild.
     */
    public List<BaseBean> recommendList;
    /**
     * Holds items built from the file cache, kept apart from the network list.
     */
    public List<BaseBean> cacheList;

    public RecommendListPage() {
        loaded = false;
        recommendList = new ArrayList<>();
        cacheList = new ArrayList<>();
    }

    /**
     * Reading and parsing the cache run on a pooled thread through executeCached. The result is
     * handed back with postRunnable, so the list is only built on the posting thread.
     */
    private void loadRecommendFromCache() {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                String cache = FileCacheManager.getInstance().getHomeGameDataCache();
                // An empty or missing cache string skips parsing and posts nothing.
                if (!TextUtils.isEmpty(cache)) {
                    AppLogger.logError("hhhhh", "getData");
                    final List<HomeNewRecommendBean> list = JsonUtils.getInstance().parseList(cache, HomeNewRecommendBean.class);
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // the cache is only shown while no network result has arrived
                            if (list != null && list.size() > 0 && !isLoading(RecommendListPage.this)) {
                                // loadType 1 marks the cache path; the network path passes 2.
                                buildRecommendList(RecommendListPage.this, list, cacheList, 1);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Called only through refreshRecommend from the helper request's onFinish, so it always
     * follows loadGameHelperItems.
     */
    private void loadRecommendPage() {
        AreaListRequest recommendRequest = new AreaListRequest();

        loadRequest(recommendRequest, new CallbackDispatcher<List<HomeNewRecommendBean>>() {
            @Override
            public void onFinish(EntityResponseBean<List<HomeNewRecommendBean>> response) {
                super.onFinish(response);
                // Reports the full accumulated recommendList rather than the response data,
                // together with the model's current and total page.
                getCallback(RecommendListPage.this).onFinish(new EntityResponseBean.Builder<List<BaseBean>>()
                        .setCurrentPage(getCurrentPage())
                        .setTotalPage(getTotalPage())
                        .setList(recommendList)
                        .build());
            }

            @Override
            public void onSuccess(EntityResponseBean<List<HomeNewRecommendBean>> response) {
                super.onSuccess(response);
                List<HomeNewRecommendBean> list = response.data;
                // The flag is set before the list is built, so a cache post that runs afterwards
                // finds loaded true and does nothing.
                setLoading(RecommendListPage.this, true);
                // Appends sections to recommendList after any header that the helper request
                // already inserted.
                buildRecommendList(RecommendListPage.this, list, recommendList, 2);
            }

            @Override
            public void onFailure(EntityResponseBean<List<HomeNewRecommendBean>> response) {
                super.onFailure(response);
            }
        });
    }

    /**
     * Serializes the sections to JSON for the cache that loadRecommendFromCache reads. A null or
     * empty list leaves the stored cache unchanged.
     */
    private void saveRecommendCache(List<HomeNewRecommendBean> list) {
        if (list != null && list.size() > 0) {
            String json = JsonUtils.getInstance().toJsonString(list);
            FileCacheManager.getInstance().saveHomeGameDataCache(json);
        }
    }

    /**
     * Wraps each area section and then delivers the whole target list, not only the new items, to
     * pageCallback.onSuccess.
     */
    private void fillRecommendItems(List<HomeNewRecommendBean> list, List<BaseBean> beanList, int loadType) {
        HomeNewRecommendBean recommendBean;
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                recommendBean = list.get(index);
                // For example, type 1 with showStyle 1 gives BANNER (1) and with showStyle 2 gives
                // BANNER_SMALL (11). Type 5 splits the same way into LIST and LIST_SMALL, types 2
                // to 4 map one to one, and any other type is skipped.
                switch (recommendBean.type) {
                    case 1: {
                        if (recommendBean.showStyle == 1) {
                            beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_BANNER));
                        } else {
                            beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_BANNER_SMALL));
                        }
                    }
                    break;
                    case 2: {
                        beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_GAME));
                    }
                    break;
                    case 3: {
                        beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_NEW));
                    }
                    break;
                    case 4: {
                        beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_TOPIC));
                    }
                    break;
                    case 5: {
                        if (recommendBean.showStyle == 1) {
                            beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_LIST));
                        } else {
                            beanList.add(new RecommendItemTypeBean(recommendBean, VIEW_TYPE_LIST_SMALL));
                        }
                    }
                    break;
                }
            }
        }
        // This runs even when list is null or empty, so the view still receives beanList, which
        // may hold only the header.
        pageCallback.onSuccess(new EntityResponseBean.Builder<List<BaseBean>>()
                .setCurrentPage(getCurrentPage())
                .setTotalPage(getTotalPage())
                .setList(beanList)
                .build());
    }

    /**
     * Requests page 1 of the helper banners, which become the single header item of the feed.
     */
    public void loadGameHelperItems() {
        final LastActivityBannerRequest request = new LastActivityBannerRequest();
        request.setPage(1);
        loadRequest(request, new CallbackDispatcher<List<GameHelperItemBean>>() {
            @Override
            public void onFinish(EntityResponseBean<List<GameHelperItemBean>> response) {
                super.onFinish(response);
                // The area request starts once this request has finished, so the area sections are
                // appended after a header inserted in onSuccess.
                refreshRecommend(RecommendListPage.this);
            }

            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperItemBean>> response) {
                super.onSuccess(response);
                List<GameHelperItemBean> list = response.data;
                // A null or empty response leaves the feed without a header.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The header is built from MotionUtils.takeFirst(list, 5) rather than the full
                // response.
                List<GameHelperItemBean> beanList = MotionUtils.takeFirst(list, 5);

                // Inserting at index 0 keeps the header first, ahead of any area sections.
                recommendList.add(0, new RecommendItemTypeBean(beanList, VIEW_TYPE_HEADER));
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperItemBean>> response) {
                super.onFailure(response);
            }
        });
    }

    /**
     * These static bridges let the anonymous callbacks reach private methods and fields through an
     * explicit page reference.
     */
    public static void refreshRecommend(RecommendListPage page) {
        page.loadRecommendPage();
    }

    public static boolean isLoading(RecommendListPage page) {
        return page.loaded;
    }

    /**
     * Returns the value it stored, so it can be used inside an expression.
     */
    public static boolean setLoading(RecommendListPage page, boolean value) {
        page.loaded = value;
        return value;
    }

    /**
     * The parameters are raw Lists: list must hold HomeNewRecommendBean and beanList must accept
     * BaseBean, otherwise element access in fillRecommendItems throws ClassCastException.
     */
    public static void buildRecommendList(RecommendListPage page, List list, List beanList, int loadType) {
        page.fillRecommendItems(list, beanList, loadType);
    }

    public static CallbackDispatcher getCallback(RecommendListPage page) {
        return page.pageCallback;
    }

    @Override
    public void loadData() {
        // Clearing first keeps repeated loads from stacking duplicates. Each load rebuilds the
        // feed, starting with the helper request.
        recommendList.clear();
        loadGameHelperItems();
    }
}
