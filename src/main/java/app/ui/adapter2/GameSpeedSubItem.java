/*
 * Variant of GameSpeedItem that swaps in layout K3 and a GameSpeedItemHolder, keeping the
 * inherited flag and header.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.GameSpeedItemHolder;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

public class GameSpeedSubItem extends GameSpeedItem {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.K3;
    }

    @Override
    public BaseViewHolder2<GameSpeedItemBean> getHolderForType(View view, int viewType) {
        GameSpeedItemHolder holder = new GameSpeedItemHolder(view, this);
        // The inherited tagVisible flag is passed as the holder's speed-enabled setting, read once
        // at creation.
        return holder.setSpeedEnabled(tagVisible)
                .setListener(header);
    }


}
