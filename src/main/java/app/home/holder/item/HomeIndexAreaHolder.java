/*
 * Shows one index area entry as an image with a title, and opens the helper page built from that
 * entry when the row is tapped.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader.ImageRequestBuilder2;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.home.HomeIndexAreaItem;

import com.garnorio.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

/**
 * 查看游戏入口
 */
public class HomeIndexAreaHolder extends BaseViewHolder2<HomeIndexAreaItem> {

    @FindView(R.id.Mq)
    public RoundedCornersIconView icon;

    @FindView(R.id.QK)
    public TextView title;

    public HomeIndexAreaHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeIndexAreaItem areaItem, int position) {
        super.bind(areaItem, position);
        new ImageRequestBuilder2().context(getContext()).load(areaItem.img).into(icon).placeholderColor().start();

        // The title is made visible on every bind, so a reused row shows it even if it had been
        // hidden before.
        title.setVisibility(View.VISIBLE);
        title.setText(areaItem.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper bean is built at tap time from the entry captured at bind time, and a
                // later bind replaces this listener.
                GameHelperItemBean gameHelperItemBean = GameHelperItemBean.newInstance(areaItem);
                IntentNavigator.openHelperItem(getContext(), gameHelperItemBean);
            }
        });
    }
}
