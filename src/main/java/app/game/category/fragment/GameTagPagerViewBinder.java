/*
 * Assigns GameTagPagerFragment's scroll view field from an inflated view, using the same id as its
 * FindView annotation.
 */
package app.game.category.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;

import cn.jaldenex.R;

public class GameTagPagerViewBinder {

    /**
     * Views are bound first, then the data and listener steps run in that order.
     */
    public GameTagPagerViewBinder(GameTagPagerFragment fragment, View sourceView) {
        bindViews(fragment, sourceView);
        bindData(fragment, sourceView);
        bindListeners(fragment, sourceView);
    }

    private void bindViews(GameTagPagerFragment fragment, View sourceView) {
        fragment.scrollView = (HorizontalScrollView) sourceView.findViewById(R.id.ie);
    }

    private void bindListeners(GameTagPagerFragment fragment, View sourceView) {
        //dammy
    }

    private void bindData(GameTagPagerFragment fragment, View sourceView) {
        //dammy
    }

}
