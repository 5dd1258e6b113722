/*
 * Binds HomePagerFragment's search bar from the given view by id; its listener and data steps do
 * nothing.
 */
package app.home.fragment;

import android.view.View;

import cn.jaldenex.R;

public class HomeSearchBinder {

    public HomeSearchBinder(HomePagerFragment source, View view) {
        bindViews(source, view);
        bindListeners(source, view);
        bindData(source, view);
    }

    private void bindViews(HomePagerFragment source, View view) {
        source.searchLayout = view.findViewById(R.id.c0);
    }

    private void bindListeners(HomePagerFragment source, View view) {

    }

    private void bindData(HomePagerFragment source, View view) {

    }
}
