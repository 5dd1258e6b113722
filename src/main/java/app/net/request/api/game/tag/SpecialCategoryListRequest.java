/*
 * Pages through special categories as GameSpecialBean items and sets no parameters of its own.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.category.GameSpecialBean;

public class SpecialCategoryListRequest extends PagedRequest<GameSpecialBean> {

    @Override
    public String getPath() {
        return "game/specialCategory/getList_new";
    }
}
