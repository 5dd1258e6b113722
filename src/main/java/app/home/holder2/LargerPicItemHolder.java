/*
 * Shows the first plate item of a large-picture block as an image with a title and a description.
 * A tap records a title click and then opens the item. The block's plate is stored as the holder's
 * title bean at the end of bind.
 */
package app.home.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import app.image.ImageLoader;
import app.message.SchemeNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

import ken.android.view.FindView;

public class LargerPicItemHolder extends TitledHolder<GameHomeItemDataBean> {

    @FindView(R.id.Fh)
    public ImageView icon;
    @FindView(R.id.Gh)
    public TextView titleView;
    @FindView(R.id.Eh)
    public TextView descText;

    public LargerPicItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int dataIndex) {
        super.bind(bean, dataIndex);

        // Only the first entry is shown; an empty list throws IndexOutOfBoundsException.
        CustomPlateItemBean customPlateItemBean = bean.largerPicDto.appCustomPlateItemDtoList.get(0).customPlateItem;

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(customPlateItemBean.pictureUrl)
                .into(icon)
                .placeholderColor()
                .start();

        titleView.setText(customPlateItemBean.title);
        descText.setText(customPlateItemBean.descr);

        // The listener captures the plate item from this bind, so a recycled row opens the item it
        // shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackTitleClick();
                SchemeNavigator.openPlateItem(view.getContext(), customPlateItemBean);
            }
        });

        setTitleBean(bean.largerPicDto.customPlate);
    }
}
