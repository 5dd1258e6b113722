/*
 * Fills the count and sort views of an EditorTitleHolder by id and makes the two sort views call
 * sortAscending and sortDescending.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class EditorTitleBinder {

    public EditorTitleBinder(EditorTitleHolder holder, View root) {
        bindViews(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }

    private void bindViews(EditorTitleHolder holder, View root){
        holder.countView = (TextView) root.findViewById(R.id.Jg);
        holder.ascendingView = root.findViewById(R.id.Gg);
        holder.descendingView = root.findViewById(R.id.Hg);
    }

    private void bindClicks(EditorTitleHolder holder, View root) {
        // The listeners look up views by the same ids used in bindViews, so they sit on
        // ascendingView and descendingView.
        root.findViewById(R.id.Gg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sortAscending();
            }
        });
        root.findViewById(R.id.Hg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sortDescending();
            }
        });
    }

    private void bindExtras(EditorTitleHolder holder, View root) {

    }
}
