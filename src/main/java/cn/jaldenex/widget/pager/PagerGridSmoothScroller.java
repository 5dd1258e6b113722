/*
 * Smooth-scrolls a RecyclerView at a speed taken from the paging config. When the layout manager
 * is a PagerGridLayoutManager, it asks the manager for the exact offset that brings the target
 * into place, then scrolls along both axes in one action.
 */
package cn.jaldenex.widget.pager;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.core.photo.pager.PagerGridConfig;

public class PagerGridSmoothScroller extends LinearSmoothScroller {

	public RecyclerView recyclerView;

	public PagerGridSmoothScroller(@NonNull RecyclerView recyclerView) {
		super(recyclerView.getContext());
		this.recyclerView = recyclerView;
	}

	@Override
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// Dividing by density dpi gives milliseconds per pixel. For example, a speed of 60 on a
		// 480 dpi screen gives 0.125 ms per pixel.
		return PagerGridConfig.getScrollSpeed() / displayMetrics.densityDpi;
	}

	@Override
	public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// With any other layout manager, the action is left as the base class set it.
		if (manager instanceof PagerGridLayoutManager) {
			int[] finalHS = ((PagerGridLayoutManager) manager).calculatePositionOffset(recyclerView.getChildAdapterPosition(targetView));
			int dx = finalHS[0];
			int dy = finalHS[1];
			// Duration follows the longer axis. For example, dx of -300 and dy of 120 give a
			// distance of 300 pixels.
			int finalDistance = Math.max(Math.abs(dx), Math.abs(dy));
			int time = calculateTimeForScrolling(finalDistance);
			// A zero time, as for a target already in place, leaves the action untouched.
			if (time > 0) {
				action.update(dx, dy, time, mDecelerateInterpolator);
			}
		}
	}
}
