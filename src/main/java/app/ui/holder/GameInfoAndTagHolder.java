/*
 * Shows a game's rounded icon and name from a GameInfoAndTagBean. A tap on one selectable child
 * view is sent to the same click handling as a tap on the whole item.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameInfoAndTagHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.Zd)
    public ImageView iconView;
    @FindView(R.id.ae)
    public TextView nameView;

    public GameInfoAndTagHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }


    /**
     * The raw number is a resource id. Clicks on that view are routed into onItemClick unchanged.
     */
    @ViewClick(2131297070)
    public void onSelectClick(View v) {
        onItemClick(v);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);

        // The icon URL is read through item.game.versionInfo, so both must be non-null for every
        // bound item.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.game.versionInfo.icon)
                .into(iconView)
                .roundedDefault()
                .start();

        nameView.setText(item.game.name);
    }
}
