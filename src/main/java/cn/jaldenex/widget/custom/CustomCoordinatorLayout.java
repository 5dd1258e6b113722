package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 游戏详情页的外层 CoordinatorLayout。 Its layout and binding use it only as a CoordinatorLayout.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
