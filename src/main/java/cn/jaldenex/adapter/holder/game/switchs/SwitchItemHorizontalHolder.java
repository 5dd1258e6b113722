/*
 * Binds one switch-speed item into a horizontal row. The icon, the two name lines and the speed
 * button all come from one SwitchSpeedItemBean, and tapping the row opens the switch speed screen
 * for that bean. Each bind overwrites the tag, the texts and the listener, so a recycled row keeps
 * nothing from its earlier item.
 */
package cn.jaldenex.adapter.holder.game.switchs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;

public class SwitchItemHorizontalHolder extends BaseHolder<SwitchSpeedItemBean> {

    @FindView(R.id.yh)
    public GameIconLayout iconLayout;
    @FindView(R.id.Ch)
    public TextView nameText;
    @FindView(R.id.Ah)
    public TextView nameEnText;
    @FindView(R.id.y9)
    public GameSpeedLayoutBtn speedBtn;

    public SwitchItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final SwitchSpeedItemBean switchSpeedItemBean, int position) {
        super.bind(switchSpeedItemBean, position);
        // The tag is replaced with the item id on every bind, so it always matches the bean now
        // shown.
        itemView.setTag(switchSpeedItemBean.getId());
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), switchSpeedItemBean.getIcon());
        nameText.setText(switchSpeedItemBean.getName());
        nameEnText.setText(switchSpeedItemBean.getNameEn());
        speedBtn.bindSwitchItem(switchSpeedItemBean);
        // A new listener is set on each bind and captures the final bean parameter, so a tap opens
        // the item bound last and not one the recycled row showed earlier.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openSwitchSpeed(getContext(), switchSpeedItemBean);
            }
        });
    }
}
