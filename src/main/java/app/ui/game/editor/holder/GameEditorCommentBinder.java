/*
 * Fills a CommentHolder's divider, header, reply text, reply container, device info and reply
 * layout fields with views found by id in the item view. The constructor runs lookup, listener
 * setup and data setup in that order, so every field is assigned once it returns.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentReplyLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

public class GameEditorCommentBinder {

    public GameEditorCommentBinder(CommentHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(CommentHolder holder, View itemView) {
        // divider is kept as a plain View with no cast; the other five lookups are cast to their
        // widget types and throw ClassCastException if the layout holds a different type under
        // that id.
        holder.divider = itemView.findViewById(R.id.vg);
        holder.headerLayout = (GameEditorRecommendCommentHeaderLayout) itemView.findViewById(R.id.Bg);
        holder.replyText = (ReplyContentTextView) itemView.findViewById(R.id.wg);
        holder.replyContainer = (ViewGroup) itemView.findViewById(R.id.Pm);
        holder.deviceInfo = (CommentDeviceInfoItemLayout) itemView.findViewById(R.id.Xt);
        holder.replyLayout = (GameEditorRecommendCommentReplyLayout) itemView.findViewById(R.id.xg);
    }

    private void setListeners(CommentHolder holder, View itemView) {
    }

    private void initData(CommentHolder holder, View itemView) {
    }
}
