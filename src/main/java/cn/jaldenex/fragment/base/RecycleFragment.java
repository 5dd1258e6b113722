/*
 * Shows a vertical list, or a grid when getSpanCount is above zero, on top of
 * BaseRecycleFragment's paging. A new page is requested when the last adapter position becomes
 * fully visible while more pages remain. The layout manager is built once and then reused, and its
 * smooth scroll has a capped duration. The base divider and decoration offset are switched off
 * once the view is created.
 */
package cn.jaldenex.fragment.base;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.presenter.common.PagedListModel;

public abstract class RecycleFragment<Presenter extends PagedListModel, T> extends BaseRecycleFragment<Presenter, T, LinearLayoutManager> {

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: with 31 adapter positions, loadMore fires when position 30 is fully visible and
        // hasMore is true; loadMore's own guard stops repeats while a request is pending.
        if (hasMore && layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void scrollToPosition(int position, int offset) {
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Returns the stored manager on later calls, so the same instance is kept.
        if (layoutManager != null) {
            return layoutManager;
        }

        if (getSpanCount() > 0) {
            // GridLayoutManager extends LinearLayoutManager, so it fits the Manager type; the
            // default span count of 0 selects the linear branch.
            return new GridLayoutManager(getContext(), getSpanCount(), getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        } else {
            return new LinearLayoutManager(getContext(), getOrientation(), false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        // Exceptions thrown during layout are printed and swallowed, so a bad
                        // layout pass does not end the app.
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(activity) {
                        @Override
                        public int calculateTimeForScrolling(int dx) {
                            // Cap the distance so long jumps do not scroll for too long
                            dx = dx > 3000 ? 3000 : dx;
                            // A 9000 px distance is timed as if it were 3000 px; shorter distances
                            // keep their normal time.
                            return super.calculateTimeForScrolling(dx);
                        }

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // The direction comes from the stored layoutManager field, which is
                            // this manager once initView has stored it.
                            return layoutManager.computeScrollVectorForPosition(targetPosition);
                        }
                    };
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);
                }
            };
        }
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);

        // Runs after initView's defaults, so the 0.5 dp offset and divider set there are turned
        // off for these lists.
        recyclerView.setDividerEnabled(false);
        recyclerView.setDecorationOffsetPx(0);
    }

}
