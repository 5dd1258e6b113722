/*
 * Finds the title bar and the list view in a row view by id and stores them on an
 * AuxiliaryToolViewHolder's fields; the listener and data steps are empty, so only these two
 * lookups run.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class TitleBarRecyclerInjector {

    public TitleBarRecyclerInjector(AuxiliaryToolViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(AuxiliaryToolViewHolder holder, View view) {
        holder.titleBar = view.findViewById(R.id.bA);
        holder.recyclerView = view.findViewById(R.id.aA);
    }

    private void bindListeners(AuxiliaryToolViewHolder holder, View view) {
    }

    private void bindData(AuxiliaryToolViewHolder holder, View view) {
    }
}
