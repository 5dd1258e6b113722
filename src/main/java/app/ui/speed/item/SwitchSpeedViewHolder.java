/*
 * Binds the basic switch speed row: the item id as the row tag, a rounded icon, the name and its
 * English form, and the speed button state. Tapping the row opens the switch speed page for the
 * bean.
 */
package app.ui.speed.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

import ken.android.view.FindView;

public class SwitchSpeedViewHolder extends BaseViewHolder2<SwitchSpeedItemBean> {

    @FindView(R.id.cj)
    public GameIconLayout gameIcon;
    @FindView(R.id.hj)
    public TextView nameText;
    @FindView(R.id.ej)
    public TextView nameEnText;
    @FindView(R.id.bb)
    public GameSpeedLayoutBtn speedButton;

    public SwitchSpeedViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(SwitchSpeedItemBean bean, int position) {
        super.bind(bean, position);
        // The tag holds the item id, so code that gets only the row view can match it to its item.
        itemView.setTag(bean.getId());
        //base
        ImageLoader.loadRoundedDefault(gameIcon.getIconView(), bean.getIcon());
        nameText.setText(bean.getName());
        nameEnText.setText(bean.getNameEn());
        //switch
        speedButton.bindSwitchItem(bean);
        // A new listener on every bind captures the current bean, so a recycled row never opens
        // the item it showed before.
        itemView.setOnClickListener(v -> IntentNavigator.openSwitchSpeed(getContext(), bean));
    }
}
