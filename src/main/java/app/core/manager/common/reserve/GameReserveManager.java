/*
 * Keeps a per-user SharedPreferences record of which game ids are reserved and tells listeners
 * when a reservation is stored. The constructor opens the current user's preferences, requests the
 * reservation list when logged in, and registers itself as a listener with UserManager. A
 * successful request sets loaded and copies every returned game id into preferences, and
 * reserveGame stores a single id. Both paths then call onStringSelected for each id to notify
 * listeners for that game. prefs and loaded are shared by every method, and a mode change swaps
 * the file, clears it or resets loaded.
 */
package app.core.manager.common.reserve;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.listener.ModeListener;
import app.common.listener.RegionCallback.StringListener;
import app.pay.huawei.UserManager;
import app.request.user.GetBespeakRecords;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.ApiRequest;
import app.core.presenter.base.BaseDataPresenter;

import app.ui.input.ListenerList;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserGameReserveInfo;
import cn.jaldenex.network.download.DownloadFileBean;

import java.util.List;

public class GameReserveManager extends ListenerList<StringListener> implements ModeListener, StringListener {

    public static final String PREFS_NAME = "game_reserve";

    public static volatile GameReserveManager instance;
    public Context context = BoxApplication.instance;
    public SharedPreferences prefs = null;
    public boolean loaded = false;

    public GameReserveManager() {
        // Opening the preferences before fetchReservations matters, because saveReservations calls
        // prefs.edit() without checking for null.
        onModeChanged(1);
        fetchReservations();
        UserManager.getInstance().addListener(this);
    }

    public static GameReserveManager getInstance() {
        if (instance == null) {
            synchronized (GameReserveManager.class) {
                if (instance == null) {
                    instance = new GameReserveManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStringSelected(final String gameId) {
        execuRunnable(getList(gameId), new Listener<StringListener>() {
            @Override
            public void run(StringListener listener) {
                listener.onStringSelected(gameId);
            }
        });
    }

    /**
     * Returns true only when paid is true, a preferences file is open and the stored flag is 1; a
     * missing key reads as 0, so unknown games count as not reserved.
     */
    public boolean isReserved(boolean paid, String gameId) {
        if (!paid) {
            return false;
        }

        if (prefs == null) {
            return false;
        } else {
            return prefs.getInt(gameId, 0) == 1;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is requested when the user is not logged in, so loaded stays false.
     */
    public void fetchReservations() {
        if (UserManager.getInstance().isLogin()) {
            ApiRequest<List<UserGameReserveInfo>> request = new GetBespeakRecords();
            request.setListener(new CallbackDispatcher<List<UserGameReserveInfo>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<UserGameReserveInfo>> bean) {
                    super.onSuccess(bean);

                    loaded = true;

                    saveReservations(bean.data);
                }
            });

            request.execute();
        }
    }

    @Override
    public void onModeChanged(int newMode) {
        // Any mode change clears loaded, so isLoaded reports false until the next successful
        // fetch.
        loaded = false;
        if (1 == newMode) {
            // The file name carries the user id, so a user id of 42 gives "game_reserve_42" and
            // each user's flags stay apart.
            prefs = context.getSharedPreferences(PREFS_NAME + "_" + UserManager.getInstance().getUserId(), Context.MODE_PRIVATE);
        } else {
            prefs = null;
        }
    }

    /**
     * A null bean or an empty gameId is ignored, because there is no id to remove the listener
     * under.
     */
    public void unregisterListener(DownloadFileBean fileBean, StringListener listener) {
        if (fileBean == null || TextUtils.isEmpty(fileBean.gameId)) {
            return;
        }
        removeListener(fileBean.gameId, listener);
    }

    public void reserveGame(String gameId) {
        // Reopens the current user's file when a mode change other than 1 has cleared prefs, so
        // the reservation is still stored.
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME + "_" + UserManager.getInstance().getUserId(), Context.MODE_PRIVATE);
        }
        prefs.edit()
                .putInt(gameId, 1)
                .apply();

        // apply() updates the in-memory preferences at once, so a listener that calls isReserved
        // here already sees the flag.
        onStringSelected(gameId);
    }

    public void saveReservations(List<UserGameReserveInfo> reserveResponseInfoList) {
        // All flags are written through one editor and one apply before any listener is told; an
        // id listed twice is notified twice.
        if (BaseDataPresenter.isNotEmptyList(reserveResponseInfoList)) {
            SharedPreferences.Editor editor = prefs.edit();
            for (UserGameReserveInfo info : reserveResponseInfoList) {
                editor.putInt(info.gameId, 1);
            }
            editor.apply();
            for (UserGameReserveInfo info : reserveResponseInfoList) {
                onStringSelected(info.gameId);
            }
        }
    }
}
