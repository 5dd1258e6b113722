/*
 * Pushes its content below the status bar by adding the status bar height to the top padding once
 * inflation finishes. It also records the pixel offset of the current page scroll.
 */
package cn.jaldenex.widget.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.util.StatusBarUtils;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomViewPager;

public class HomeViewPager extends CustomViewPager {

    public Drawable colorDrawable = null;
    public Drawable placeholder = null;
    public int scrollOffset = 0;
    public String label = "";

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = getResources().getDrawable(R.color.m0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This runs after inflation, so the top padding read here already includes the XML value.
        // For example, 8px of padding and a 24px status bar give 32px.
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Holds the pixel offset from the latest scroll callback, relative to the page at
        // position.
        scrollOffset = positionOffsetPixels;
    }

    public void setTitle(String title) {
    }
}
