/*
 * Assigns SearchHotFragment's keyword layout from the inflated root; the listener and style steps
 * that follow leave the fragment unchanged, so the grid gets no listener here.
 */
package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;

public class KeywordGridBinder {

    public KeywordGridBinder(SearchHotFragment fragment, View root) {
        bindGrid(fragment, root);
        initListeners(fragment, root);
        initStyles(fragment, root);
    }

    private void bindGrid(SearchHotFragment fragment, View root) {
        fragment.keywordLayout = root.findViewById(R.id.Ci);
    }

    private void initStyles(SearchHotFragment fragment, View root) {
    }

    private void initListeners(SearchHotFragment fragment, View root) {
    }
}
