/*
 * Assigns the six view fields of GameCategoryNewFragment from an inflated view, using the same ids
 * as its FindView annotations.
 */
package app.game.category.fragment;

import android.view.View;

import cn.jaldenex.R;

public class GameCategoryNewViewBinder {

    /**
     * Views are bound first, then the data and listener steps follow in that order.
     */
    public GameCategoryNewViewBinder(GameCategoryNewFragment fragment, View sourceView) {
        bindViews(fragment, sourceView);
        bindData(fragment, sourceView);
        bindListeners(fragment, sourceView);
    }

    private void bindViews(GameCategoryNewFragment fragment, View sourceView) {
        // No casts are needed because findViewById is generic, so each result takes the type of
        // the field it is assigned to.
        fragment.drawerLayout = sourceView.findViewById(R.id.R9);
        fragment.contentLayout = sourceView.findViewById(R.id.av);
        fragment.moveImage = sourceView.findViewById(R.id.Fr);
        fragment.selectView = sourceView.findViewById(R.id.M3);
        fragment.titleView = sourceView.findViewById(R.id.RK);
        fragment.viewPager2 = sourceView.findViewById(R.id.Rv);
    }

    private void bindListeners(GameCategoryNewFragment fragment, View sourceView) {
        //dammy
    }

    private void bindData(GameCategoryNewFragment fragment, View sourceView) {
        //dammy
    }

}
