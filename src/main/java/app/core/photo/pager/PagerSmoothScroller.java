/*
 * Smooth-scrolls a RecyclerView with its speed taken from PagerGridConfig. When the layout manager
 * is a PagerGridLayoutManager, the scroll distance comes from that manager's offset for the
 * target's adapter position rather than from the default alignment.
 */
package app.core.photo.pager;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.widget.pager.PagerGridLayoutManager;

public class PagerSmoothScroller extends LinearSmoothScroller {

	public RecyclerView recyclerView;

	public PagerSmoothScroller(@NonNull RecyclerView recyclerView) {
		super(recyclerView.getContext());
		this.recyclerView = recyclerView;
	}

	@Override
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// For example, 60 / 480 dpi = 0.125 ms per pixel, so a 400 px move takes 50 ms.
		return PagerGridConfig.getScrollSpeed() / displayMetrics.densityDpi;
	}

	@Override
	public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
		RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return;
		}
		if (layoutManager instanceof PagerGridLayoutManager){
			PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager)layoutManager;
			int[] offsets = pagerGridLayoutManager.calculatePositionOffset(this.recyclerView.getChildAdapterPosition(targetView));
			int dx = offsets[0];
			int dy = offsets[1];
			// The duration follows the longer axis, so a diagonal move is timed by its larger
			// component; a zero offset gives zero time, and then no update is made.
			int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
			if (time > 0) {
				action.update(dx, dy, time, mDecelerateInterpolator);
			}
		}
	}
}
