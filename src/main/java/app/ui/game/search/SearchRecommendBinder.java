/*
 * Binds a SearchRecommendFragment's views by hand: the constructor assigns the description
 * TextView and the content view found in the root view to the fragment's fields. The data and
 * state steps do nothing.
 */
package app.ui.game.search;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class SearchRecommendBinder {
    public SearchRecommendBinder(SearchRecommendFragment fragment, View view) {
        bindViews(fragment, view);
        bindData(fragment, view);
        bindState(fragment, view);
    }

    private void bindViews(SearchRecommendFragment fragment, View view) {
        fragment.descView = (TextView) view.findViewById(R.id.Li);
        fragment.contentView = view.findViewById(R.id.nu);
    }

    private void bindData(SearchRecommendFragment fragment, View view) {
    }

    private void bindState(SearchRecommendFragment fragment, View view) {
    }
}
