/*
 * Fills SwitchSpeedViewHolder's four view fields (icon, two names and the speed button) from the
 * ids its @FindView annotations name. It then runs the empty bindExtras and bindEvents hooks, in
 * that order.
 */
package app.ui.speed.item;

import android.view.View;

public class SwitchSpeedViewBinder {

    public SwitchSpeedViewBinder(SwitchSpeedViewHolder holder, View parent) {
        bindViews(holder, parent);
        bindExtras(holder, parent);
        bindEvents(holder, parent);
    }

    private void bindViews(SwitchSpeedViewHolder holder, View parent) {
        holder.gameIcon = parent.findViewById(cn.jaldenex.R.id.cj);
        holder.nameText = parent.findViewById(cn.jaldenex.R.id.hj);
        holder.nameEnText = parent.findViewById(cn.jaldenex.R.id.ej);
        holder.speedButton = parent.findViewById(cn.jaldenex.R.id.bb);
    }

    private void bindExtras(SwitchSpeedViewHolder holder, View parent) {
    }

    private void bindEvents(SwitchSpeedViewHolder holder, View parent) {
    }
}
