/*
 * Binds a SearchRecommendListFragment by hand. The four item slots found in the root view become
 * its itemViews array in order, and the more view is assigned. A click on that view calls
 * onNextPage to show the next page of games. The state step does nothing.
 */
package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;

public class SearchRecommendListBinder {
    public SearchRecommendListBinder(SearchRecommendListFragment fragment, View view) {
        bindViews(fragment, view);
        bindClick(fragment, view);
        bindState(fragment, view);
    }

    private void bindViews(SearchRecommendListFragment fragment, View view) {
        fragment.itemViews = new View[]{view.findViewById(R.id.Ei), view.findViewById(R.id.Fi), view.findViewById(R.id.Gi), view.findViewById(R.id.Hi)};
        fragment.moreView = view.findViewById(R.id.Ii);
    }

    private void bindClick(final SearchRecommendListFragment fragment, View view) {
        view.findViewById(R.id.Ii).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onNextPage();
            }
        });
    }

    private void bindState(SearchRecommendListFragment fragment, View view) {
    }
}
