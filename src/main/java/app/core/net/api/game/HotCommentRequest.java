/*
 * Lists CommentItemBean entries from the hot comment path and adds no request fields of its own.
 */
package app.core.net.api.game;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.comment.CommentItemBean;

// 获取热门评论接口
public class HotCommentRequest extends ListRequest<CommentItemBean> {

    @Override
    public String getPath() {
        return "game/comment/getHotGameComment";
    }
}
