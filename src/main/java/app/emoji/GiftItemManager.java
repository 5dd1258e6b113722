/*
 * Relays gift item events in two passes: first to every general listener in mListeners, then to
 * the listeners kept under the gift's id. Change and refresh events also store the bean in
 * giftCache, keyed by giftInfo.id, before anyone is notified. getGift reads that cache. Clicks
 * notify listeners but never cache anything.
 */
package app.emoji;

import app.gift.listener.GiftItemListener;

import cn.jaldenex.bean.gift.GiftItemBean;

import app.ui.input.ListenerList;

import java.util.HashMap;

public class GiftItemManager extends ListenerList<GiftItemListener> implements GiftItemListener {

    /**
     * Strong keys: a boxed id has no other holder, so a weak key would let getGift miss a gift
     * cached earlier.
     */
    public final HashMap<Integer, GiftItemBean> giftCache = new HashMap<>();

    /**
     * The id is taken from bean.giftInfo, so a bean without giftInfo fails here before any
     * listener runs.
     */
    @Override
    public void onGiftItemClick(final GiftItemBean bean) {
        final int id = bean.giftInfo.id;

        execuRunnable(mListeners, new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftItemClick(bean);
            }
        });

        execuRunnable(getList(id), new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftItemClick(bean);
            }
        });
    }

    /**
     * A second bean with the same id replaces the first, so the cache holds only the latest bean
     * per gift.
     */
    public void cacheGift(GiftItemBean bean) {
        giftCache.put(bean.giftInfo.id,bean);
    }
    /**
     * Caching comes first so that a listener calling getGift(id) during this event already gets
     * this bean.
     */
    @Override
    public void onGiftChanged(final GiftItemBean bean) {
        cacheGift(bean);
        final int id = bean.giftInfo.id;
        execuRunnable(mListeners, new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftChanged(bean);
            }
        });

        execuRunnable(getList(id), new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftChanged(bean);
            }
        });
    }

    @Override
    public void onGiftRefreshed(final GiftItemBean bean) {
        cacheGift(bean);
        final int id = bean.giftInfo.id;
        execuRunnable(mListeners, new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftRefreshed(bean);
            }
        });

        execuRunnable(getList(id), new Listener<GiftItemListener>() {
            @Override
            public void run(GiftItemListener listener) {
                listener.onGiftRefreshed(bean);
            }
        });
    }

    /**
     * Returns null for any id not yet seen in a change or refresh event.
     */
    public GiftItemBean getGift(int id) {
        return giftCache.get(id);
    }

    public static volatile GiftItemManager instance = null;

    public static GiftItemManager getInstance() {
        if (instance == null) {
            synchronized (GiftItemManager.class) {
                if (instance == null) {
                    instance = new GiftItemManager();
                }
            }
        }
        return instance;
    }
}
