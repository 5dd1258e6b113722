/*
 * Pages through ActivityBean items by activity tag and game id, using a caller-chosen path held in
 * requestPath.
 */
package app.core.net.api.game.activity;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.activity.ActivityBean;

// 获取活动信息
public class ActivityRequest extends PagedRequest<ActivityBean> {

    /**
     * Null until setPath runs, and getPath returns it unchanged, so set it before use.
     */
    public String requestPath;

    @Override
    public void setPath(String path) {
        requestPath = path;
    }

    public void setActivityTagId(int activityTagId) {
        requestBean.activityTagId = activityTagId;
    }

    public void setGameId(int gameId) {
        requestBean.gameId =  String.valueOf(gameId);
    }

    @Override
    public String getPath() {
        return requestPath;
    }
}
