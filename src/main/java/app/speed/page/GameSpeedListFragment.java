/*
 * Backs the game speed list page. loadData fetches the user's game list from the server, drops
 * plugin packages and hands the result to pageCallback. On restricted channels it instead delivers
 * an empty list until installed apps can be read. A GameUpdateManager load, started alongside the
 * list request, reports its item count to the model. sortBySpeedTime reorders a list by the latest
 * speed time saved in the speed config, and applyPinnedOrder moves the configured packages to the
 * front; sorting after pinning reorders the pinned items too. The remaining methods send one-off
 * requests and pass their results to callbacks, UserManager or a toast.
 */
package app.speed.page;

import android.text.TextUtils;

import app.core.config.SpeedConfigManager;
import app.main.data.storage.cache.CacheStore;
import app.image.ApkManager;
import app.emoji.GameUpdateManager;
import app.tracking.events.SpeedListEvents;
import app.pay.huawei.UserManager;
import app.navigation.WebPageNavigator;
import app.core.presenter.common.PagedListModel;
import app.core.net.api.game.CompleteHitRequest;
import app.core.net.api.game.FirstDisplayHitRequest;
import app.core.net.api.game.GpmSatisfySaveRequest;
import app.core.net.api.game.speed.LastActivityBannerRequest;
import app.server.request.MyGameListRequest;
import app.net.request.home.LastPopupWindowRequest;
import app.request.user.RemainSpeedTime;
import app.request.user.UserInfo;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.api.UserApi;
import app.ui.speed.GameSpeedItemListener;

import cn.jaldenex.bean.game.GameDisplayHitBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.bean.user.UserSpeedTime;
import cn.jaldenex.lib.application.LibApplication;

import app.util.AppLogger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * GameSpeedItemBean 页面
 */
public class GameSpeedListFragment extends PagedListModel<GameSpeedItemListener, GameSpeedItemBean> {

    /**
     * Receives the result of loadHelperList: onSuccess gets a non-empty list, and onEmpty is
     * called only on failure. A null or empty list triggers neither method.
     */
    public interface GameHelperCallback {
        void onSuccess(List<GameHelperItemBean> beanList);

        void onEmpty();
    }

    /**
     * Called by loadGameHelper only when the popup request returns non-null data.
     */
    public interface GameHelperItemCallback {
        void onHelperItem(GameHelperItemBean gameHelperItemBean);
    }

    /**
     * Called by requestGameDisplayHit only when both the response and its data are non-null.
     */
    public interface GameDisplayHitCallback {
        void onHitResult(GameDisplayHitBean hitBean);
    }

    /**
     * Runs on every load. It reloads the game list and, only for a logged-in user, fetches the
     * user info again to update the cached copy.
     */
    @Override
    public void loadData() {
        loadSpeedList();
        if (UserManager.getInstance().isLogin()) {
            executeRequest(new UserInfo(), new CallbackDispatcher<UserInfoBean>() {
                @Override
                public void onSuccess(EntityResponseBean<UserInfoBean> entity) {
                    super.onSuccess(entity);
                    UserInfoBean infoBean = entity.data;
                    // 更新缓存对象
                    UserManager.getInstance().updateUserInfo(infoBean);
                }
            });
        }
    }

    /**
     * The whole list arrives in one response, so paging stops after the first load.
     */
    @Override
    public boolean hasNextPage() {
        return false;
    }

