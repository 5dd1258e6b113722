/*
 * Lists the child tags under one tag id, returning GameCategoryBean items through ListRequest.
 */
package app.net.request.api.game.tag;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.category.GameCategoryBean;

public class ChildTagListRequest extends ListRequest<GameCategoryBean> {

    public void setTagId(String tagId) {
        requestBean.tagId = tagId;
    }

    @Override
    public String getPath() {
        return "game/tag/getChildTagList";
    }
}
