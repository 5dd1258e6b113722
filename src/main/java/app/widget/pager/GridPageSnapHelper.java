package app.widget.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.jaldenex.widget.pager.PagerGridLayoutManager;

/**
 * Snaps a PagerGridLayoutManager list to whole pages: a fling moves one page in its direction, a
 * slow release settles on the nearest page.
 */
public class GridPageSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).calculatePositionOffset(layoutManager.getPosition(targetView));
        }
        return new int[]{0, 0};
    }

    /**
     * The first shown item of the page nearest the current offset.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.findCurrentPage() * manager.getPageSize();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (child != null && manager.getPosition(child) >= first) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // The page the list starts from: the one whose start is at or before the offset.
        int start = manager.canScrollHorizontally()
                ? (manager.getPageWidth() > 0 ? manager.offsetX / manager.getPageWidth() : 0)
                : (manager.getPageHeight() > 0 ? manager.offsetY / manager.getPageHeight() : 0);
        int page = velocity > 0 ? start + 1 : start;
        page = Math.max(0, Math.min(manager.getPageCount() - 1, page));
        return page * manager.getPageSize();
    }
}
