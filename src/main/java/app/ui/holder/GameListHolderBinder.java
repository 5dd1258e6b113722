/*
 * Fills four view fields of a GameInfoViewHolder2 (icon, name, recommend text and download button)
 * by looking each one up by id in the root view. The constructor calls the views, extras and
 * listeners steps in that order, and only the first step assigns anything.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

@SuppressWarnings("ALL")
public class GameListHolderBinder {

    public GameListHolderBinder(GameInfoViewHolder2 holder, View rootView) {
        bindViews(holder, rootView);
        bindExtras(holder, rootView);
        bindListeners(holder, rootView);
    }

    private void bindViews(GameInfoViewHolder2 holder, View rootView) {
        holder.gameIconView = rootView.findViewById(R.id.qk);
        holder.nameText = rootView.findViewById(R.id.sk);
        holder.recommendText = rootView.findViewById(R.id.rk);
        holder.downloadBtn = rootView.findViewById(R.id.pk);
    }

    private void bindExtras(GameInfoViewHolder2 holder, View rootView) {

    }

    private void bindListeners(GameInfoViewHolder2 holder, View rootView) {

    }
}
