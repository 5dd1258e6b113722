/*
 * Binds one big-list entry. Its plate picture is loaded into a custom icon view, and that view
 * also receives the whole entry. A tap records a title click and then opens the plate item.
 */
package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import app.image.ImageLoader;
import app.message.SchemeNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;
import cn.jaldenex.widget.game.home.GameHomeImageBigListItemIcon;

import ken.android.view.FindView;

public class BigListItemHolder extends TitledHolder<GameHomeBigListItemBean> {

    @FindView(R.id.Hh)
    public GameHomeImageBigListItemIcon iconView;

    public BigListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameHomeBigListItemBean bigListItemBean, int dataIndex) {
        // The plate item is read once here and captured by the click listener below, so a tap
        // opens the item from the latest bind.
        CustomPlateItemBean customPlateItemBean = bigListItemBean.customPlateItem;
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(customPlateItemBean.pictureUrl)
                .into(iconView)
                .placeholderColor()
                .start();

        iconView.setListItemBean(bigListItemBean);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is tracked before the plate item is opened.
                trackTitleClick();
                SchemeNavigator.openPlateItem(view.getContext(), customPlateItemBean);
            }
        });
    }
}
