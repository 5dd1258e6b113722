/*
 * Shows GameInfoAndTagBean items in one fixed layout, each bound by a GameRecommendHolder created
 * with this adapter; the view type passed to either method is never read.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.GameRecommendHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoTransientItemFactory extends ListPageAdapter<GameInfoAndTagBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.H4;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View itemView, int viewType) {
        return new GameRecommendHolder(itemView, this);
    }

}