    /**
     * On a restricted channel whose installed-app list has not been read, shows the empty state (the
     * page asks for the permission); else asks the server for the list. The server branch also starts a
     * GameUpdateManager load for the same package names and reports that result as progress.
     */
    private void loadSpeedList() {
        if (LibApplication.instance.isSpecialMarket() && !CacheStore.getInstance().getData().loaded) {
            loadLocalData();
        } else {
            MyGameListRequest myGameListRequest = new MyGameListRequest();
            // The package names come from the same getOtherPackageNames call that feeds the
            // GameUpdateManager load below.
            myGameListRequest.setPackageNames(GameUpdateManager.getInstance().getOtherPackageNames());
            executeRequest(myGameListRequest, new CallbackDispatcher<List<GameSpeedItemBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> entity) {
                    super.onSuccess(entity);
                    // Null data becomes an empty list, so pageCallback still receives a success
                    // with no items instead of a failure.
                    List<GameSpeedItemBean> list = entity.data != null ? entity.data : new ArrayList<GameSpeedItemBean>();
                    List<GameSpeedItemBean> listTemp = new ArrayList<>();
                    // 排除插件运行的包名
                    for (GameSpeedItemBean itemBean : list) {
                        // Example: a response of three items, one of them a plugin package, leaves
                        // a two-item list.
                        boolean isPlugin = ApkManager.isPluginPackage(itemBean.packageName);
                        if (!isPlugin) {
                            listTemp.add(itemBean);
                        }
                    }
                    // 加载结束
                    pageCallback.onSuccess(new EntityResponseBean.Builder().setList(listTemp).build());
                }

                @Override
                public void onFailure(EntityResponseBean<List<GameSpeedItemBean>> entity) {
                    super.onFailure(entity);
                    // On failure the page receives the fixed fail-list value from
                    // GameSpeedItemBean, not the server's response.
                    pageCallback.onFailure(GameSpeedItemBean.GameSpeedItemFailListBean);
                }
            });

