/*
 * Adapter for ranked game rows: two display flags are set through the chained setters and handed
 * to each HomeRankingItemHolder as it is created.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeRankingAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    /**
     * Whether holders show the count text; true by default.
     */
    public boolean showCountText = true;

    /**
     * When true holders show the bespeak count, otherwise the booster count.
     */
    public boolean bespeakMode = false;

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View itemView, int viewType) {
        // The flags are read only when a holder is created, so they must be set before the list is
        // laid out; holders already created keep the values they got.
        return new HomeRankingItemHolder(itemView, this)
                .applyCountStyle(showCountText)
                .setBespeakMode(bespeakMode);
    }

    public HomeRankingAdapter setShowCountText(boolean showCountText) {
        this.showCountText = showCountText;
        return this;
    }

    public HomeRankingAdapter setBespeakMode(boolean bespeakMode) {
        this.bespeakMode = bespeakMode;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.S4;
    }
}
