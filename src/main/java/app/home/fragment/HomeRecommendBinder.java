/*
 * Binds a HomeRecommendFragment's back-to-top image from the given view by id; its listener and
 * data steps do nothing.
 */
package app.home.fragment;

import android.view.View;

import cn.jaldenex.R;

public class HomeRecommendBinder {

    public HomeRecommendBinder(HomeRecommendFragment source, View view) {
        bindViews(source, view);
        bindListeners(source, view);
        bindData(source, view);
    }

    private void bindViews(HomeRecommendFragment source, View view) {
        // Uses the same id as the @FindView field.
        source.searchBackTop = view.findViewById(R.id.Tr);
    }

    private void bindListeners(HomeRecommendFragment source, View view) {

    }

    private void bindData(HomeRecommendFragment source, View view) {

    }
}
