/*
 * Fills the titleView field of a GameSpecialViewHolder by looking up view je in the given root.
 * The constructor runs the views, extras and listeners steps in that order.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

@SuppressWarnings("ALL")
public class GameDownloadHolderBinder {

    public GameDownloadHolderBinder(GameSpecialViewHolder holder, View rootView) {
        bindViews(holder, rootView);
        bindExtras(holder, rootView);
        bindListeners(holder, rootView);
    }

    private void bindViews(GameSpecialViewHolder holder, View rootView) {
        holder.titleView = rootView.findViewById(R.id.je);
    }

    private void bindExtras(GameSpecialViewHolder holder, View rootView) {

    }

    private void bindListeners(GameSpecialViewHolder holder, View rootView) {

    }
}
