/*
 * Binds one comment item into a composite row made up of a header, the comment text, attached
 * pictures, device info and a replies block. Each part is filled by its own layout from the same
 * CommentItemBean. The replies block is shown or hidden on every bind, depending on whether the
 * item has replies. bindExtras runs last, after all the standard parts are filled.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.ReplyHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentReplyLayout;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

public class EditorDetailCommentContentHolder extends BaseHolder<CommentItemBean> {

    @FindView(R.id.Re)
    public View backgroundView;
    @FindView(R.id.Xe)
    public GameEditorRecommendCommentHeaderLayout headerLayout;
    @FindView(R.id.Se)
    public ReplyContentTextView contentText;
    @FindView(R.id.jl)
    public ViewGroup replyContainer;
    @FindView(R.id.DE)
    public CommentDeviceInfoItemLayout deviceInfoLayout;
    @FindView(R.id.Te)
    public GameEditorRecommendCommentReplyLayout replyLayout;

    public EditorDetailCommentContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Lets the owner change the row background from outside; it acts only on backgroundView, not
     * on the whole item view.
     */
    public void setBackgroundRes(int backgroundRes) {
        backgroundView.setBackgroundResource(backgroundRes);
    }

    @Override
    public void bind(CommentItemBean data, int position) {
        super.bind(data, position);

        headerLayout.bind(data,true);
        contentText.setContent(data.comment,false);
        ReplyHolder.bindPictures(replyContainer, data);
        deviceInfoLayout.bind(data);

        // Visibility is set in both branches because rows are recycled: a row that showed replies
        // must be hidden again when it is bound to a comment that has none. A null list and an
        // empty list are treated the same way.
        if(data.replyList == null || data.replyList.isEmpty()) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            // The comment's own replyCount is passed alongside the list, so the layout receives
            // both the replies it was given and the count stored on the comment.
            replyLayout.bindReplies(data.replyList, data.comment.replyCount);
        }

        bindExtras(data);
    }

}
