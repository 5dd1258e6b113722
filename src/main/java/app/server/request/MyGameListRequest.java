/*
 * Fetches the game list from "booster/server/getMyGameNew" with a packageNames parameter. After
 * parsing, it copies each local game's id onto the paired speed game.
 */
package app.server.request;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class MyGameListRequest extends ListRequest<GameSpeedItemBean> {
    @Override
    public void onResponseParsed(EntityResponseBean<List<GameSpeedItemBean>> bean) {
        super.onResponseParsed(bean);
        // Runs after the base parse. A null data list is skipped, and an item is changed only when
        // both localGame and speedGame are present.
        List<GameSpeedItemBean> list = bean.data;
        if (list != null) {
            for (GameSpeedItemBean itemBean : list) {
                if (itemBean.localGame != null) {
                    GameSpeedCCBean speedGame = itemBean.speedGame;
                    if (speedGame != null) {
                        // Concatenating with "" gives the id's text form; for example, a numeric
                        // id of 42 becomes "42".
                        speedGame.localGameId = "" + itemBean.localGame.gameId;
                    }
                }
            }
        }
    }

    /**
     * Takes all package names as one string and returns nothing, so it cannot be chained.
     */
    public void setPackageNames(String packageName) {
        RequestParams.packageNames = packageName;
    }

    @Override
    public String getPath() {
        return "booster/server/getMyGameNew";
    }
}
