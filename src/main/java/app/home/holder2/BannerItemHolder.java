/*
 * Shows the first custom plate item of a banner block as an image that opens that item when
 * tapped. The block's plate is stored as the holder's title bean.
 */
package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.message.SchemeNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

import com.garnorio.views.icon.RatioImageView;

import ken.android.view.FindView;

public class BannerItemHolder extends PlateBaseHolder<GameHomeItemDataBean> {

    @FindView(R.id.Xu)
    public RatioImageView bannerImage;

    public BannerItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // This is set once here rather than in bind, so the same ratio holds for every item the
        // holder is reused for.
        bannerImage.setRatio(360, 113);
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int dataIndex) {
        super.bind(bean, dataIndex);

        // Only the first list entry is shown; an empty list throws IndexOutOfBoundsException here.
        CustomPlateItemBean customPlateItemBean = bean.bannerDto.appCustomPlateItemDtoList.get(0).customPlateItem;

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(customPlateItemBean.pictureUrl)
                .into(bannerImage)
                .placeholderColor()
                .start();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The base class hook runs before navigation; it does nothing unless a subclass
                // overrides it.
                onItemClicked();
                SchemeNavigator.openPlateItem(view.getContext(), customPlateItemBean);
            }
        });

        setTitleBean(bean.bannerDto.customPlate);
    }
}
