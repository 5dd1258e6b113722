/*
 * Shows up to three helper entries of type HomeIndexAreaItem in one row of
 * GameDownloadHorizontalItemLayout slots. bind hides all slots, then shows and fills one per list
 * entry in order. The holder hands itself to each slot as its ItemClickListener and also sets a
 * whole-slot tap handler. Both paths end in onItemClick, which wraps the item as a
 * GameHelperItemBean and opens it.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameHelperListViewHolder extends BaseViewHolder2<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> implements GameDownloadHorizontalItemLayout.ItemClickListener<HomeIndexAreaItem> {
    @FindView(R.id.Bt)
    public GameDownloadHorizontalItemLayout firstItem;
    @FindView(R.id.Ct)
    public GameDownloadHorizontalItemLayout secondItem;
    @FindView(R.id.Dt)
    public GameDownloadHorizontalItemLayout thirdItem;

    public GameHelperListViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onItemClick(HomeIndexAreaItem homeIndexAreaItem) {
        GameHelperItemBean bean = GameHelperItemBean.newInstance(homeIndexAreaItem);
        IntentNavigator.openHelperItem(getContext(), bean);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem> bean, int position) {
        super.bind(bean, position);
        // Resetting visibility first stops a recycled holder from still showing slots from a
        // longer earlier list, for example a third slot after a rebind with two entries.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);

        List<HomeIndexAreaItem> lists = bean.lists;
        // lists must be non-null. An empty list shows nothing, and only indexes 0 to 2 get a slot,
        // so a fourth entry is dropped.
        int size = lists.size();
        for (int index = 0; index < size; index++) {
            final HomeIndexAreaItem areaItem = lists.get(index);
            if (index == 0) {
                firstItem.setVisibility(View.VISIBLE);
                // Passing this gives the slot onItemClick as its ItemClickListener, the same
                // handler that the click listener below calls.
                firstItem.bindHomeIndexArea(areaItem, this);
                firstItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(areaItem);
                    }
                });
            } else if (index == 1) {
                secondItem.setVisibility(View.VISIBLE);
                secondItem.bindHomeIndexArea(areaItem, this);
                secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(areaItem);
                    }
                });
            } else if (index == 2) {
                thirdItem.setVisibility(View.VISIBLE);
                thirdItem.bindHomeIndexArea(areaItem, this);
                thirdItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(areaItem);
                    }
                });
            }
        }
    }
}
