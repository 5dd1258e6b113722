/*
 * Describes the save/game/getConfig call, parameterised with ArchiveConfigBean; callers fill in
 * the version code and game id on the inherited mRequestBean, and getPath supplies the fixed
 * endpoint.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.archive.ArchiveConfigBean;

public class GameArchiveConfigRequest extends TypedRequest<ArchiveConfigBean> {

    public void setVersionCode(String versionCode) {
        mRequestBean.versionCode = versionCode;
    }

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "save/game/getConfig";
    }
}
