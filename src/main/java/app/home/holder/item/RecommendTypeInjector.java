/*
 * Finds the title bar and the list view in a row view by id and stores them on a
 * GameInfoListViewHolder's fields; the listener and data steps are empty, so only these two
 * lookups run.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class RecommendTypeInjector {

    public RecommendTypeInjector(GameInfoListViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(GameInfoListViewHolder holder, View view) {
        holder.titleBar = view.findViewById(R.id.bA);
        holder.recyclerView = view.findViewById(R.id.aA);
    }

    private void bindListeners(GameInfoListViewHolder holder, View view) {
    }

    private void bindData(GameInfoListViewHolder holder, View view) {
    }
}
