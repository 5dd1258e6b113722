/*
 * Lists helper type items for a gpm id and a game id, both written into the request bean.
 */
package app.core.net.api.game.speed;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class HelperListByGpmIdRequest extends ListRequest<GameHelperTypeItemBean> {

    public void setGpmId(String gpmId) {
        requestBean.gpmId = gpmId;
    }

    @Override
    public void onResponseParsed(EntityResponseBean<List<GameHelperTypeItemBean>> entityResponseBean) {
        super.onResponseParsed(entityResponseBean);
    }

    public void setGameId(String gameId) {
        requestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/helper/getListByGpmId";
    }
}
