/*
 * Pages through tags as GameTagInfo items, sending no parameters of its own.
 */
package app.net.request.api.game.tag;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.tag.GameTagInfo;

public class TagListRequest extends PagedRequest<GameTagInfo> {

    @Override
    public String getPath() {
        return "game/tag/list";
    }
}
