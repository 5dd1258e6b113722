/*
 * Requests paged wall entries, with each item typed as CommentItemBean; paging comes from
 * PagedRequest.
 */
package app.wall;

import app.api.WallApi;
import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class WallPageRequest extends PagedRequest<CommentItemBean> {

    /**
     * Takes the path from WallApi.WALL_PAGE, not from a literal.
     */
    @Override
    public String getPath() {
        return WallApi.WALL_PAGE;
    }
}
