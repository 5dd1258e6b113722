/*
 * Shows the amway wall entry as a horizontally scrolling nested list. The constructor builds one
 * HomeAmwayWallAdapter per holder and wires it to the recycler with a horizontal
 * LinearLayoutManager, no item decoration and a spacing of 3.0. Each bind replaces the adapter's
 * items and title bean from amwayWallDto and refreshes it, and the nested adapter inflates layout
 * N3 with a HomeAmwayWallItemHolder for every entry.
 */
package cn.jaldenex.adapter.holder.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeRecommendItemAdapter;
import cn.jaldenex.bean.home.HomeAmwayItemBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeAmwayWallHolder extends BaseHolder<HomeItemBean> {

    public HomeAmwayWallAdapter wallAdapter;

    @FindView(R.id.wj)
    public CustomRecyclerView recyclerView;

    public HomeAmwayWallHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The adapter is created once here and reused by every later bind of this holder, so
        // bindData only swaps its data.
        wallAdapter = new HomeAmwayWallAdapter();
        recyclerView.setAdapter(wallAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemDecoration(null);
        recyclerView.setSpacing(3.0f);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        // Items and titleBean are both set before notifyDataSetChanged, so the refresh sees this
        // entry's list and title together.
        wallAdapter.setItems(object.amwayWallDto.appCustomPlateItemDtoList);
        wallAdapter.titleBean = object.amwayWallDto.customPlate;
        wallAdapter.notifyDataSetChanged();
    }

    /**
     * Nested adapter for the wall; every view type gets the same layout and holder class.
     */
    public static class HomeAmwayWallAdapter extends HomeRecommendItemAdapter<HomeAmwayItemBean> {

        @Override
        public BaseHolder<HomeAmwayItemBean> createHolder(View itemView, int viewType) {
            return new HomeAmwayWallItemHolder(itemView, this);
        }

        @Override
        public int getLayoutId(Context context, int viewType) {
            return R.layout.N3;
        }
    }
}
