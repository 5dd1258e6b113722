/*
 * Copies the title bar and inner list of a GridRecommendTypeViewHolder out of a root view by id
 * into its public fields. The constructor runs views, extras and listeners in order, and the last
 * two steps are empty.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GridRecommendTypeViewBinder {
    public GridRecommendTypeViewBinder(GridRecommendTypeViewHolder target, View source) {
        bindViews(target, source);
        bindExtras(target, source);
        bindListeners(target, source);
    }

    /**
     * HomeRecommendTypeTitleBar: [bA] -> titleBar
     * CustomRecyclerView: [aA] -> recyclerView
     */
    private void bindViews(GridRecommendTypeViewHolder target, View source) {
        target.titleBar = source.findViewById(R.id.bA);
        target.recyclerView = source.findViewById(R.id.aA);
    }

    private void bindExtras(GridRecommendTypeViewHolder target, View source) {
    }

    private void bindListeners(GridRecommendTypeViewHolder target, View source) {
    }
}
