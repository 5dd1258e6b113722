/*
 * Shows the first item of a large-picture plate as a center-cropped picture with a title and a
 * description. A click runs the inherited item hook and then opens that item's plate target. The
 * plate's own title bean is applied last, after the views and the listener are set.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.HomeItemHolder;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.helper.PlateRouter;

public class GameHomeImageBigHolder extends HomeItemHolder<GameHomeItemDataBean> {

    @FindView(R.id.bg)
    public ImageView imageView;
    @FindView(R.id.cg)
    public TextView titleView;
    @FindView(R.id.ag)
    public TextView descView;

    public GameHomeImageBigHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameHomeItemDataBean itemBean, int position) {
        super.bindData(itemBean, position);
        // Only element 0 is shown, and an empty list throws IndexOutOfBoundsException here, so the
        // plate must carry at least one item.
        final CustomPlateItemBean item = itemBean.largerPicDto.appCustomPlateItemDtoList.get(0).customPlateItem;

        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(item.pictureUrl)
                .into(imageView)
                .centerCrop()
                .display();

        titleView.setText(item.title);
        descView.setText(item.descr);

        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inherited hook runs before routing, so the shared click handling
                        // happens before the new screen opens.
                        onItemClick();
                        PlateRouter.openPlate(v.getContext(), item);
                    }
                }
        );
        // The header comes from the plate itself, not from the item that is shown.
        setTitleBean(itemBean.largerPicDto.customPlate);
    }
}
