/*
 * Paged request for save/game/getRecommendRecord, typed with ArchiveBean, which adds the game id
 * to mRequestBean as its one parameter.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.archive.ArchiveBean;

public class RecommendRecordRequest extends PagedRequest<ArchiveBean> {

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "save/game/getRecommendRecord";
    }
}
