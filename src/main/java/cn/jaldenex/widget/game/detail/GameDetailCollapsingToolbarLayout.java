/*
 * Collapsing toolbar layout that, after each normal measure, overwrites the View's private minimum
 * height with a dimension resource plus the status bar height, using reflection.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util.StatusBarUtils;

import java.lang.reflect.Field;

/**
 * 游戏详情相关
 */
public class GameDetailCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public GameDetailCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Example: a 48px dimension and a 24px status bar give a minimum height of 72px.
            int height = getResources().getDimensionPixelOffset(R.dimen.I0) + StatusBarUtils.getInstance().statusBarHeight;
            // Writing the field directly sets the value without the extra requestLayout that
            // setMinimumHeight would issue from inside measure.
            Field field = View.class.getDeclaredField("mMinHeight");
            field.setAccessible(true);
            field.set(this, height);
        } catch (Exception e) {
            // If reflection fails, the error is only printed, and the measured size and the
            // previous minimum height stay as they were.
            e.printStackTrace();
        }
    }
}
