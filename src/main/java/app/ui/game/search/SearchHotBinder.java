package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

/**
 * Binds GameSearchHotFragment by hand. Only keywordLayout is set, and the data and state steps
 * do nothing.
 */
public class SearchHotBinder {
    public SearchHotBinder(GameSearchHotFragment fragment, View view) {
        bindViews(fragment, view);
        bindData(fragment, view);
        bindState(fragment, view);
    }

    private void bindViews(GameSearchHotFragment fragment, View view) {
        fragment.keywordLayout = (GameSearchHotKeywordLayout) view.findViewById(R.id.Wi);
    }

    private void bindData(GameSearchHotFragment fragment, View view) {
    }

    private void bindState(GameSearchHotFragment fragment, View view) {
    }
}
