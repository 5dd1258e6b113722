/*
 * Binds a SearchHistoryFragment's views by hand: the constructor finds the keyword layout and the
 * empty view in the given root view and assigns them to the fragment's public fields. The data and
 * state steps do nothing.
 */
package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

public class SearchHistoryBinder {
    public SearchHistoryBinder(SearchHistoryFragment fragment, View view) {
        bindViews(fragment, view);
        bindData(fragment, view);
        bindState(fragment, view);
    }

    private void bindViews(SearchHistoryFragment fragment, View view) {
        fragment.historyLayout = (GameSearchHotKeywordLayout) view.findViewById(R.id.yi);
        fragment.emptyView = view.findViewById(R.id.xi);
    }

    private void bindData(SearchHistoryFragment fragment, View view) {
    }

    private void bindState(SearchHistoryFragment fragment, View view) {
    }
}
