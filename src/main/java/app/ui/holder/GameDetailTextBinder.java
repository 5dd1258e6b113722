/*
 * Assigns the tag name and tag count text fields of a GameTagViewHolder from the given view by ID;
 * the listener and extra-view steps the constructor also calls are empty.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class GameDetailTextBinder {

    public GameDetailTextBinder( final GameTagViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindOtherViews(holder, view);
    }

    private void bindViews( final GameTagViewHolder holder, View view) {
        holder.tagNameText = view.findViewById(R.id.lL);
        holder.tagCountText = view.findViewById(R.id.mL);
    }

    private void bindOtherViews( final GameTagViewHolder holder, View view) {
    }

    private void bindListeners( final GameTagViewHolder holder, View view) {
    }
}
