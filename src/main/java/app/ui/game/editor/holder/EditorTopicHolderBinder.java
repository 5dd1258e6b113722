/*
 * Assigns the title text view found by id in the item view to the EditorTopicHolder's field, with
 * the constructor running lookup, listener setup and data setup in that order.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class EditorTopicHolderBinder {

    public EditorTopicHolderBinder(EditorTopicHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(EditorTopicHolder holder, View itemView) {
        holder.titleView = (TextView) itemView.findViewById(R.id.Qg);
    }

    private void setListeners(EditorTopicHolder holder, View itemView) {
    }

    private void initData(EditorTopicHolder holder, View itemView) {
    }
}
