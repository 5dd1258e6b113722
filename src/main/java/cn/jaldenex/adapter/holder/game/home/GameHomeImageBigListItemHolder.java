/*
 * Binds one entry of the large-picture list. The plate picture is loaded center-cropped into a
 * custom icon view, which also receives the whole entry. A click runs the inherited item hook and
 * then opens the entry's plate target.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;
import cn.jaldenex.widget.game.home.GameHomeImageBigListItemIcon;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.helper.PlateRouter;

public class GameHomeImageBigListItemHolder extends HomeItemHolder<GameHomeBigListItemBean> {

    @FindView(R.id.dg)
    public GameHomeImageBigListItemIcon iconView;

    public GameHomeImageBigListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameHomeBigListItemBean itemBean, int position) {
        // Held in a final local, so the listener opens the plate item from this bind.
        final CustomPlateItemBean item = itemBean.customPlateItem;
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(item.pictureUrl)
                .into(iconView)
                .centerCrop()
                .display();
        // bindItem runs after the load request and gets the full entry, so the icon view has both
        // the picture and the entry's data.
        iconView.bindItem(itemBean);
        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick();
                        PlateRouter.openPlate(v.getContext(), item);
                    }
                }
        );
    }
}
