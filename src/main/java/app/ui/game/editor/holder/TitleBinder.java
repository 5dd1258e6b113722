/*
 * Assigns the link TextView of an EditorLinkHolder by id. Of the three binding steps the
 * constructor runs in order, only the view step has a body.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TitleBinder {

    public TitleBinder(EditorLinkHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(EditorLinkHolder holder, View itemView) {
        holder.linkView = (TextView) itemView.findViewById(R.id.Qg);
    }

    private void bindEvents(EditorLinkHolder holder, View itemView) {
    }

    private void bindState(EditorLinkHolder holder, View itemView) {
    }

}
