/*
 * Manual view lookup for ContentTextHolder. The constructor runs view, event and state binding in
 * that order. Only the view step does work: it assigns the content TextView found in the item
 * view.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ContentTextBinder {

    public ContentTextBinder(ContentTextHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(ContentTextHolder holder, View itemView) {
        holder.contentText = (TextView) itemView.findViewById(R.id.Lg);
    }

    private void bindEvents(ContentTextHolder holder, View itemView) {
    }

    private void bindState(ContentTextHolder holder, View itemView) {
    }

}
