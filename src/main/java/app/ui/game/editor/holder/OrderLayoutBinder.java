/*
 * Binds the comment order layout of an EditorOrderHolder by id. The constructor runs view, event
 * and state binding in that order. Only the view step does anything: it casts the found view to
 * GameArticleCommentOrderLayout.
 */
package app.ui.game.editor.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;

public class OrderLayoutBinder {

    public OrderLayoutBinder(EditorOrderHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(EditorOrderHolder holder, View itemView) {
        holder.orderLayout = (GameArticleCommentOrderLayout) itemView.findViewById(R.id.pd);
    }

    private void bindEvents(EditorOrderHolder holder, View itemView) {
    }

    private void bindState(EditorOrderHolder holder, View itemView) {
    }


}
