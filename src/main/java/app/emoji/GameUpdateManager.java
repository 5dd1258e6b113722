/*
 * Finds which installed apps have a newer version on the server and passes the result on to
 * callbacks and game-info listeners. requestUpdate sends a package list through
 * GameInfoByPackageRequest. In cached mode it queues callers and lets only one request run at a
 * time. After a success, processResponse cuts the response down to real upgrades and tags each
 * matching ApkInfoBean with its server entry. Those tags are the shared state that countUpgradable
 * and buildUpgradeResponse read later, while checkBoxUpdate passes the box's own version check
 * through to its caller.
 */
package app.emoji;

import android.content.Context;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;

import app.image.ApkManager;
import app.image.ChannelManager;
import app.download.notify.SpeedNotificationManager;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.ui.input.ListenerList;
import app.util.AppLogger;
import app.view.ripple.JsonUtils;

import app.common.listener.GameInfoListener;
import case_.try_.static_.goto_.settings.GameBoxVersionRequest;
import case_.try_.static_.goto_.settings.GameInfoByPackageRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏应用自己的更新管理
 */
public class GameUpdateManager extends ListenerList<GameInfoListener> implements GameInfoListener {

    public static final String TAG = "break";

    public static volatile GameUpdateManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one is created.
     */
    public static GameUpdateManager getInstance() {
        if (instance == null) {
            synchronized (GameUpdateManager.class) {
                if (instance == null) {
                    instance = new GameUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callers waiting for the cached result; entries stay after being served and leave only
     * through removeCallback.
     */
    public List<CallbackDispatcher<List<GameInfoAndTagBean>>> callbacks = new ArrayList<>();
    /**
     * Set by processResponse after a successful cached fetch; once true, cached calls are answered
     * from buildUpgradeResponse without a request.
     */
    public boolean loaded = false;
    /**
     * True while a cached-mode request is in flight, so further cached calls only queue their
     * callback.
     */
    public boolean requesting = false;

    public boolean isDataLoaded() {
        return loaded;
    }

    /**
     * Counts installed apps whose tagged server entry has a higher versionCode, e.g. installed 5
     * against server 7 counts, 7 against 7 does not; apps without a tag are skipped.
     */
    public int countUpgradable() {
        ApkManager mApkManager = ApkManager.getInstance();
        Iterator<ApkInfoBean> iterator = mApkManager.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            ApkInfoBean apkInfoBean = iterator.next();
            GameInfoAndTagBean mTagBean = apkInfoBean.mTagBean;
            if (mTagBean != null && apkInfoBean.packageInfo.versionCode < mTagBean.game.versionInfo.versionCode) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * cacheData picks between the shared path (callback queued, result pruned and cached) and a
     * one-off request whose raw response goes only to the given callback; checkUpdate also posts
     * update notifications after pruning.
     */
    public void requestUpdate(String packages, final CallbackDispatcher<List<GameInfoAndTagBean>> callback, boolean cacheData, boolean checkUpdate) {
        AppLogger.logInfo(TAG, cacheData, checkUpdate, requesting, loaded, callback);
        // On the market channel nothing is requested and the callback is never called.
        if (ChannelManager.checkMarketChannel()) {
            return;
        }
        if (cacheData) {
            if (callback != null) {
                if (loaded) {
                    // Already loaded: the answer is rebuilt from the tags on installed apps
                    // instead of going to the network.
                    EntityResponseBean<List<GameInfoAndTagBean>> entity = buildUpgradeResponse();
                    callback.onSuccess(entity);
                    return;
                }
                // contains keeps the same callback from being queued twice, so it is told once per
                // response.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            }
            // A request is already running; its success will reach the queued callback.
            if (requesting) {
                return;
            }
        }
        GameInfoByPackageRequest request = new GameInfoByPackageRequest();
        request.setPackageNames(packages);
        request.setListener(new CallbackDispatcher<List<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> bean) {
                super.onSuccess(bean);
                AppLogger.logInfo(TAG, "onSuccess", cacheData, checkUpdate, requesting, loaded, callback);
                // On the market channel the data list is cleared before anything uses it, so no
                // updates surface.
                if (ChannelManager.checkMarketChannel() && bean != null) {
                    bean.data.clear();
                }
                requesting = false;
                if (cacheData) {
                    // processResponse runs first and removes non-upgrades from bean.data in place,
                    // so every queued callback gets the pruned list.
                    processResponse(bean, true, checkUpdate);
                    // Walking a copy lets a callback call removeCallback during onSuccess without
                    // a ConcurrentModificationException.
                    for (CallbackDispatcher<List<GameInfoAndTagBean>> queued : new ArrayList<>(callbacks)) {
                        queued.onSuccess(bean);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameInfoAndTagBean>> bean) {
                super.onFailure(bean);
                AppLogger.logInfo(TAG, "onFailure", cacheData, checkUpdate, requesting, loaded, callback);
                requesting = false;
                if (cacheData) {
                    processResponse(null, false, false);
                }
                // The failure reaches only the callback passed to this call, not other queued
                // callbacks.
                if (callback != null) {
                    callback.onFailure(bean);
                }
            }
        });
        request.execute();
        // Only cached-mode requests raise the flag, so one-off requests never hold back others.
        if (cacheData) {
            requesting = true;
        }
    }

    /**
     * Prunes bean.data in place. Entries for packages that are not installed, or whose installed
     * versionCode is equal or higher, are removed, and each remaining entry becomes the mTagBean
     * of its ApkInfoBean. Example: server 7, installed 5 is kept and tagged; installed 7 or 8 is
     * dropped. A null bean or successful false changes nothing.
     */
    public void processResponse(EntityResponseBean<List<GameInfoAndTagBean>> bean, boolean successful, boolean checkUpdate) {
        if (bean == null) return;
        if (successful) {
            // loaded is raised before pruning, so later cached calls read the tags.
            loaded = true;
            ApkManager mApkManager = ApkManager.getInstance();
            List<ApkInfoBean> apkInfoBeanList = new ArrayList<>();
            Iterator<GameInfoAndTagBean> iterator = bean.data.iterator();
            while (iterator.hasNext()) {
                //获取当前的应用
                GameInfoAndTagBean gameInfoAndTagBean = iterator.next();
                ApkInfoBean apkInfoBean = mApkManager.getApkInfo(gameInfoAndTagBean.game.packageName);
                if (apkInfoBean == null) {
                    // Iterator.remove is what allows dropping entries while walking the list.
                    iterator.remove();
                } else {
                    //版本大于服务器版本则删除
                    if (apkInfoBean.packageInfo.versionCode >= gameInfoAndTagBean.game.versionInfo.versionCode) {
                        iterator.remove();
                    } else {
                        //可更新的游戏添加到列表中
                        apkInfoBean.mTagBean = gameInfoAndTagBean;
                        apkInfoBeanList.add(apkInfoBean);
                    }
                }
            }

            // Only the automatic check path asks for a notification, listing the ApkInfoBeans kept
            // above.
            if (checkUpdate) {
                SpeedNotificationManager.getInstance().notifyAppUpdates(apkInfoBeanList);
            }
        }
    }

    // Reports the first game of the response if the installed version is older
    public void notifyFirstUpdate(EntityResponseBean<List<GameInfoAndTagBean>> bean) {
        // bean and bean.data must be non-null. Before the broadcast the entry is also stored as
        // the app's mTagBean, so countUpgradable includes it.
        if (!bean.data.isEmpty()) {
            GameInfoAndTagBean gameInfoAndTagBean = bean.data.get(0);
            ApkInfoBean apkInfoBean = ApkManager.getInstance().getApkInfo(gameInfoAndTagBean.game.packageName);
            if (apkInfoBean != null && apkInfoBean.packageInfo.versionCode < gameInfoAndTagBean.game.versionInfo.versionCode) {
                apkInfoBean.mTagBean = gameInfoAndTagBean;
                onGameInfo(gameInfoAndTagBean, 0);
            }
        }
    }

    /**
     * Automatic check: asks about all installed packages except this app, in cached mode with
     * notifications.
     */
    public void startUpdateCheck(BoxApplication application) {
        requestUpdate(getOtherPackageNames(), null, true, true);
    }

    /**
     * Rebuilds a response from the stored tags, keeping only those still newer than the installed
     * version; an app updated since the fetch drops out because its versionCode now matches.
     */
    private EntityResponseBean<List<GameInfoAndTagBean>> buildUpgradeResponse() {
        ApkManager mApkManager = ApkManager.getInstance();
        Iterator<ApkInfoBean> iterator = mApkManager.iterator();
        EntityResponseBean<List<GameInfoAndTagBean>> entity = new EntityResponseBean<>();
        entity.data = new ArrayList<>();
        while (iterator.hasNext()) {
            ApkInfoBean apkInfoBean = iterator.next();
            GameInfoAndTagBean mTagBean = apkInfoBean.mTagBean;
            if (mTagBean != null) {
                if (apkInfoBean.packageInfo.versionCode < mTagBean.game.versionInfo.versionCode) {
                    entity.data.add(mTagBean);
                }
            }
        }
        return entity;
    }

    /**
     * Serialises the installed package names, minus this app's own, as a JSON array of strings for
     * requestUpdate; list.remove drops one occurrence of the own name.
     */
    public String getOtherPackageNames() {
        String selfPackageName = BoxApplication.instance.getPackageName();
        List<String> list = new ArrayList<>();
        list.addAll(ApkManager.getInstance().getPackageNames());
        list.remove(selfPackageName);
        return JsonUtils.getInstance().toJson(list, String.class);
    }

    public void removeCallback(CallbackDispatcher<List<GameInfoAndTagBean>> callback) {
        callbacks.remove(callback);
    }

    /**
     * Fetches the box version info and forwards success or failure to the callback when one is
     * given.
     */
    public void checkBoxUpdate(Context context, final CallbackDispatcher<GameBoxUpdateBean> callback) {
        ApiRequest<GameBoxUpdateBean> updateBeanApiRequest = new GameBoxVersionRequest();
        updateBeanApiRequest.attach(context);
        updateBeanApiRequest.setListener(new CallbackDispatcher<GameBoxUpdateBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBoxUpdateBean> bean) {
                super.onSuccess(bean);
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameBoxUpdateBean> bean) {
                super.onFailure(bean);
                if (callback != null) {
                    callback.onFailure(bean);
                }
            }
        });
        updateBeanApiRequest.execute();
    }

    /**
     * Same as requestUpdate, but without update notifications.
     */
    public void load(String packages, CallbackDispatcher<List<GameInfoAndTagBean>> observer, boolean cacheData) {
        requestUpdate(packages, observer, cacheData, false);
    }

    /**
     * Serves as the listener hub: each call is sent on through execuRunnable to the listeners in
     * mListeners.
     */
    @Override
    public void onGameInfo(final GameInfoAndTagBean gameInfoAndTagBean, final int result) {
        execuRunnable(mListeners, new Listener<GameInfoListener>() {
            @Override
            public void run(GameInfoListener listener) {
                listener.onGameInfo(gameInfoAndTagBean, result);
            }
        });
    }

}
