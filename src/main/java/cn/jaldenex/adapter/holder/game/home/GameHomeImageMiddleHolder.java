/*
 * Shows one banner image for a home-page plate entry and opens that plate when it is tapped. The
 * constructor fixes the image ratio once. bind loads the first plate item's picture, sets a click
 * that runs the onItemClick hook and then PlateRouter, and stores the plate as the title bean.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

import com.garnorio.views.icon.RatioImageView;

import ken.android.view.FindView;

import app.core.helper.ImageLoader;
import app.core.helper.plate.PlateRouter;

public class GameHomeImageMiddleHolder extends GameHomeItemHolder<GameHomeItemDataBean> {

    @FindView(R.id.AF)
    public RatioImageView bannerImage;

    public GameHomeImageMiddleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // bannerImage is used right after super(...), so the @FindView field must already be
        // filled in by the base constructor.
        bannerImage.setRatio(360, 113);
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int position) {
        super.bind(bean, position);
        // Only the first entry of the list is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException before anything is shown.
        CustomPlateItemBean customPlateItem = bean.bannerDto.appCustomPlateItemDtoList.get(0).customPlateItem;
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .load(customPlateItem.pictureUrl)
                .into(bannerImage)
                .centerCrop()
                .start();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
                PlateRouter.openPlate(v.getContext(), customPlateItem);
            }
        });
        setTitleBean(bean.bannerDto.customPlate);
    }
}
