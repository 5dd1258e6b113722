/*
 * Wires a comment row by hand. The constructor looks up each view by id and assigns it to the
 * matching public field of the given holder. It then runs the extras step and the listener step,
 * in that order.
 */
package app.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

public class CommentItemViewBinder {


    public CommentItemViewBinder(final CommentItemViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    /**
     * These are the same ids the holder's FindView annotations name, so either path leaves each
     * field on the same view. A cast throws if the layout uses another widget type for an id.
     */
    private void bindViews(CommentItemViewHolder holder, View view) {
        holder.avatarImage = (ImageView) view.findViewById(R.id.zc);
        holder.nicknameText = (TextView) view.findViewById(R.id.Bc);
        holder.provinceText = (TextView) view.findViewById(R.id.Ac);
        holder.timeText = (TextView) view.findViewById(R.id.Cc);
        holder.contentText = (ReplyContentTextView) view.findViewById(R.id.xc);
        holder.replyContainer = (ViewGroup) view.findViewById(R.id.Pm);
        holder.replyButton = (TextView) view.findViewById(R.id.bu);
        holder.deviceInfoLayout = (CommentDeviceInfoItemLayout) view.findViewById(R.id.Xt);
    }

    private void bindListeners(CommentItemViewHolder holder, View view) {
    }

    private void bindExtras(CommentItemViewHolder holder, View view) {
    }
}
