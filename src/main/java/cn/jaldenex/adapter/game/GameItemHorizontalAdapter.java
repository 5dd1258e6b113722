/*
 * Configures and creates the horizontal game-row holders for a list of GameInfoAndTagBean items.
 * Callers set display flags, background resources, a callback and a fragment through chained
 * setters. createHolder then copies every one of them into each new GameItemHorizontalHolder,
 * which does the actual binding. All rows share one layout and one holder type.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import lib.core.game.callback.GameItemCallback;

public class GameItemHorizontalAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    /**
     * These display flags are read only in createHolder. A change made after the RecyclerView has
     * created holders reaches only holders created later, so set them before attaching the
     * adapter.
     */
    public boolean showDevRecommend = true;
    public boolean showVersionName = false;
    public boolean showRank = false;
    public boolean compactScore = false;
    public boolean showExtra = false;

    /**
     * Passed unchanged to each holder alongside showRank; it is 0 unless set.
     */
    public int rankOffset = 0;

    /**
     * 0 means no resource was set; both values are handed to the holder as they are.
     */
    public int backgroundRes = 0;
    public int backgroundResAlt = 0;

    /**
     * These stay null unless set, and the holder then receives null.
     */
    public GameItemCallback callback = null;

    public Fragment fragment = null;

    /**
     * Each setter stores its value and returns this so configuration can be chained, e.g. new
     * GameItemHorizontalAdapter().setShowRank(true).setRankOffset(3).
     */
    public GameItemHorizontalAdapter setShowDevRecommend(boolean showDevRecommend) {
        this.showDevRecommend = showDevRecommend;
        return this;
    }

    public GameItemHorizontalAdapter setShowVersionName(boolean showVersionName) {
        this.showVersionName = showVersionName;
        return this;
    }

    public GameItemHorizontalAdapter setShowRank(boolean showRank) {
        this.showRank = showRank;
        return this;
    }

    public GameItemHorizontalAdapter setCompactScore(boolean compactScore) {
        this.compactScore = compactScore;
        return this;
    }

    public GameItemHorizontalAdapter setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
        return this;
    }

    public GameItemHorizontalAdapter setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
        return this;
    }

    public GameItemHorizontalAdapter setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GameItemHorizontalAdapter setBackgroundResAlt(int backgroundResAlt) {
        this.backgroundResAlt = backgroundResAlt;
        return this;
    }

    public GameItemHorizontalAdapter setCallback(GameItemCallback callback) {
        this.callback = callback;
        return this;
    }

    public GameItemHorizontalAdapter setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View v, int viewType) {
        // The holder gets the adapter itself and then every field in turn, so each holder keeps a
        // snapshot of the settings current at its creation.
        return new GameItemHorizontalHolder(v, this)
                .setShowDevRecommend(showDevRecommend)
                .setShowVersionName(showVersionName)
                .setShowRank(showRank)
                .setRankOffset(rankOffset)
                .setShowExtra(showExtra)
                .setFragment(fragment)
                .setBackgroundRes(backgroundRes)
                .setBackgroundResAlt(backgroundResAlt)
                .setCallback(callback)
                .setCompactScore(compactScore);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // This is the same layout used by the default item rows of the search and speed-recommend
        // adapters, which also build GameItemHorizontalHolder.
        return R.layout.pa;
    }
}
