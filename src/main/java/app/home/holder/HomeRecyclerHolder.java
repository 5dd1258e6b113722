/*
 * Hosts a nested horizontal list of recommendation cards inside one home row. The constructor
 * creates the card adapter and sets up the list once. Each bind swaps in the row's item list and
 * title info, then refreshes the whole adapter. AmwayCardAdapter uses one layout for every type
 * and makes a HomeAmwayHolder for each card.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import case_.try_.else_.adapter.BaseTitleAdapter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeAmwayItemBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeRecyclerHolder extends BaseViewHolder2<HomeItemBean> {

    @FindView(value = R.id.al)
    public CustomRecyclerView recyclerView;

    public AmwayCardAdapter cardAdapter;

    public HomeRecyclerHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // One adapter is created per holder and reused on every bind.
        cardAdapter = new AmwayCardAdapter();
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
        recyclerView.showLoadingHeaderWithWidth(3.0F);
    }

    @Override
    public void bind(HomeItemBean data, int position) {
        super.bind(data, position);
        cardAdapter.setItems(data.amwayWallDto.appCustomPlateItemDtoList);
        // titleBean is set before notifyDataSetChanged, so the rebound cards see the new title
        // info.
        cardAdapter.titleBean = data.amwayWallDto.customPlate;
        // This is a full refresh with no diffing, so every visible card is rebound.
        cardAdapter.notifyDataSetChanged();
    }

    public static class AmwayCardAdapter extends BaseTitleAdapter<HomeAmwayItemBean> {

        @Override
        public int getLayoutId(Context context, int type) {
            // The type is ignored, so all cards share one layout.
            return R.layout.F4;
        }

        @Override
        public BaseViewHolder2<HomeAmwayItemBean> getHolderForType(View itemView, int type) {
            return new HomeAmwayHolder(itemView, this);
        }
    }
}
