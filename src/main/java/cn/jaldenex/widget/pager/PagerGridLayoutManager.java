package cn.jaldenex.widget.pager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns cells, filled row by row. Orientation 1 places the
 * pages side by side and scrolls sideways, 0 stacks them and scrolls down. The page listener hears
 * which page became current and which one was left, once scrolling settles.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSelect(int pageIndex);

        void onPageUnselect(int pageIndex);
    }

    public int rows;
    public int columns;
    public int orientation;
    public int offsetX;
    public int offsetY;
    public int currentPage = -1;
    public PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public int getPageSize() {
        return rows * columns;
    }

    public int getPageCount() {
        return (getItemCount() + getPageSize() - 1) / getPageSize();
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /**
     * A wrap_content side takes the first item's size for each cell, so rows x that height.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if ((widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        View first = recycler.getViewForPosition(0);
        int cellWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / columns);
        first.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = heightMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightSpec)
                : first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(first);
        setMeasuredDimension(width, height);
    }

    /**
     * The rectangle of the item at position in scrolled-to-zero coordinates.
     */
    public Rect getItemRect(int position) {
        int page = position / getPageSize();
        int index = position % getPageSize();
        int cellWidth = getPageWidth() / columns;
        int cellHeight = getPageHeight() / rows;
        int left = getPaddingLeft() + (index % columns) * cellWidth;
        int top = getPaddingTop() + (index / columns) * cellHeight;
        if (orientation == HORIZONTAL) {
            left += page * getPageWidth();
        } else {
            top += page * getPageHeight();
        }
        return new Rect(left, top, left + cellWidth, top + cellHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = offsetY = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Keeps the offset inside the pages that are left, e.g. after items were removed.
        offsetX = Math.min(offsetX, getMaxOffsetX());
        offsetY = Math.min(offsetY, getMaxOffsetY());
        fill(recycler);
        notifyPage();
    }

    public int getMaxOffsetX() {
        return orientation == HORIZONTAL ? Math.max(0, (getPageCount() - 1) * getPageWidth()) : 0;
    }

    public int getMaxOffsetY() {
        return orientation == VERTICAL ? Math.max(0, (getPageCount() - 1) * getPageHeight()) : 0;
    }

    /**
     * Lays out again only the items whose cells meet the visible window.
     */
    public void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect window = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = getItemRect(i);
            if (!Rect.intersects(window, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, rect.left - offsetX, rect.top - offsetY, rect.right - offsetX, rect.bottom - offsetY);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(getMaxOffsetX(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(getMaxOffsetY(), offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPage();
        }
    }

    /**
     * The page whose start is nearest the current offset.
     */
    public int findCurrentPage() {
        if (orientation == HORIZONTAL) {
            return getPageWidth() > 0 ? Math.round(offsetX / (float) getPageWidth()) : 0;
        }
        return getPageHeight() > 0 ? Math.round(offsetY / (float) getPageHeight()) : 0;
    }

    public void notifyPage() {
        int page = findCurrentPage();
        if (page == currentPage) {
            return;
        }
        int previous = currentPage;
        currentPage = page;
        if (pageListener != null) {
            if (previous >= 0) {
                pageListener.onPageUnselect(previous);
            }
            pageListener.onPageSelect(page);
        }
    }

    /**
     * The distance from the current offset to the start of the page holding position, as {dx, dy}.
     */
    public int[] calculatePositionOffset(int position) {
        int page = position / getPageSize();
        if (orientation == HORIZONTAL) {
            return new int[]{page * getPageWidth() - offsetX, 0};
        }
        return new int[]{0, page * getPageHeight() - offsetY};
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = calculatePositionOffset(targetPosition);
        return new PointF(Math.signum(offset[0]), Math.signum(offset[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        int[] offset = calculatePositionOffset(position);
        offsetX = Math.max(0, Math.min(getMaxOffsetX(), offsetX + offset[0]));
        offsetY = Math.max(0, Math.min(getMaxOffsetY(), offsetY + offset[1]));
        requestLayout();
    }
}
