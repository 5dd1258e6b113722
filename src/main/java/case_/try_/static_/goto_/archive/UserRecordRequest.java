/*
 * List request for save/game/getUserRecord, typed with ArchiveBean, taking the game id as its sole
 * parameter in mRequestBean.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.ListRequest;

import cn.jaldenex.bean.archive.ArchiveBean;

public class UserRecordRequest extends ListRequest<ArchiveBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "save/game/getUserRecord";
    }
}
