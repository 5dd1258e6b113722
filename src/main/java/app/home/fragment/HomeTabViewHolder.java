/*
 * Binds the count and container views of a HomeVideoHeaderFragment from the given view by id; its
 * listener and data steps do nothing.
 */
package app.home.fragment;

import android.view.View;

import cn.jaldenex.R;

public class HomeTabViewHolder {

    public HomeTabViewHolder(HomeVideoHeaderFragment source, View view) {
        bindViews(source, view);
        bindListeners(source, view);
        bindData(source, view);
    }

    private void bindViews(HomeVideoHeaderFragment source, View view) {
        source.mCountView = view.findViewById(R.id.Tl);
        source.mContainerView = view.findViewById(R.id.Sl);
    }

    private void bindListeners(HomeVideoHeaderFragment source, View view) {

    }

    private void bindData(HomeVideoHeaderFragment source, View view) {

    }
}
