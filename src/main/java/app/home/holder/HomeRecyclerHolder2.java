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

    public HomeLargeItemFactory adapter2;

    public HomeRecyclerHolder2(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The nested horizontal list and its adapter are built once per holder, and bind only
        // swaps the data. This needs recyclerView to be set by the time super returns.
        adapter2 = new HomeLargeItemFactory();
        recyclerView.setAdapter(adapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(10.0F);
        recyclerView.showLoadingHeader();
        recyclerView.showFooterLoading();
    }

    @Override
    public void bind(HomeItemBean bean, int position) {
        super.bind(bean, position);
        // Items and titleBean are both set before notifyDataSetChanged, so the refresh sees
        // both.
        adapter2.setItems(bean.largerPicListDto.appCustomPlateItemDtoList);
        adapter2.titleBean = bean.largerPicListDto.customPlate;
        adapter2.notifyDataSetChanged();
    }
}
