package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 分页标签栏。 Its layout and binding use it only as a LinearLayout.
 */
public class PagerBarLayout extends LinearLayout {

    public PagerBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
