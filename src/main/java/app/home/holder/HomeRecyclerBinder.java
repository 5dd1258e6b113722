/*
 * Looks up the horizontal list view of a large-picture row by id and stores it on a
 * HomeRecyclerHolder2. The data and listener steps are empty.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class HomeRecyclerBinder {

    public HomeRecyclerBinder(HomeRecyclerHolder2 holder, View itemView) {
        bindViews(holder, itemView);
        bindData(holder, itemView);
        bindListeners(holder, itemView);
    }

    private void bindViews(HomeRecyclerHolder2 holder, View itemView) {
        holder.recyclerView = itemView.findViewById(R.id.Il);
    }

    private void bindListeners(HomeRecyclerHolder2 holder, View itemView) {
    }

    private void bindData(HomeRecyclerHolder2 holder, View itemView) {
    }

}
