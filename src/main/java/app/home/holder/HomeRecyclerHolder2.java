/*
 * Shows a horizontal list of large-picture plate items inside a home row. The adapter and list
 * settings are created once in the constructor. Each bind only swaps in the row's items and title
 * and refreshes the list.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.HomeLargeItemFactory;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class HomeRecyclerHolder2 extends BaseViewHolder2<HomeItemBean> {

    @FindView(R.id.Il)
    public CustomRecyclerView recyclerView;

    public HomeLargeItemFactory largeItemAdapter;

    public HomeRecyclerHolder2(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // Created once per holder and reused across binds, so scroll views of recycled rows share
        // no adapter.
        largeItemAdapter = new HomeLargeItemFactory();
        recyclerView.setAdapter(largeItemAdapter);
        // HORIZONTAL with reverse false lays items out left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
        // Sets no divider and a 10 dp gap between items.
        recyclerView.setDecorationOffsetDp(10.0F);
        recyclerView.showLoadingHeader();
        recyclerView.showFooterLoading();
    }

    @Override
    public void bind(HomeItemBean bean, int position) {
        super.bind(bean, position);
        // Items and titleBean are both set before notifyDataSetChanged, so the refresh sees
        // both.
        largeItemAdapter.setItems(bean.largerPicListDto.appCustomPlateItemDtoList);
        largeItemAdapter.titleBean = bean.largerPicListDto.customPlate;
        largeItemAdapter.notifyDataSetChanged();
    }
}
