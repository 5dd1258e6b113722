/*
 * Fetches tag categories as a list of GameTagAllBean and sends no parameters of its own.
 */
package app.net.request.api.game.tag;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.tag.GameTagAllBean;

public class TagCategoryAllRequest extends ListRequest<GameTagAllBean> {

    @Override
    public String getPath() {
        return "game/tagCatagory/getAll";
    }
}
