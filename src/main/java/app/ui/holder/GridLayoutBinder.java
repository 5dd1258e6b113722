/*
 * Assigns the tag grid container of a GameTagViewHolder2 by id, then runs the extras and listener
 * steps; only that one view is looked up.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

public class GridLayoutBinder {


    public GridLayoutBinder(final GameTagViewHolder2 holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    private void bindViews(GameTagViewHolder2 holder, View view) {
        holder.tagContainer = (CustomGridLayout) view.findViewById(R.id.Tq);
    }

    private void bindListeners(GameTagViewHolder2 holder, View view) {
    }

    private void bindExtras(GameTagViewHolder2 holder, View view) {
    }
}
