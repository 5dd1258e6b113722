/*
 * Loads the next page of a staggered grid when scrolling brings the adapter's last item into view
 * in any span.
 */
package app.ui.page;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.presenter.common.PagedListModel;

public abstract class StaggeredLoadMoreFragment<Presenter extends PagedListModel, T> extends RecyclerListFragment<Presenter, T, StaggeredGridLayoutManager> {
    /**
     * Sized from getSpanCount during construction; findLastVisibleItemPositions fills one entry
     * per span.
     */
    public int[] lastPositions = new int[getSpanCount()];

    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int position : positions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }

        return maxPosition;
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        layoutManager.findLastVisibleItemPositions(lastPositions);
        int maxPosition = findMaxPosition(lastPositions);
        // For example, with spans at 17 and 19 and 20 items, the max is 19, which equals 20 - 1,
        // so loadMore runs while hasMore is set.
        if (hasMore && maxPosition == recyclerView.getAdapter().getItemCount() - 1) {
            loadMore();
        }
    }

    @Override
    public StaggeredGridLayoutManager createLayoutManager() {
        return layoutManager != null ? layoutManager : new StaggeredGridLayoutManager(getSpanCount(), getColumnCount());
    }

    @Override
    public int getColumnCount() {
        // Passed as the orientation argument of the StaggeredGridLayoutManager constructor.
        return StaggeredGridLayoutManager.VERTICAL;
    }
}
