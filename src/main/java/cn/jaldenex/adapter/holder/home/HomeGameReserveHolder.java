/*
 * Shows the game reservation entry as a horizontally scrolling nested list. The constructor
 * creates one HomeGameReserveAdapter per holder and attaches it with a horizontal
 * LinearLayoutManager and no item decoration. Each bind copies the timeline items and title bean
 * from timelineDto into that adapter and refreshes it, and the adapter inflates layout M4 with a
 * HomeGameReserveItemHolder for every entry.
 */
package cn.jaldenex.adapter.holder.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeRecommendItemAdapter;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeTimeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeGameReserveHolder extends BaseHolder<HomeItemBean> {

    public HomeGameReserveAdapter reserveAdapter;

    @FindView(R.id.Fj)
    public CustomRecyclerView recyclerView;

    public HomeGameReserveHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Built once per holder and reused on every bind, so bindData only swaps the data.
        reserveAdapter = new HomeGameReserveAdapter();
        recyclerView.setAdapter(reserveAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemDecoration(null);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        // Items and titleBean are both set before the refresh so the redraw sees this entry's data
        // in full.
        reserveAdapter.setItems(object.timelineDto.appCustomPlateItemDtoList);
        reserveAdapter.titleBean = object.timelineDto.customPlate;
        reserveAdapter.notifyDataSetChanged();
    }

    /**
     * Nested adapter for reservation cards; every view type gets layout M4 and the same holder
     * class.
     */
    public static class HomeGameReserveAdapter extends HomeRecommendItemAdapter<HomeTimeItemBean> {

        @Override
        public BaseHolder<HomeTimeItemBean> createHolder(View itemView, int viewType) {
            return new HomeGameReserveItemHolder(itemView, this);
        }

        @Override
        public int getLayoutId(Context context, int viewType) {
            return R.layout.M4;
        }
    }
}
