/*
 * Assigns the category view and title of a GameSpecialCategoryHolder using the same ids as its
 * @FindView fields. The two hooks after bindViews are empty.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.category.GameSpecialCategoryItemView;

public class GameSpecialCategoryViewFinder {
    public GameSpecialCategoryViewFinder(GameSpecialCategoryHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    private void bindViews(GameSpecialCategoryHolder target, View view) {
        // If the view under this id is not a GameSpecialCategoryItemView, the cast throws
        // ClassCastException.
        target.categoryView = (GameSpecialCategoryItemView) view.findViewById(R.id.Zi);
        target.titleView = (TextView) view.findViewById(R.id.aj);
    }

    private void initExtras(GameSpecialCategoryHolder target, View view) {
    }

    private void initCallbacks(GameSpecialCategoryHolder target, View view) {
    }
}
