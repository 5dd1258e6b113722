/*
 * Assigns the pager indicator and ad pager of a HomeAdPagerFragment from the view's ids, matching
 * its FindView annotations; it registers no clicks.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import com.garnorio.widget.custom.CustomViewPager;

public class AdPagerViewBinder {
    /**
     * Only bindViews changes the fragment; the other two calls add nothing.
     */
    public AdPagerViewBinder(final HomeAdPagerFragment fragment, View source) {
        bindViews(fragment, source);
        bindClicks(fragment, source);
        bindNothing(fragment, source);
    }

    private void bindViews(HomeAdPagerFragment fragment, View source) {
        fragment.pagerIndicator = (GameHomePagerIndicator) source.findViewById(R.id.jh);
        fragment.adPager = (CustomViewPager) source.findViewById(R.id.Rv);
    }

    private void bindNothing(HomeAdPagerFragment fragment, View source) {
    }

    private void bindClicks(HomeAdPagerFragment fragment, View source) {
    }
}
