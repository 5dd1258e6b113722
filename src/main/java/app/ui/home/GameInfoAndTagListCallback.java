/*
 * Extends UserVideoCallback, a UserVideoItemBean list view, with a callback carrying a
 * GameInfoAndTagBean response plus a refresh flag, and a second callback carrying a list of names.
 */
package app.ui.home;

import app.ui.video.UserVideoCallback;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public interface GameInfoAndTagListCallback extends UserVideoCallback {

    void onGameInfoListLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean, boolean isRefresh);

    void onNamesLoaded(List<String> names);
}
