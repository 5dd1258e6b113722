/*
 * Binds the header's indicator by hand. The constructor finds the view with the indicator id in
 * the given root and stores it in the fragment's public field. The tab and listener steps do
 * nothing.
 */
package app.game.home;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

public class HomeHeaderIndicatorInjector {
    public HomeHeaderIndicatorInjector(GameHomeHeaderFragment fragment, View rootView) {
        initIndicator(fragment, rootView);
        initTabs(fragment, rootView);
        initListeners(fragment, rootView);
    }

    private void initIndicator(GameHomeHeaderFragment fragment, View rootView) {
        fragment.pagerIndicator = (GameHomePagerIndicator) rootView.findViewById(R.id.zh);
    }

    private void initTabs(GameHomeHeaderFragment fragment, View rootView) {
    }

    private void initListeners(GameHomeHeaderFragment fragment, View rootView) {
    }
}
