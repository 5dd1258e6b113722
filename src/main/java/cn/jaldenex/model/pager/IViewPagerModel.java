/*
 * Base pager view contract that combines the core model type with ViewPager page-change and
 * item-click listening.
 */
package cn.jaldenex.model.pager;

import androidx.viewpager.widget.ViewPager;

import lib.common.listener.ItemClickListener;

import app.core.model.IBaseModel;

public interface IViewPagerModel extends IBaseModel, ViewPager.OnPageChangeListener, ItemClickListener {
}
