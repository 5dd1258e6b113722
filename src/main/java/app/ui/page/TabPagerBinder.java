/*
 * Looks up the pager view by id in a content view and stores it in the given fragment's viewPager
 * field, running its binding steps in order from the constructor.
 */
package app.ui.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;

public class TabPagerBinder {

    public TabPagerBinder(TabPagerFragment fragment, View contentView) {
        bindViewPager(fragment, contentView);
        bindListeners(fragment, contentView);
        bindExtras(fragment, contentView);
    }

    private void bindViewPager(TabPagerFragment fragment, View contentView) {
        fragment.viewPager = (ViewPager) contentView.findViewById(R.id.Rv);
    }

    private void bindListeners(TabPagerFragment fragment, View contentView) {

    }

    private void bindExtras(TabPagerFragment fragment, View contentView) {

    }
}
