/*
 * Assigns the pager and indicator of a HomeImageCarouselFragment from the view's ids, matching its
 * FindView annotations. It wires no clicks and leaves carouselLayout, which only setCarouselLayout
 * sets, untouched.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselIndicator;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselPager;

public class ImageCarouselViewBinder {
    /**
     * Only bindViews changes the fragment; the other two calls add nothing.
     */
    public ImageCarouselViewBinder(final HomeImageCarouselFragment fragment, View source) {
        bindViews(fragment, source);
        bindClicks(fragment, source);
        bindNothing(fragment, source);
    }

    private void bindViews(HomeImageCarouselFragment fragment, View source) {
        fragment.carouselPager = (GameHomeImageCarouselPager) source.findViewById(R.id.Rv);
        fragment.carouselIndicator = (GameHomeImageCarouselIndicator) source.findViewById(R.id.Kh);
    }

    private void bindNothing(HomeImageCarouselFragment fragment, View source) {
    }

    private void bindClicks(HomeImageCarouselFragment fragment, View source) {
    }
}
