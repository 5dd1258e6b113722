/*
 * Drives the mixed search result list, where each BaseBean reports its own view type and the
 * adapter maps that type to both a holder and a layout. Tag, more, empty, footer, assist-plug and
 * self-rendered ad rows each get a dedicated holder. TYPE_ITEM and any unlisted type fall through
 * to the game row, whose form depends on switchMode. The span style and the two more-listeners are
 * stored by chained setters and passed into holders only when those holders are created.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import base.ui.span.DrawableSpan;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameAssistPlugSearchHolder;
import cn.jaldenex.adapter.holder.game.GameAssistPlugSearchMoreHolder;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.adapter.holder.game.GameSearchItemTagHolder;
import cn.jaldenex.adapter.holder.game.GameSearchSelfRenderAdHolder;
import cn.jaldenex.adapter.holder.game.GameSearchTagMoreHolder;
import cn.jaldenex.adapter.holder.game.switchs.SwitchItemHorizontalHolder;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

public class GameSearchAdapter extends BaseViewAdapter<BaseBean> {

    /**
     * These values must match what BaseBean.getViewType returns for each row, since createHolder
     * and getLayoutId both switch on them.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TAG = 1;
    public static final int TYPE_TAG_MORE = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_ASSIST_PLUG = 4;
    public static final int TYPE_ASSIST_PLUG_MORE = 5;
    public static final int TYPE_FOOTER = 6;
    public static final int TYPE_SELF_RENDER_AD = 7;

    public DrawableSpan spanStyle;

    /**
     * 1 selects the switch-style row and its layout in both createHolder and getLayoutId. Any
     * other value, including the default 0, selects the standard horizontal game row.
     */
    public int switchMode;

    /**
     * Null until set; holders built earlier keep whichever listener was current when they were
     * created.
     */
    public GameSearchTagMoreHolder.OnTagMoreListener tagMoreListener = null;
    public GameAssistPlugSearchMoreHolder.OnAssistMoreListener assistMoreListener = null;

    public GameSearchAdapter setSpanStyle(DrawableSpan spanStyle) {
        this.spanStyle = spanStyle;
        return this;
    }

    public GameSearchAdapter setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
        return this;
    }

    public GameSearchAdapter setTagMoreListener(GameSearchTagMoreHolder.OnTagMoreListener tagMoreListener) {
        this.tagMoreListener = tagMoreListener;
        return this;
    }

    public GameSearchAdapter setAssistMoreListener(GameAssistPlugSearchMoreHolder.OnAssistMoreListener assistMoreListener) {
        this.assistMoreListener = assistMoreListener;
        return this;
    }

    @Override
    public BaseHolder createHolder(View v, int viewType) {
        switch (viewType) {
            case TYPE_TAG:
                return new GameSearchItemTagHolder(v, this)
                    .setSpanStyle(spanStyle);
            case TYPE_TAG_MORE:
                return new GameSearchTagMoreHolder(v, this)
                    .setMoreListener(tagMoreListener);
            case TYPE_EMPTY:
            // Empty and footer rows share EmptyHolder but inflate different layouts.
            case TYPE_FOOTER:
                return new EmptyHolder(v, this);
            case TYPE_ASSIST_PLUG:
                return new GameAssistPlugSearchHolder(v, this);
            case TYPE_ASSIST_PLUG_MORE:
                return new GameAssistPlugSearchMoreHolder(v, this).setMoreListener(
                    assistMoreListener
                );
            case TYPE_SELF_RENDER_AD:
                return new GameSearchSelfRenderAdHolder(v, this);
            default:
                // This check must stay in step with the one in getLayoutId, or a holder would be
                // bound to a layout built for the other row kind.
                if (switchMode == 1) {
                    return new SwitchItemHorizontalHolder(v, this);
                }
                // Search rows show tags and report a source key plus download and detail event
                // labels for statistics.
                return new GameItemHorizontalHolder(v, this)
                    .setShowTags(true)
                    .setStatistics("search_result", "搜索结果_列表_下载", "搜索结果_列表_游戏详情");
        }
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case TYPE_TAG:
                return R.layout.e4;
            case TYPE_TAG_MORE:
            // The two more-rows share a layout but are driven by different holders and listeners.
            case TYPE_ASSIST_PLUG_MORE:
                return R.layout.f4;
            case TYPE_EMPTY:
                return R.layout.y6;
            case TYPE_FOOTER:
                return R.layout.Da;
            case TYPE_ASSIST_PLUG:
                return R.layout.x6;
            case TYPE_SELF_RENDER_AD:
                return R.layout.z6;
            default:
                if (switchMode == 1) {
                    return R.layout.sb;
                }
                return R.layout.pa;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is no bounds check, so position must lie within dataList. The bean decides the
        // type, e.g. a bean returning 7 is shown as a self-rendered ad row.
        BaseBean item = dataList.get(position);
        return item.getViewType();
    }
}
