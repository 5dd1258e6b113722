/*
 * Joins the base view, ViewPager page-change listening and an int callback into one type.
 */
package app.view.base;

import androidx.viewpager.widget.ViewPager;

import app.view.BaseView;

import app.ui.callback2.IntCallback;

public interface PageChangeView
        extends BaseView, ViewPager.OnPageChangeListener, IntCallback {
}
