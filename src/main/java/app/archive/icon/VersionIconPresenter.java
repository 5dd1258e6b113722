/*
 * Keeps a list of game icon URLs for the view. loadData asks GameUpdateManager to load the other
 * package names, and gameListCallback then replaces icons with each result's game.versionInfo.icon
 * and hands the list to view.onNamesLoaded. After onPageCreated registers this presenter with
 * UserManager and GameUpdateManager, onGameInfo adds or removes single icons as games change.
 * clearCallbacks unregisters both listeners and the list callback. The callback and onGameInfo
 * edit the same icons instance that the view receives.
 */
package app.archive.icon;

import android.text.TextUtils;

import app.common.listener.GameInfoListener;
import app.common.listener.ModeListener;
import app.emoji.GameUpdateManager;
import app.pay.huawei.UserManager;
import app.net.request.callback.CallbackDispatcher;
import app.video.BaseVideoUploadFragment;
import app.ui.home.GameInfoAndTagListCallback;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import java.util.ArrayList;
import java.util.List;

public class VersionIconPresenter extends BaseVideoUploadFragment<GameInfoAndTagListCallback>
        implements GameInfoListener, ModeListener {
    public List<String> icons = new ArrayList<>();

    public CallbackDispatcher<List<GameInfoAndTagBean>> gameListCallback = new CallbackDispatcher<List<GameInfoAndTagBean>>() {
        @Override
        public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> entityResponseBean) {
            super.onSuccess(entityResponseBean);
            // The list is cleared first so a repeated load replaces the icons instead of appending
            // to them; unlike onGameInfo, this loop does not skip duplicates.
            icons.clear();
            int size = entityResponseBean.data.size();
            for (int i = 0; i < size; i++) {
                icons.add(entityResponseBean.data.get(i).game.versionInfo.icon);
            }
            view.onNamesLoaded(icons);
        }
    };


    public boolean loaded;

    public VideoCategoryInfoBean videoCategory;

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        UserManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeCallback(gameListCallback);
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean gameInfo, int change) {
        // Events without a game, version info or non-empty icon are ignored, so this path never
        // adds an empty entry.
        if (gameInfo == null || gameInfo.game == null || gameInfo.game.versionInfo == null || TextUtils.isEmpty(gameInfo.game.versionInfo.icon)) {
            return;
        }
        String icon = gameInfo.game.versionInfo.icon;
        int index = icons.indexOf(icon);
        // change 0 adds an icon not yet listed and change 1 removes a listed one; any other value
        // does nothing. The view refreshes only when the edit touches the first five places:
        // growing from 4 to 5 icons refreshes, from 5 to 6 does not; removing index 2 refreshes,
        // index 7 does not.
        if (0 == change) {
            if (index == -1) {
                icons.add(icon);
                if (icons.size() <= 5) {
                    view.onNamesLoaded(icons);
                }
            }
        } else if (1 == change) {
            if (index > -1) {
                icons.remove(index);
                if (index < 5) {
                    view.onNamesLoaded(icons);
                }
            }
        }
    }

    /**
     * Built on first use as a single page (page 1, total pages 1, total count 1, empty own type);
     * later calls return the same object.
     */
    public VideoCategoryInfoBean getVideoCategory() {
        if (videoCategory == null) {
            videoCategory = new VideoCategoryInfoBean();
            videoCategory.setPage(1);
            videoCategory.setTotalPage(1);
            videoCategory.setTotalCount(1);
            videoCategory.setOwnType("");
        }
        return videoCategory;
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        UserManager.getInstance().addListener(this);
        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void loadData() {
        GameUpdateManager.getInstance().load(
                GameUpdateManager.getInstance().getOtherPackageNames(),
                gameListCallback,
                true
        );
        // onModeChanged has an empty body in this class, so this call changes nothing here.
        onModeChanged(1);
    }

    @Override
    public void onModeChanged(int operation) {
    }
}
