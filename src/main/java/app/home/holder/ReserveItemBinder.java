/*
 * Looks up the reserve item view by id and stores it on a ReserveItemHolder. The data and listener
 * steps are empty.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class ReserveItemBinder {

    public ReserveItemBinder(ReserveItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindData(holder, itemView);
        bindListeners(holder, itemView);
    }

    private void bindViews(ReserveItemHolder holder, View itemView) {
        holder.reserveView = itemView.findViewById(R.id.il);
    }

    private void bindListeners(ReserveItemHolder holder, View itemView) {
    }

    private void bindData(ReserveItemHolder holder, View itemView) {
    }

}
