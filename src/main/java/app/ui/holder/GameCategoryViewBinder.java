/*
 * Fills a GameCategoryViewHolder's four view fields by looking each up in the item view with the
 * same IDs that the holder's FindView annotations name. The constructor then runs listener and
 * extra-view steps, which do nothing.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class GameCategoryViewBinder {

    public GameCategoryViewBinder(final GameCategoryViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindOtherViews(holder, view);
    }

    private void bindViews(final GameCategoryViewHolder holder, View view) {
        holder.iconView = view.findViewById(R.id.ee);
        holder.tagNameView = view.findViewById(R.id.fe);
        holder.gameNameView = view.findViewById(R.id.de);
        holder.gameCountView = view.findViewById(R.id.ce);
    }

    private void bindOtherViews(final GameCategoryViewHolder holder, View view) {
    }

    private void bindListeners(final GameCategoryViewHolder holder, View view) {
    }
}
