/*
 * Shows a list of comment items under a large header whose text shrinks while a white toolbar
 * background fades in as the list scrolls. onCreate registers the fragment as a listener on the
 * application instance. initView styles the toolbar and installs a ScrollDrawable as the list
 * background. onRecyclerViewCreated adds the header and converts the two text-size figures from dp
 * to pixels. onRecyclerScrolled then passes each vertical delta to the drawable and recomputes the
 * toolbar alpha and the header text size from the top offset of the first child.
 */
package cn.jaldenex.fragment.amway_wall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.util.view.DisplayUtil;

import box.core.drawable.ScrollDrawable;
import box.core.presenter.amway.AmwayWallPresenter;
import box.core.widget.header.HeaderView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.amway_wall.AmwayWallListAdapter;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class AmwayWallFragment extends RecycleFragment<AmwayWallPresenter, CommentItemBean> {
    public HeaderView headerView;

    /**
     * Pixel size from 25 dp, set in onRecyclerViewCreated. It is the header text size while the
     * first child's top is 0; scrolling makes the size smaller than this.
     */
    public float minTextSize;
    /**
     * Pixels from 7 dp: the most the header text shrinks, reached when the first child's top
     * equals minus the header height.
     */
    public float textSizeRange;

    public ScrollDrawable scrollTracker;

    @Override
    public String getFragmentName() {
        return "AmwayWallFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AmApplication.instance.addListener(this);
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        return new AmwayWallListAdapter();
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        toolbar.setTitleColor(LibApplication.instance.getResources().getColorStateList(R.color.H1));
        toolbar.setup();

        recyclerView.setItemSpacing(5.0F);
        recyclerView.setEmptyView(null);

        // Kept in a field so onRecyclerScrolled can pass every dy to it; the field is only
        // assigned here, so initView has to run before any scroll callback.
        scrollTracker = new ScrollDrawable(LibApplication.instance.getResources().getDrawable(R.drawable.i5));
        recyclerView.setBackgroundDrawable(scrollTracker);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);

        headerView = new HeaderView(activity);
        headerView.setText(presenter.getHeaderText());

        recyclerView.addHeaderView(headerView);

        // onRecyclerScrolled reads both values, so they stay zero until this callback has run.
        minTextSize = DisplayUtil.getInstance().dp2px(25.0F);
        textSizeRange = DisplayUtil.getInstance().dp2px(7.0F);
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);

        scrollTracker.onScroll(dy);

        // The header offset is only measured while adapter position 0 is on screen; once it has
        // scrolled past, the header text is simply hidden.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            View firstChildView = layoutManager.getChildAt(0);
            // Fade the toolbar in while the header scrolls out of view
            if (headerView.getHeaderHeight() + firstChildView.getTop() >= 0) {
                // Example: header height 200 and child top -100 give 100*255/200 = 127 in integer
                // math, a half-opaque white. Top 0 gives 0, fully transparent, and top -200 gives
                // 255.
                int alpha = Math.abs(firstChildView.getTop()) * 255 / headerView.getHeaderHeight();
                toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // With the same numbers the size is minTextSize minus half of textSizeRange, that
                // is the 25 dp size less 3.5 dp. At top -200 it bottoms out at 18 dp.
                headerView.setTextSize(minTextSize + textSizeRange * firstChildView.getTop() / headerView.getHeaderHeight());
                headerView.setTextVisible(true);
                toolbar.setTitleVisible(true);
                toolbar.setDividerVisible(true);
            } else {
                toolbar.setBackgroundColor(Color.WHITE);
                headerView.setTextVisible(false);
                toolbar.setTitleVisible(false);
                toolbar.setDividerVisible(false);
            }
        } else {
            headerView.setTextVisible(false);
        }
    }
}
