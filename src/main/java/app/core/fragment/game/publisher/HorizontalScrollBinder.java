/*
 * Stores GamePublisherTypePagerFragment's tab scroll view in the fragment's public field. The
 * listener and extra steps add nothing. The same id appears in the fragment's @FindView
 * annotation.
 */
package app.core.fragment.game.publisher;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the views of {@link GamePublisherPagerFragment}.
 */
public class HorizontalScrollBinder {

    public HorizontalScrollBinder(GamePublisherPagerFragment fragment, View view) {
        bindScrollView(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindScrollView(GamePublisherPagerFragment fragment, View view) {
        fragment.tabScrollView = view.findViewById(R.id.game_publisher_tab_scroll);
    }

    private void bindListeners(GamePublisherPagerFragment fragment, View view) {
    }

    private void bindExtras(GamePublisherPagerFragment fragment, View view) {
    }
}
