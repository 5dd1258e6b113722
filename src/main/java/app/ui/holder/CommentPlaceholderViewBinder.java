/*
 * Wires a placeholder comment row by id lookup, assigning each view to the same-named public field
 * of the holder before the extras and listener steps run.
 */
package app.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ReplyContentTextView;

public class CommentPlaceholderViewBinder {


    public CommentPlaceholderViewBinder(final CommentPlaceholderViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    /**
     * Uses the same ids as the holder's FindView annotations, including yc for the content view
     * where the regular comment row uses xc.
     */
    private void bindViews(CommentPlaceholderViewHolder holder, View view) {
        holder.avatarImage = (ImageView) view.findViewById(R.id.zc);
        holder.nicknameText = (TextView) view.findViewById(R.id.Bc);
        holder.provinceText = (TextView) view.findViewById(R.id.Ac);
        holder.timeText = (TextView) view.findViewById(R.id.Cc);
        holder.contentText = (ReplyContentTextView) view.findViewById(R.id.yc);
        holder.replyContainer = (ViewGroup) view.findViewById(R.id.Pm);
    }

    private void bindListeners(CommentPlaceholderViewHolder holder, View view) {
    }

    private void bindExtras(CommentPlaceholderViewHolder holder, View view) {
    }
}
