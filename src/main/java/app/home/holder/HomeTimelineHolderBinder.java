/*
 * Assigns HomeTimelineHolder.recyclerView from the root view, using the id on the holder's
 * @FindView field. The listener and data steps have empty bodies.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class HomeTimelineHolderBinder {

    public HomeTimelineHolderBinder(HomeTimelineHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeTimelineHolder holder, View rootView) {
        // The cast requires the view at this id to be a CustomRecyclerView.
        holder.recyclerView = (CustomRecyclerView) rootView.findViewById(R.id.jl);
    }

    private void setListeners(HomeTimelineHolder holder, View rootView) {
    }

    private void initData(HomeTimelineHolder holder, View rootView) {
    }
}
