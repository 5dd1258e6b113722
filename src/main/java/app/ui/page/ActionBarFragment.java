/*
 * A tab-pager page that keeps its toolbar inside its own page layout and styles it after the pager
 * is built: selected, with a transparent background and its right side selected.
 */
package app.ui.page;

import android.view.View;

import app.core.presenter.common.FragmentPager;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

public abstract class ActionBarFragment<Presenter extends FragmentPager> extends TabPagerFragment<Presenter> {

    @Override
    public int getToolbarLayoutRes() {
        // No separate toolbar layout is given here; the toolbar is looked up in the page layout in
        // onContentViewCreated instead.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k6;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Found after super has built the pager. setupToolbar needs toolbar assigned first.
        toolbar = (ActionBasicLayout) findView(R.id.eJ);
        setupToolbar();
        toolbar.setSelected(true);
        toolbar.setBackgroundColor(0);
        toolbar.setRightSelected(true);
    }
}
