/*
 * Searches games by name and keeps the last response for each search text, so a repeated search
 * can be answered without a request. loadCached sets cacheKey first, loadPage sends it as the
 * name, and onPageLoadedWithMore stores each live result under that key. A hit with non-empty data
 * is replayed straight into pageCallback; otherwise loadData runs after a delay.
 */
package app.game.comment;

import app.net.request.api.game.misc.GameInfoSearchRequest;
import app.core.presenter.game.GameInfoListModel;
import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.view.ripple.HandlerUtils;

import java.util.WeakHashMap;

public class ResponseCachePage extends GameInfoListModel {

    /**
     * Keyed by search text. As a WeakHashMap, an entry can drop once its key string is no longer
     * strongly held anywhere else.
     */
    public WeakHashMap<String, EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>>> responseCache = new WeakHashMap<>();

    public boolean cacheEnabled = false;

    public String cacheKey = "";

    @Override
    public void onPageLoadedWithMore(EntityResponseBean responseBean, boolean pageMode) {
        super.onPageLoadedWithMore(responseBean, pageMode);
        // Stores only while cacheEnabled is false; loadCached sets it just around replaying a
        // hit, so a replay is not stored again.
        if (!cacheEnabled) {
            responseCache.put(cacheKey, responseBean);
        }
    }

    @Override
    public void loadPage(int page) {
        GameInfoSearchRequest request = new GameInfoSearchRequest();
        request.setName(cacheKey);
        sendRequest(request, pageCallback);
    }

    public void loadCached(String key) {
        // This is set before either branch, so both the replay and the delayed loadData use this
        // key.
        cacheKey = key;
        EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> cached = responseCache.get(key);
        if (BaseDataPresenter.hasNonEmptyArrayData(cached)) {
            cacheEnabled = true;
            pageCallback.onSuccess(cached);
            cacheEnabled = false;
        } else {
            // A miss or empty cached data reloads through loadData after 1000 ms.
            HandlerUtils.postDelayed(handler, new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 1000L);
        }
    }
}
