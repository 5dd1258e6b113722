/*
 * Fetches special categories as a ListRequest of GameSpecialBean from the getList path, with no
 * parameters of its own.
 */
package app.net.request.api.game.tag;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.category.GameSpecialBean;

public class SpecialListRequest extends ListRequest<GameSpecialBean> {

    @Override
    public String getPath() {
        return "game/specialCategory/getList";
    }
}
