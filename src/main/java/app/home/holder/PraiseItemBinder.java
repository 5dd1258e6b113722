package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class PraiseItemBinder {

    /**
     * Fills praiseView and downloadButton on the given HomeAmwayHolder from the item view.
     * The data and listener steps do nothing.
     */
    public PraiseItemBinder(HomeAmwayHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindData(holder, itemView);
        bindListeners(holder, itemView);
    }

    private void bindViews(HomeAmwayHolder holder, View itemView) {
        holder.praiseView = itemView.findViewById(R.id.Qh);
        holder.downloadButton = itemView.findViewById(R.id.Sh);
    }

    private void bindListeners(HomeAmwayHolder holder, View itemView) {
    }

    private void bindData(HomeAmwayHolder holder, View itemView) {
    }

}
