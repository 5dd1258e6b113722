package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the discover page's image carousel; HomeImageCarouselFragment sets its adapter,
 * page transformer and page limit.
 */
public class GameHomeImageCarouselPager extends ViewPager {

    public GameHomeImageCarouselPager(Context context) {
        super(context);
    }

    public GameHomeImageCarouselPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
