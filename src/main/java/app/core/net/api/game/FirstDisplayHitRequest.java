/*
 * Fetches a single GameDisplayHitBean for the game id set by setGameId, from the limited-time
 * sharing hit path.
 */
package app.core.net.api.game;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.GameDisplayHitBean;

// 获取当前玩家的第一次展示记录
public class FirstDisplayHitRequest extends TypedRequest<GameDisplayHitBean> {

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "activity/LimitTimeSharingActivityHit/getUserFirstDisplayHit";
    }
}
