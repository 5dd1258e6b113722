/*
 * Fills the view fields of GameCategoryLabelFragment from an inflated view, using the same ids as
 * the fragment's FindView annotations.
 */
package app.game.category.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameCategoryLabelViewBinder {

    /**
     * Views are bound first so that later steps can use the fields; the data and listener steps
     * run afterwards.
     */
    public GameCategoryLabelViewBinder(GameCategoryLabelFragment fragment, View sourceView) {
        bindViews(fragment, sourceView);
        bindData(fragment, sourceView);
        bindListeners(fragment, sourceView);
    }

    private void bindViews(GameCategoryLabelFragment fragment, View sourceView) {
        // The casts assume these ids resolve to a FrameLayout and a TextView; any other view type
        // throws a ClassCastException.
        fragment.container = (FrameLayout) sourceView.findViewById(R.id.Aq);
        fragment.titleView = (TextView) sourceView.findViewById(R.id.cK);
    }

    private void bindListeners(GameCategoryLabelFragment fragment, View sourceView) {
        //dammy
    }

    private void bindData(GameCategoryLabelFragment fragment, View sourceView) {
        //dammy
    }

}
