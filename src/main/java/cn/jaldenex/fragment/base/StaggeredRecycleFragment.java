/*
 * Shows a vertical staggered grid with getSpanCount columns, a number subclasses must supply. On
 * each scroll the last visible position of every span is read, and the largest one is compared
 * with the final adapter position to decide when to call loadMore while more pages remain.
 */
package cn.jaldenex.fragment.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.presenter.common.PagedListModel;

public abstract class StaggeredRecycleFragment<Presenter extends PagedListModel, T> extends BaseRecycleFragment<Presenter, T, StaggeredGridLayoutManager> {

    /**
     * One slot per span, filled again by findLastVisibleItemPositions on every scroll.
     */
    public int[] lastPositions = new int[getSpanCount()];

    @Override
    public int getOrientation() {
        return StaggeredGridLayoutManager.VERTICAL;
    }

    private int findMaxPosition(int[] positions) {
        // Needs at least one entry; {12, 14, 13} gives 14.
        int maxPosition = positions[0];
        for (int position : positions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        layoutManager.findLastVisibleItemPositions(lastPositions);
        int maxLastPosition = findMaxPosition(lastPositions);
        if (hasMore && maxLastPosition == recyclerView.getAdapter().getItemCount() - 1) {
            loadMore();
        }
    }

    @Override
    public StaggeredGridLayoutManager createLayoutManager() {
        if (layoutManager != null) {
            return layoutManager;
        }

        return new StaggeredGridLayoutManager(getSpanCount(), getOrientation());
    }

}
