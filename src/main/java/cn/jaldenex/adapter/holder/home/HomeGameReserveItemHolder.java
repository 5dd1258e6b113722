/*
 * Binds one reservation card: the view draws the item, and a click reports the title stat and
 * opens the game detail page for the item's objectId.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeTimeItemBean;
import cn.jaldenex.widget.home.HomeGameReserveItemView;

import ken.android.view.FindView;

import core.app.helper.route.ActionRouter;

public class HomeGameReserveItemHolder extends HomeItemHolder<HomeTimeItemBean> {

    @FindView(R.id.Ej)
    public HomeGameReserveItemView reserveView;

    public HomeGameReserveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final HomeTimeItemBean object, int position) {
        super.bindData(object, position);
        // The whole bean is handed to the custom view, which decides what it shows.
        reserveView.bindData(object);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportTitleClick();
                // objectId from customPlateItem is used as the game id, converted to a string.
                ActionRouter.openGameDetail(getContext(), String.valueOf(object.customPlateItem.objectId));
            }
        });
    }
}
