/*
 * Binds a TagPagerFragment by hand: the constructor assigns the horizontal scroll view found in
 * the root view to tagScroll. The data and state steps do nothing.
 */
package app.ui.tag2;

import android.view.View;
import android.widget.HorizontalScrollView;

import cn.jaldenex.R;

public class TagPagerViews{
    public TagPagerViews(TagPagerFragment fragment, View view) {
        bindViews(fragment, view);
        bindData(fragment, view);
        bindState(fragment, view);
    }

    private void bindViews(TagPagerFragment fragment, View view) {
        fragment.tagScroll = (HorizontalScrollView) view.findViewById(R.id.ab);
    }

    private void bindData(TagPagerFragment fragment, View view) {
    }

    private void bindState(TagPagerFragment fragment, View view) {
    }
}
