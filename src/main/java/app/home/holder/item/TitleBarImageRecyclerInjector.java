/*
 * Finds the title bar, the icon and the list view in a row view by id and stores them on a
 * RecommendTypeListViewHolder's fields; the listener and data steps are empty, so only these three
 * lookups run.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.ImageView;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class TitleBarImageRecyclerInjector {

    public TitleBarImageRecyclerInjector(RecommendTypeListViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(RecommendTypeListViewHolder holder, View view) {
        holder.titleBar = view.findViewById(R.id.bA);
        holder.icon = view.findViewById(R.id.Cr);
        holder.recyclerView = view.findViewById(R.id.aA);
    }

    private void bindListeners(RecommendTypeListViewHolder holder, View view) {
    }

    private void bindData(RecommendTypeListViewHolder holder, View view) {
    }
}
