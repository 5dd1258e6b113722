/*
 * Lists games as a ranking, with layout K5 and GameRankViewHolder rows. Two flags, set before
 * holders are created, decide what each row's count line shows.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 游戏信息适配器
 */
public class GameRankAdapter extends ListPageAdapter<GameInfoAndTagBean> {

    public boolean bespeak = true;
    public boolean booster = false;

    public GameRankAdapter setBespeak(boolean bespeak) {
        this.bespeak = bespeak;
        return this;
    }

    public GameRankAdapter setBooster(boolean booster) {
        this.booster = booster;
        return this;
    }

    @Override
    public BaseViewHolder2<GameInfoAndTagBean> getHolderForType(View itemView, int viewType) {
        // The adapter's bespeak flag becomes the holder's showCount, and booster becomes the
        // holder's bespeak. The values are copied when the holder is built, so later setter calls
        // don't reach existing holders.
        return new GameRankViewHolder(itemView, this)
                .setShowCount(bespeak)
                .setBespeak(booster);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.K5;
    }
}
