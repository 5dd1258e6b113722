/*
 * Looks up the topic content TextView and stores it in TopicTextHolder's contentText. Event and
 * state binding, which the constructor calls after it, do nothing.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TopicTextBinder {

    public TopicTextBinder(TopicTextHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(TopicTextHolder holder, View itemView) {
        holder.contentText = (TextView) itemView.findViewById(R.id.Kg);
    }

    private void bindEvents(TopicTextHolder holder, View itemView) {
    }

    private void bindState(TopicTextHolder holder, View itemView) {
    }

}
