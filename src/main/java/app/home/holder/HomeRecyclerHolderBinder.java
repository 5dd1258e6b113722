/*
 * Assigns HomeRecyclerHolder.recyclerView from the root view, using the same id as the holder's
 * @FindView. The listener and data steps do nothing.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class HomeRecyclerHolderBinder {

    public HomeRecyclerHolderBinder(HomeRecyclerHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeRecyclerHolder holder, View rootView) {
        // The cast assumes the view at this id is a CustomRecyclerView.
        holder.recyclerView = (CustomRecyclerView) rootView.findViewById(R.id.al);
    }

    private void setListeners(HomeRecyclerHolder holder, View rootView) {
    }

    private void initData(HomeRecyclerHolder holder, View rootView) {
    }
}
