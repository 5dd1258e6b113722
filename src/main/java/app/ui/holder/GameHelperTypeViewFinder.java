/*
 * Assigns the single title TextView of a GameHelperTypeHolder by id. The two hooks after bindViews
 * are empty.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameHelperTypeViewFinder {

    public GameHelperTypeViewFinder(GameHelperTypeHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    private void bindViews(GameHelperTypeHolder target, View view) {
        // An absent id leaves titleView null, and bind would then fail when it sets the title.
        target.titleView = (TextView) view.findViewById(R.id.NK);
    }

    private void initExtras(GameHelperTypeHolder target, View view) {
    }

    private void initCallbacks(GameHelperTypeHolder target, View view) {
    }
}
