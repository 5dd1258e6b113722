/*
 * Paged request for save/game/getRecommendGame, typed with ArchiveListData, adding no parameters
 * of its own.
 */
package case_.try_.static_.goto_.archive;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.archive.ArchiveListData;

public class RecommendGameRequest extends PagedRequest<ArchiveListData> {

    @Override
    public String getPath() {
        return "save/game/getRecommendGame";
    }
}
