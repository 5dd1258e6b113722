/*
 * Fetches search keyword lists from the server by type and appends them to the history list (type
 * 1) or the hot list (any other type). Each successful fetch is broadcast to all general
 * listeners. selectType records the current type and replays the matching cached list to one
 * listener. Both lists start empty and are only ever appended to.
 */
package app.emoji;

import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.ui.input.ListenerList;

import app.main.listener.search.HotKeywordListener;
import app.core.net.api.game.search.HotSearchKeywordRequest;
import app.net.request.callback.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

public class HotKeywordManager extends ListenerList<HotKeywordListener> implements HotKeywordListener {

    public List<GameSearchHotKeywordBean> hotKeywords = new ArrayList<>();
    public List<GameSearchHotKeywordBean> historyKeywords = new ArrayList<>();

    public int currentType = 0;

    /**
     * Overridden only to take this manager's lock while a listener is added.
     */
    @Override
    public synchronized void addListener(HotKeywordListener listener) {
        super.addListener(listener);
    }

    /**
     * Results are appended, not replaced, so loading the same type twice stores its keywords
     * twice. Listeners receive only the newly fetched list. For example, type 2 appends to
     * hotKeywords and is announced with type 2.
     */
    public void loadKeywords(final int type) {
        HotSearchKeywordRequest request = new HotSearchKeywordRequest();
        request.setHotSearchType(type);
        request.setListener(new CallbackDispatcher<ArrayDataBean<GameSearchHotKeywordBean>>(){
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameSearchHotKeywordBean>> responseBean) {
                super.onSuccess(responseBean);
                if (type == 1) {
                    historyKeywords.addAll(responseBean.data.list);
                } else {
                    hotKeywords.addAll(responseBean.data.list);
                }
                onHotKeywordsLoaded(responseBean.data.list, type);
            }
        });
        request.execute();
    }

    /**
     * Goes to every general listener in mListeners. No listener is looked up by type.
     */
    @Override
    public void onHotKeywordsLoaded(final List<GameSearchHotKeywordBean> keywords, final int type) {
        execuRunnable(mListeners, new Listener<HotKeywordListener>() {
            @Override
            public void run(HotKeywordListener listener) {
                listener.onHotKeywordsLoaded(keywords, type);
            }
        });
    }

    /**
     * Types other than 0 and 1 leave the fresh empty list, so the listener is not called. It is
     * also not called when the cached list is still empty; a caller then has to wait for
     * loadKeywords. The live cached list is passed, not a copy.
     */
    public void selectType(int type, HotKeywordListener keywordListener) {
        currentType = type;
        List<GameSearchHotKeywordBean> keywords = new ArrayList<>();
        if (currentType == 0) {
            keywords = hotKeywords;
        } else if (currentType == 1) {
            keywords = historyKeywords;
        }
        if (!keywords.isEmpty()) {
            keywordListener.onHotKeywordsLoaded(keywords, currentType);
        }
    }

    public static volatile HotKeywordManager instance = null;

    public static HotKeywordManager getInstance() {
        if (instance == null) {
            synchronized (HotKeywordManager.class) {
                if (instance == null) {
                    instance = new HotKeywordManager();
                }
            }
        }
        return instance;
    }
}
