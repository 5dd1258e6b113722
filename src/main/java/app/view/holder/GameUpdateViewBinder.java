/*
 * Assigns all eight GameUpdateHolder view fields from their ids. Both the click and rest steps are
 * empty, because the expand click is set inside bind and the holder has no ViewClick method.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class GameUpdateViewBinder {

    public GameUpdateViewBinder(GameUpdateHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(GameUpdateHolder holder, View view) {
        holder.iconView = view.findViewById(R.id.Jk);
        holder.nameView = view.findViewById(R.id.Lk);
        holder.sizeView = view.findViewById(R.id.Nk);
        holder.timeView = view.findViewById(R.id.Mk);
        holder.downloadButton = view.findViewById(R.id.Hk);
        holder.updateLogView = view.findViewById(R.id.Ik);
        holder.expandToggleView = view.findViewById(R.id.Gk);
        holder.expandArea = view.findViewById(R.id.Kk);
    }

    private void bindRest(GameUpdateHolder holder, View view) {
    }

    private void bindClick(final GameUpdateHolder holder, View view) {
    }
}
