/*
 * Adds a title toolbar to the pager fragment: after the base view setup it finds the toolbar and
 * runs setupToolbar on it. It then marks the toolbar and its right side selected and gives it a
 * transparent background (colour 0).
 */
package cn.jaldenex.fragment.base;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import app.core.presenter.pager.PagerPresenter;

public abstract class ViewPagerTitleFragment<Presenter extends PagerPresenter> extends ViewPagerFragment<Presenter> {

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar = (ActionBasicLayout) findView(R.id.fO);
        setupToolbar();
        toolbar.setSelected(true);
        toolbar.setBackgroundColor(0);
        toolbar.setRightSelected(true);
    }

    @Override
    public int getTitleLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.s5;
    }
}
