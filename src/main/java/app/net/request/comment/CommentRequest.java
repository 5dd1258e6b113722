/*
 * Builds the request that posts a comment, with images and text, on a record and returns a
 * CommentBean. requiresLogin is overridden to return true.
 */
package app.net.request.comment;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.comment.CommentBean;

/**
 * 评论请求
 */

public class CommentRequest extends TypedRequest<CommentBean> {

    /**
     * imgs.toString() dereferences the argument, so a null imgs throws NullPointerException, while
     * the other setters would just store null.
     */
    public void setImgs(String imgs) {
        mUrlRequestParams.imgs = imgs.toString();
    }

    public void setRecordId(String recordId) {
        mUrlRequestParams.recordId = recordId;
    }

    public void setContent(String content) {
        mUrlRequestParams.content = content;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "save/comment/comment";
    }
}
