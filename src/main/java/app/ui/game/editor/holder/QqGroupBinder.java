/*
 * Looks up the group text view for a QqGroupHolder and assigns it to the holder's qqText field.
 * The event and state steps that the constructor also calls are empty.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class QqGroupBinder {

    public QqGroupBinder(QqGroupHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(QqGroupHolder holder, View itemView) {
        holder.qqText = (TextView) itemView.findViewById(R.id.oK);
    }

    private void bindEvents(QqGroupHolder holder, View itemView) {
    }

    private void bindState(QqGroupHolder holder, View itemView) {
    }

}
