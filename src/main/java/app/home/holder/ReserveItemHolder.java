/*
 * Binds a game reservation row. The reserve view draws the item. A row click tracks the section
 * title through TitledHolder and opens the game page for the plate item's object id.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeTimeItemBean;
import cn.jaldenex.widget.home.HomeGameReserveItemView;

import ken.android.view.FindView;

public class ReserveItemHolder extends TitledHolder<HomeTimeItemBean> {

    @FindView(R.id.il)
    public HomeGameReserveItemView reserveView;

    public ReserveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final HomeTimeItemBean bean, int position) {
        super.bind(bean, position);
        reserveView.bindItem(bean);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs before navigation, and any exception it raises is caught in
                // trackTitleClick, so the page still opens.
                trackTitleClick();
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.customPlateItem.objectId));
            }
        });
    }
}
