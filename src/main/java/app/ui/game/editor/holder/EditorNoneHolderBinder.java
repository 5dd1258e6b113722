/*
 * Assigns the empty-state layout found by id in the item view to the EditorNoneHolder's field,
 * with the constructor running lookup, listener setup and data setup in that order.
 */
package app.ui.game.editor.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentNoneLayout;

public class EditorNoneHolderBinder {

    public EditorNoneHolderBinder(EditorNoneHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(EditorNoneHolder holder, View itemView) {
        holder.noneLayout = (CommentNoneLayout) itemView.findViewById(R.id.iu);
    }

    private void setListeners(EditorNoneHolder holder, View itemView) {
    }

    private void initData(EditorNoneHolder holder, View itemView) {
    }
}
