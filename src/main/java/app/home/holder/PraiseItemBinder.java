package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class PraiseItemBinder {

    /**
     * Fills praiseLayout and downloadButton on the given TranslateRepository from the item view.
     * The data and listener steps do nothing.
     */
    public PraiseItemBinder(TranslateRepository repository, View itemView) {
        bindViews(repository, itemView);
        bindData(repository, itemView);
        bindListeners(repository, itemView);
    }

    private void bindViews(TranslateRepository repository, View itemView) {
        repository.praiseLayout = itemView.findViewById(R.id.Qh);
        repository.downloadButton = itemView.findViewById(R.id.Sh);
    }

    private void bindListeners(TranslateRepository repository, View itemView) {
    }

    private void bindData(TranslateRepository repository, View itemView) {
    }

}
