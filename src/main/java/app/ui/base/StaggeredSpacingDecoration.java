/*
 * Spacing-only decoration for StaggeredGridLayoutManager: each child gets a bottom gap and left
 * and right gaps of spacing, converted from dp to pixels on every call. The first column's left
 * edge and the last column's right edge instead use firstColumnLeft and lastColumnRight, taken as
 * pixels with no conversion. Header views get spacing on both sides. setSpanCount must be given a
 * non-zero count before layout, because the column tests take the span index modulo spanCount.
 */
package app.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DisplayHelper;

import cn.jaldenex.widget.recycler.header.HeaderLayout;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    public float spacing = 0;
    public int spanCount = 0;
    public int lastColumnRight = 0;
    public int firstColumnLeft = 0;

    public StaggeredSpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    public StaggeredSpacingDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Children must be laid out by a StaggeredGridLayoutManager, or this cast throws
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        int spacing = DisplayHelper.getInstance().dpToPx(this.spacing);

        if (view instanceof HeaderLayout) {
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            // The span index is the column the layout manager placed the item in, not its adapter
            // position; with spanCount 3, index 0 takes firstColumnLeft, index 2 takes
            // lastColumnRight and index 1 takes spacing on both sides.
            int position = staggeredLayoutParams.getSpanIndex();
            if (position % spanCount == 0) {
                outRect.left = firstColumnLeft;
                outRect.right = spacing;
            } else if (position % spanCount == spanCount - 1) {
                outRect.left = spacing;
                outRect.right = lastColumnRight;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }
        outRect.bottom = spacing;
    }

    public StaggeredSpacingDecoration setFirstColumnLeft(int firstColumnLeft) {
        this.firstColumnLeft = firstColumnLeft;
        return this;
    }

    public StaggeredSpacingDecoration setLastColumnRight(int lastColumnRight) {
        this.lastColumnRight = lastColumnRight;
        return this;
    }
}
