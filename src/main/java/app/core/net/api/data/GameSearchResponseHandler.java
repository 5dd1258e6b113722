/*
 * Runs a keyword search as two calls, the main game search and a GpmSearch lookup, and files each
 * successful response into GameSearchDataBean. onPreExecute builds both requests from mKeyword and
 * keeps them in tag fields. onItemSuccess compares the finished request against the four tag
 * fields to choose the slot.
 */
package app.core.net.api.data;

import app.core.net.api.game.search.GameSearchRequest;
import app.core.net.api.game.search.GameTagSearchRequest;
import app.core.net.api.game.search.GpmSearchRequest;
import app.core.net.api.game.search.HotwordItemSearchRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;

import cn.jaldenex.bean.data.GameSearchDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class GameSearchResponseHandler extends SequentialRequest<GameSearchDataBean> {

    public GameTagSearchRequest mGameSearchTag;

    public HotwordItemSearchRequest mHotSearchTag;
    public GameSearchRequest mSearchResultTag;
    public GpmSearchRequest mAssistPlugTag;

    public String mKeyword;

    /**
     * Only the search result and GpmSearch requests are built. mKeyword must be set first. The
     * search result request is the one also added to mRequiredRequestList.
     */
    @Override
    public void onPreExecute() {
        GameSearchRequest gameSearchRequest = new GameSearchRequest();
        // The same mKeyword value, null or empty included, is passed unchanged to both setName
        // calls.
        gameSearchRequest.setName(mKeyword);
        mRequestList.add(gameSearchRequest);
        mRequiredRequestList.add(gameSearchRequest);
        mSearchResultTag = gameSearchRequest;

        GpmSearchRequest gpmSearchRequest = new GpmSearchRequest();
        gpmSearchRequest.setName(mKeyword);
        mRequestList.add(gpmSearchRequest);
        mAssistPlugTag = gpmSearchRequest;
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameSearchDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        // The branches are tried in order and the first matching tag wins. Under the equals
        // contract, a tag left null matches no non-null request.
        if (apiRequest.equals(mGameSearchTag)) {
            dataSource.data.mGameSearchTagBean = responseBean;
        } else if (apiRequest.equals(mSearchResultTag)) {
            dataSource.data.mGameSearchResultListBean = responseBean;
        } else if (apiRequest.equals(mHotSearchTag)) {
            dataSource.data.mGameHotSearchBean = responseBean;
        } else if (apiRequest.equals(mAssistPlugTag)) {
            dataSource.data.mGameAssistPlugSearchResultListBean = responseBean;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<GameSearchDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