            // Started straight after the list request without waiting for it; its result goes to
            // model.onSpeedItemProgress, separately from pageCallback.
            GameUpdateManager.getInstance().load(
                    GameUpdateManager.getInstance().getOtherPackageNames(),
                    new CallbackDispatcher<List<GameInfoAndTagBean>>() {
                        @Override
                        public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> entity) {
                            super.onSuccess(entity);
                            // The progress value is the number of returned entries; for example,
                            // five entries report 5.
                            int totalCount = entity.data.size();
                            model.onSpeedItemProgress(totalCount);
                        }
                    }, true);
        }
    }

    /**
     * Restricted (special market) builds first find out whether the installed-app list may be
     * read; until then the list stays empty and the page shows its permission tip.
     */
    private void loadLocalData() {
        CacheStore.getInstance().refresh();
        pageCallback.onSuccess(new EntityResponseBean.Builder().setList(new ArrayList<GameSpeedItemBean>()).build());
    }

    /**
     * Moves the first item whose package name matches to index 0. The element is removed inside
     * the for-each loop only immediately before break, so the iterator is not used again. If
     * nothing matches, the list is unchanged. packageName must not be null.
     */
    public void moveToTop(String packageName, List<GameSpeedItemBean> list) {
        for (GameSpeedItemBean bean : list) {
            if (packageName.equals(bean.packageName)) {
                list.remove(bean);
                list.add(0, bean);
                break;
            }
        }
    }

    /**
     * Pins the packages named in the config to the front of the list, in the order they are
     * listed. A null list, an empty list or an empty setting leaves the list as it is.
     */
    public void applyPinnedOrder(List<GameSpeedItemBean> list) {
        if (list != null && list.size() > 0) {
            String pinnedOrder = SpeedConfigManager.getSpeedConfig().getPinnedOrder();
            if (!TextUtils.isEmpty(pinnedOrder)) {
                String[] packageNameList = pinnedOrder.split(",");
                if (packageNameList != null) {
                    List<String> tempList = new ArrayList<>(Arrays.asList(packageNameList));
                    // Walks the names from last to first, so each earlier name ends up in front of
                    // the later ones. Example: "a,b" moves b to the front, then a, giving [a, b,
                    // rest]. Names not present in the list are skipped by moveToTop.
                    for (int i = tempList.size() - 1; i >= 0; i -= 1) {
                        String packageName = tempList.get(i);
                        moveToTop(packageName, list);
                    }
                }
            }
        }
    }

    /**
     * Sorts the list in place, newest speed time first, using the time strings stored per package
     * in the speed config.
     */
    public void sortBySpeedTime(List<GameSpeedItemBean> list) {
        if (list != null && list.size() > 0) {
            // 先将所有的数据设置最近加速时间
            Map<String, String> map = SpeedConfigManager.getSpeedConfig().getSpeedTimes();
            for (GameSpeedItemBean bean : list) {
                String packageName = bean.packageName;
                // A package with no stored time keeps whatever gameSpeedTime it already had. A
                // stored value that is not a number makes Long.parseLong throw
                // NumberFormatException.
                if (map.containsKey(packageName)) {
                    String timeStr = map.get(packageName);
                    bean.gameSpeedTime = Long.parseLong(timeStr);
                }
            }
            Collections.sort(list, new Comparator<GameSpeedItemBean>() {
                @Override
                public int compare(GameSpeedItemBean first, GameSpeedItemBean second) {
                    // Sorts in descending order. Example: times 200 and 100 give diff 100, which
                    // is above 0, so 200 comes first. Only the sign of the long difference is
                    // used, so it is never cast to int. Collections.sort is stable, so items with
                    // equal times keep their previous order.
                    long diff = first.gameSpeedTime - second.gameSpeedTime;
                    if (diff > 0L) {
                        return -1;
                    }
                    if (diff < 0L) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Records the tracking event, then opens the game manager web page from this activity.
     */
    public void openHelpPage() {
        SpeedListEvents.trackGameManage();
        WebPageNavigator.openGameManager(activity, false);
    }

    /**
     * Sends a satisfaction level and advice text for the given id. Success shows a thank-you
     * toast; failure only calls the base handler.
     */
    public void submitFeedback(String gpmId, int satisfyLevel, String message) {
        GpmSatisfySaveRequest request = new GpmSatisfySaveRequest();
        request.setGpmId(gpmId);
        request.setSatisfyLevel(satisfyLevel);
        request.setUserAdvice(message);
        request.attach(activity.getApplicationContext());
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                ToastUtils.getInstance().showShortImmediate("已提交，感谢你的反馈~");
            }

            @Override
            public void onFailure(EntityResponseBean<String> entityResponseBean) {
                super.onFailure(entityResponseBean);
            }
        });
        request.execute();
    }

    /**
     * Marks the hit as complete, and on success asks UserApi to fetch the user info again.
     */
    public void submitFlag(String hitId) {
        CompleteHitRequest request = new CompleteHitRequest();
        request.setHitId(hitId);
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                // 刷新下用户的信息
                UserApi.fetchUserInfo();
            }
        });
        request.execute();
    }

    public void requestGameDisplayHit(String gameId, final GameDisplayHitCallback hitCallback) {
        FirstDisplayHitRequest request = new FirstDisplayHitRequest();
        request.setGameId(gameId);
        request.setListener(new CallbackDispatcher<GameDisplayHitBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisplayHitBean> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                if (entityResponseBean != null && entityResponseBean.data != null) {
                    if (hitCallback != null) {
                        hitCallback.onHitResult(entityResponseBean.data);
                    }
                }
            }
        });
        request.execute();
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
    }

    /**
     * 获取用户加速时长
     */
    public void loadUserSpeedTime() {
        AppLogger.logDebugTag("getUserSpeedTime");
        // Stores the returned remaining speed time in UserManager.
        executeRequest(new RemainSpeedTime(), new CallbackDispatcher<UserSpeedTime>() {
            @Override
            public void onSuccess(EntityResponseBean<UserSpeedTime> entity) {
                super.onSuccess(entity);
                // A success that carries null data is routed to this callback's own onFailure, so
                // it is handled the same way as a failed request.
                if (entity.data != null) {
                    UserManager.getInstance().applySpeedTime(entity.data);
                } else {
                    onFailure(entity);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(EntityResponseBean<UserSpeedTime> entity) {
                super.onFailure(entity);
            }
        });
    }

    /**
     * itemCallback must be non-null whenever data arrives. A null result or a failed request calls
     * nothing.
     */
    public void loadGameHelper(final GameHelperItemCallback itemCallback) {
        ApiRequest<GameHelperItemBean> request = new LastPopupWindowRequest();
        request.setListener(new CallbackDispatcher<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> entity) {
                super.onSuccess(entity);
                if (entity.data != null) {
                    itemCallback.onHelperItem(entity.data);
                }
            }
        });
        request.execute();
    }

    public void loadHelperList(final GameHelperCallback helperCallback) {
        LastActivityBannerRequest request = new LastActivityBannerRequest();
        request.setAppLocationFlag(2);
        request.setListener(new CallbackDispatcher<List<GameHelperItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperItemBean>> entity) {
                super.onSuccess(entity);
                if (entity.data != null && !entity.data.isEmpty()) {
                    helperCallback.onSuccess(entity.data);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperItemBean>> entity) {
                super.onFailure(entity);
                helperCallback.onEmpty();
            }
        });
        request.execute();
    }
}
