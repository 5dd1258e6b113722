/*
 * Sends no-collect feedback with a game name and remark, choosing between two endpoints by a
 * switch-game flag.
 */
package app.core.net.api.data;

import app.net.request.TypedRequest;

public class FeedbackNoCollectRequest extends TypedRequest<String> {

    public int mSwitchGameFlag = 0;

    public void setSwitchGame(int switchGameFlag) {
        mSwitchGameFlag = switchGameFlag;
    }

    public void setRemark(String remark) {
        mRequestBean.remark = remark;
    }

    @Override
    public String getPath() {
        // Only the value 1 picks the switchGame path. The default 0, or any other number such as
        // 2, falls to game/feedback/noCollect.
        return mSwitchGameFlag == 1 ? "switchGame/feedback/noCollect" : "game/feedback/noCollect";
    }

    public void setGameName(String gameName) {
        mRequestBean.gameName = gameName;
    }
}
