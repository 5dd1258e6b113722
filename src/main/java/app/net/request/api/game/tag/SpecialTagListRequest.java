/*
 * Pages through the tags of one special category, chosen by category id, as
 * GameCategoryCategoryBean items.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;

public class SpecialTagListRequest extends PagedRequest<GameCategoryCategoryBean> {

    public void setCategoryId(String categoryId) {
        requestBean.categoryId = categoryId;
    }

    @Override
    public String getPath() {
        return "game/specialCategory/getTagList";
    }
}
