package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class PraiseItemBinder {

    /**
     * Fills praiseView and downloadButton on the given HomeAmwayHolder from the item view.
     * The data and listener steps do nothing.
     */
    public PraiseItemBinder(HomeAmwayHolder repository, View itemView) {
        bindViews(repository, itemView);
        bindData(repository, itemView);
        bindListeners(repository, itemView);
    }

    private void bindViews(HomeAmwayHolder repository, View itemView) {
        repository.praiseView = itemView.findViewById(R.id.Qh);
        repository.downloadButton = itemView.findViewById(R.id.Sh);
    }

    private void bindListeners(HomeAmwayHolder repository, View itemView) {
    }

    private void bindData(HomeAmwayHolder repository, View itemView) {
    }

}
