/*
 * Maps CommentItemBean rows to holders by the view type of each item's comment; all types share
 * one layout and differ only in holder class.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.game.editor.holder.CommentHolder;
import app.ui.game.editor.holder.GameEditorCommentHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentItemFactory extends ListPageAdapter<CommentItemBean> {

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item's comment field rather than from the item itself, so the
        // comment decides which holder class gets built.
        return items.get(position).comment.getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.R3;
    }

    @Override
    public BaseViewHolder2 getHolderForType(View itemView, int viewType) {
        CommentHolder holder;
        // Type 14 gets a GameEditorCommentHolder; any other value, including unknown ones, falls
        // back to a plain CommentHolder.
        if (viewType != 14) {
            holder = new CommentHolder(itemView, this);
        } else {
            holder = new GameEditorCommentHolder(itemView, this);
        }
        // Set after the branch so both holder classes get the same divider.
        holder.setDividerBackground(R.drawable.V2);
        return holder;
    }

}
