/*
 * Hosts a nested horizontal timeline list inside one home row. It is built like the recommendation
 * card row: a TimelineAdapter is made once in the constructor, refilled on each bind from the
 * row's timeline data, and fully refreshed. Each timeline entry is bound by a ReserveItemHolder.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import case_.try_.else_.adapter.BaseTitleAdapter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeTimeItemBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeTimelineHolder extends BaseViewHolder2<HomeItemBean> {

    @FindView(value = R.id.jl)
    public CustomRecyclerView recyclerView;

    public TimelineAdapter timelineAdapter;

    public HomeTimelineHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        timelineAdapter = new TimelineAdapter();
        recyclerView.setAdapter(timelineAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Unlike the card row, this list sets up no loading header.
        recyclerView.setDividerDrawable(null);
    }

    @Override
    public void bind(HomeItemBean data, int position) {
        super.bind(data, position);
        timelineAdapter.setItems(data.timelineDto.appCustomPlateItemDtoList);
        // Title info is set before the refresh, so the rebound entries read the new value.
        timelineAdapter.titleBean = data.timelineDto.customPlate;
        timelineAdapter.notifyDataSetChanged();
    }

    public static class TimelineAdapter extends BaseTitleAdapter<HomeTimeItemBean> {

        @Override
        public int getLayoutId(Context context, int type) {
            // The view type is ignored, so every timeline entry uses one layout.
            return R.layout.E5;
        }

        @Override
        public BaseViewHolder2<HomeTimeItemBean> getHolderForType(View itemView, int type) {
            return new ReserveItemHolder(itemView, this);
        }
    }
}
