/*
 * Fills EditorStringHolder's textView field by id for cases without annotation injection. The
 * constructor also calls event and state binding, which are empty.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class SubtitleBinder {

    public SubtitleBinder(EditorStringHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(EditorStringHolder holder, View itemView) {
        holder.textView = (TextView) itemView.findViewById(R.id.ah);
    }

    private void bindEvents(EditorStringHolder holder, View itemView) {
    }

    private void bindState(EditorStringHolder holder, View itemView) {
    }

}
