/*
 * Supplies the layout manager, spacing and paging trigger for list pages: a grid when getSpanCount
 * is positive, otherwise a linear manager whose smooth scroll has a capped duration. Scroll events
 * from the base class's listener reach onListScrolled, which asks for the next page once the last
 * row is completely in view.
 */
package app.ui.page;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.core.presenter.common.PagedListModel;

import cn.jaldenex.widget.recycler.CustomRecyclerView;

/**
 * <p>
 * 页面父类
 * 封装了
 * {@link #listAdapter} {@link #items}
 */
public abstract class LinearListFragment<Presenter extends PagedListModel, T> extends RecyclerListFragment<Presenter, T, LinearLayoutManager> {
    @Override
    public LinearLayoutManager createLayoutManager() {
        // The base class stores the result in layoutManager, so a later call hands back that same
        // instance instead of building a new one.
        if (layoutManager != null) {
            return layoutManager;
        }
        // The span count chooses the kind of manager; getColumnCount is passed as the orientation,
        // so the default 1 gives a vertical list.
        if (getSpanCount() > 0) {
            return new GridLayoutManager(getContext(), getSpanCount(), getColumnCount(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        }
        return new LinearLayoutManager(getContext(), getColumnCount(), false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // A failure inside a layout pass is caught and printed rather than propagated out
                // of layout.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
                    @Override
                    public int calculateTimeForScrolling(int distance) {
                        // Distances over 3000 pixels are timed as 3000, so a jump of 9000 pixels
                        // takes as long as one of 3000.
                        return super.calculateTimeForScrolling(distance > 3000 ? 3000 : distance);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Uses the field, which holds this same manager once onContentViewCreated
                        // has stored it.
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setDividerEnabled(false);
        //去除默认间距
        recyclerView.setDecorationOffsetPx(0);
    }

    @Override
    public void onListScrolled(RecyclerView view, int dx, int dy) {
        // Example: with 20 rows, once row 19 is completely visible the next page is requested;
        // loadMore ignores repeats while a request is still running.
        if (hasMore) {
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            //可显示最后一项
            if (lastVisiblePosition == view.getAdapter().getItemCount() - 1) {
                loadMore();
            }
        }
    }

    @Override
    public int getColumnCount() {
        //默认竖直方向
        return 1;
    }

    @Override
    public int getSpanCount() {
        //不采用Grid表格
        return 0;
    }

    @Override
    public void scrollToPositionWithOffset(int index, int offset) {
        // Replaces the base class's empty version, since a linear manager offers a scroll with an
        // offset.
        layoutManager.scrollToPositionWithOffset(index, offset);
    }


}
