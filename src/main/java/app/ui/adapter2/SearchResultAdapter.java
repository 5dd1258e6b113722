/*
 * Search page adapter over mixed BaseBean items: each item's own view type picks a layout and a
 * holder class from the TYPE_ constants, so the two switches must stay paired case by case.
 * Callbacks and a span set through the chained setters are handed to the matching holders only
 * when those holders are created. Types without a case fall back to a layout and holder chosen by
 * mode.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;
import app.ui.holder.AdViewHolder;
import app.ui.holder.GameListHolder;
import app.ui.holder.GameSearchAssistHolder;
import app.ui.holder.ItemClickHolder;
import app.ui.holder.NativeAdHolder;
import app.ui.holder.SearchTagViewHolder;
import app.ui.holder.SimpleClickHolder;
import app.ui.speed.item.SwitchSpeedViewHolder;
import text.span.DrawableImageSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;

/**
 * 搜索页面
 */
public class SearchResultAdapter extends ListPageAdapter<BaseBean> {

    /**
     * These values serve as item view types, and TYPE_EMPTY is also the mode tested in the
     * fallback branches; each must stay unique to remain a valid case label.
     */
    public static final int TYPE_DEFAULT = 4;
    public static final int TYPE_LOAD = 5;
    public static final int TYPE_SEARCH_GAME = 6;

    public static final int TYPE_GAME_DETAIL = 7;
    public static final int TYPE_GAME_TAG = 8;

    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_HOTTEST = 2;
    public static final int TYPE_NEWEST = 3;
    public static final int TYPE_NONE = 0;

    /**
     * Both start as null and are passed to holders unchanged, so set them before TYPE_LOAD or
     * TYPE_HOTTEST rows are created.
     */
    public SimpleClickHolder.SimpleClickCallback switchState = null;
    public ItemClickHolder.ItemClickCallback loadState = null;

    /**
     * Compared only against TYPE_EMPTY; any other value, including the default 0, selects the game
     * list fallback.
     */
    public int mode;
    public DrawableImageSpan emptyState;

    public SearchResultAdapter setSwitchState(SimpleClickHolder.SimpleClickCallback switchState) {
        this.switchState = switchState;
        return this;
    }

    public SearchResultAdapter setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Notifies only the removed row so the list can animate it; position must be inside items, or
     * List.remove throws IndexOutOfBoundsException.
     */
    public void removeItemAnimated(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public SearchResultAdapter setEmptyState(DrawableImageSpan emptyState) {
        this.emptyState = emptyState;
        return this;
    }

    public SearchResultAdapter setLoadState(ItemClickHolder.ItemClickCallback loadState) {
        this.loadState = loadState;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case TYPE_DEFAULT:
                return R.layout.m7;
            case TYPE_GAME_DETAIL:
                return R.layout.o7;
            case TYPE_LOAD:
            case TYPE_HOTTEST:
                // TYPE_LOAD and TYPE_HOTTEST share this layout but get different holders and
                // callbacks below.
                return R.layout.X4;
            case TYPE_NEWEST:
                return R.layout.n7;
            case TYPE_SEARCH_GAME:
                return R.layout.a8;
            case TYPE_EMPTY:
                return R.layout.W4;
            case TYPE_GAME_TAG:
                return R.layout.p7;
        }
        // Example: view type 0 (TYPE_NONE) with mode 1 gets this layout and, below, a
        // SwitchSpeedViewHolder; with mode 0 it gets the game list layout and holder.
        if (mode == TYPE_EMPTY) {
            return R.layout.P8;
        }
        return R.layout.M7;
    }

    @Override
    public BaseViewHolder2 getHolderForType(View itemView, int viewType) {
        switch (viewType) {
            case TYPE_DEFAULT:
                return new GameSearchAssistHolder(itemView, this);
            case TYPE_GAME_DETAIL:
                return new AdViewHolder(itemView, this);
            case TYPE_LOAD:
                return new ItemClickHolder(itemView, this)
                        .setCallback(loadState);
            case TYPE_HOTTEST:
                return new SimpleClickHolder(itemView, this)
                        .setCallback(switchState);
            case TYPE_EMPTY:
                return new SearchTagViewHolder(itemView, this)
                        .setListener(emptyState);
            case TYPE_NEWEST:
            // These two types use different layouts but share TextViewHolder.
            case TYPE_SEARCH_GAME:
                return new TextViewHolder(itemView, this);
            case TYPE_GAME_TAG:
                return new NativeAdHolder(itemView, this);
        }
        if (mode == TYPE_EMPTY) {
            return new SwitchSpeedViewHolder(itemView, this);
        }
        return new GameListHolder(itemView, this)
                .setTitleVisible(true)
                .setDividerVisible(true)
                .setTexts("search_result", "搜索结果_列表_下载", "搜索结果_列表_游戏详情");
    }
}
