/*
 * Loads the search-suggestion page from three calls: a recommended list, hot keywords and hot
 * tags. On success, each response is routed by its tag field into GameSearchRecommendData.
 * mSearchType, set through setSearchType before onPreExecute, decides whether the recommend call
 * is made and is also passed to the hot keyword request.
 */
package app.core.net.api.data;

import case_.try_.static_.goto_.ad.AdPageRequest;
import app.core.net.api.game.HomeRecommendRequest;
import app.core.net.api.game.search.HotSearchKeywordRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;

import cn.jaldenex.bean.data.GameSearchRecommendData;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 搜索推荐
 */

public class SearchRecommendResponseHandler extends SequentialRequest<GameSearchRecommendData> {

    public HomeRecommendRequest mRecommendTag;
    public HotSearchKeywordRequest mHotKeyTag;

    public AdPageRequest mHotTagTag;

    /**
     * Only the value 1 is special here; any other value, such as 0, builds the recommend request.
     */
    public int mSearchType;

    @Override
    public void onPreExecute() {
        // When mSearchType is 1, the recommend request is skipped. mRecommendTag then stays null
        // and no request goes into mRequiredRequestList. Otherwise up to 32 items are asked for
        // under the code search-recommend.
        if (mSearchType != 1) {
            HomeRecommendRequest recommendRequest = new HomeRecommendRequest();
            recommendRequest.setCode("search-recommend");
            recommendRequest.setPage(1);
            recommendRequest.setPageSize(32);
            mRequestList.add(recommendRequest);
            mRequiredRequestList.add(recommendRequest);
            mRecommendTag = recommendRequest;
        }

        HotSearchKeywordRequest hotKeyRequest = new HotSearchKeywordRequest();
        // Every search type, 1 included, sends the hot keyword request with that type. So type 1
        // yields two requests and type 0 yields three.
        hotKeyRequest.setHotSearchType(mSearchType);
        mRequestList.add(hotKeyRequest);
        mHotKeyTag = hotKeyRequest;

        // The hot tags page is fixed at page 1 with 20 items, apart from the 32 used for
        // recommendations.
        AdPageRequest adPageRequest = new AdPageRequest();
        adPageRequest.setCode("hot-tags");
        adPageRequest.setPage(1);
        adPageRequest.setPageSize(20);
        mRequestList.add(adPageRequest);
        mHotTagTag = adPageRequest;
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameSearchRecommendData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        if (apiRequest.equals(mHotKeyTag)) {
            dataSource.data.mHotKeyResponseBean = responseBean;
        } else if (apiRequest.equals(mHotTagTag)) {
            dataSource.data.mHotTagResponseBean = responseBean;
        } else if (apiRequest.equals(mRecommendTag)) {
            dataSource.data.mSearchRecommendResponseBean = responseBean;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<GameSearchRecommendData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

    public void setSearchType(int searchType) {
        mSearchType = searchType;
    }
}
