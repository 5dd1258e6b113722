/*
 * Shows the today-top entry as a horizontal list of large pictures. One HomeGameTodayTopAdapter is
 * created in the constructor and reused, and each bind replaces its items and title bean from
 * largerPicListDto and refreshes it.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.HomeGameTodayTopAdapter;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeTodayTopHolder extends BaseHolder<HomeItemBean> {

    public HomeGameTodayTopAdapter topAdapter;

    @FindView(R.id.ck)
    public CustomRecyclerView recyclerView;

    public HomeTodayTopHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        topAdapter = new HomeGameTodayTopAdapter();
        recyclerView.setAdapter(topAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemDecoration(null);
        // Edge spacing of 10.0 pads the ends; with fling disabled and snapping enabled, a swipe
        // settles on a single item instead of coasting.
        recyclerView.setEdgeSpacing(10.0f);
        recyclerView.disableFling();
        recyclerView.enableSnap();
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        // Items and titleBean are set before notifyDataSetChanged so the refresh sees both.
        topAdapter.setItems(object.largerPicListDto.appCustomPlateItemDtoList);
        topAdapter.titleBean = object.largerPicListDto.customPlate;
        topAdapter.notifyDataSetChanged();
    }
}
