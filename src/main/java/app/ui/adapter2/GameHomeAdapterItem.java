/*
 * Adapter for the game home feed, where each GameHomeItemDataBean carries one of several optional
 * payloads. getItemViewType picks a TYPE_ code from the first non-null payload, getLayoutId maps
 * that code to a layout and getHolderForType to a matching holder. Several holders are given the
 * inherited fragmentManager at creation, so it must be set before the list lays out; a bean with
 * no known payload becomes TYPE_DEFAULT and shows the fallback x8 layout with a TextViewHolder.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.holder.BaseBeanHolder;
import app.home.holder2.BannerItemHolder;
import app.home.holder2.CarouselHolder;
import app.home.holder2.ClassifiedPlugHolder;
import app.home.holder2.GameClassifiedHolder;
import app.home.holder2.GameItemHolder;
import app.home.holder2.HomeBannerHolder;
import app.home.holder2.HomeTitleHolder;
import app.home.holder2.HorizontalPicHolder;
import app.home.holder2.LargerPicItemHolder;
import app.home.holder2.NavCardHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

import app.util.DisplayHelper;

/**
 * 首页数据适配器
 */
public class GameHomeAdapterItem extends ListPageAdapter<GameHomeItemDataBean> {

    /**
     * These codes are shared by the three methods below and must stay distinct; TYPE_DEFAULT has
     * no case of its own and takes the default branches.
     */
    public static final int TYPE_SLIDE = 0; // 轮播
    public static final int TYPE_GAME_TAG = 1; // 游戏标签组
    public static final int TYPE_CLASSIFIED_PLUG = 2;
    public static final int TYPE_GAME_INFO_PLUG = 3;
    public static final int TYPE_OTHER_PLUG = 4; // 其他插件
    public static final int TYPE_HORIZONTAL_PIC = 5;
    public static final int TYPE_BG_PIC = 6;
    public static final int TYPE_LARGER_PIC = 7;
    public static final int TYPE_CLASSIFIED = 8;
    public static final int TYPE_BANNER = 9; // 轮播
    public static final int TYPE_BOTTOM = 10; // 底部
    public static final int TYPE_TITLE = 11; // 标题
    public static final int TYPE_HORIZONTAL_TITLE = 12; // 无边距
    public static final int TYPE_LINE = 13;
    public static final int TYPE_DEFAULT = 14;

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case TYPE_SLIDE:
                return R.layout.A4;
            case TYPE_GAME_TAG:
                return R.layout.J4;
            // The two plug types share one layout and one holder class; the holder is told which
            // of the two it is through setViewType.
            case TYPE_CLASSIFIED_PLUG:
            case TYPE_OTHER_PLUG:
                return R.layout.s4;
            // Game-info plug rows reuse layout M7, the same layout GameInfoTagItem uses for its
            // rows.
            case TYPE_GAME_INFO_PLUG:
                return R.layout.M7;
            case TYPE_CLASSIFIED:
                return R.layout.p4;
            case TYPE_BANNER:
                return R.layout.h8;
            case TYPE_BOTTOM:
                return R.layout.m4;
            case TYPE_HORIZONTAL_PIC:
                return R.layout.z4;
            case TYPE_BG_PIC:
                return R.layout.q4;
            case TYPE_LARGER_PIC:
                return R.layout.x4;
            // Both title types share a layout; the horizontal variant differs only by the zero
            // title padding set in getHolderForType.
            case TYPE_TITLE:
            case TYPE_HORIZONTAL_TITLE:
                return R.layout.G5;
            case TYPE_LINE:
                return R.layout.X7;
            default:
                return R.layout.x8;
        }
    }

    @Override
    public BaseViewHolder2 getHolderForType(View view, int viewType) {
        switch (viewType) {
            case TYPE_SLIDE:
                // The slide, tag, classified-plug, classified, horizontal-picture and
                // background-picture holders all receive fragmentManager as it stands at this
                // moment.
                return new CarouselHolder(view, this)
                        .attachFragmentManager(fragmentManager);
            case TYPE_GAME_TAG:
                return new NavCardHolder(view, this)
                        .attachFragmentManager(fragmentManager);
            case TYPE_CLASSIFIED_PLUG:
            case TYPE_OTHER_PLUG:
                return new ClassifiedPlugHolder(view, this)
                        .attachFragmentManager(fragmentManager)
                        .setViewType(viewType);
            case TYPE_GAME_INFO_PLUG:
                return new GameItemHolder(view, this);
            case TYPE_CLASSIFIED:
                GameClassifiedHolder holder = new GameClassifiedHolder(view, this);
                return holder.attachFragmentManager(fragmentManager);
            case TYPE_BANNER:
                return new BannerItemHolder(view, this);
            case TYPE_BOTTOM:
                return new TextViewHolder(view, this);
            case TYPE_HORIZONTAL_PIC:
                return new HorizontalPicHolder(view, this)
                        .attachFragmentManager(fragmentManager)
                        .setViewType(viewType);
            case TYPE_BG_PIC:
                return new HomeBannerHolder(view, this)
                        .attachFragmentManager(fragmentManager)
                        .setViewType(viewType);
            case TYPE_LARGER_PIC:
                return new LargerPicItemHolder(view, this);
            case TYPE_TITLE:
                return new HomeTitleHolder(view, this);
            case TYPE_HORIZONTAL_TITLE:
                return new HomeTitleHolder(view, this)
                        .setTitlePadding(0);
            case TYPE_LINE:
                // A divider row built from the generic BaseBeanHolder: 13 dp padding on both
                // sides, none on top, 7 dp below, filled with colour p1 and 7.75 dp high, each
                // size passed through dpToPx.
                return new BaseBeanHolder(view, this)
                        .setItemPadding(
                                DisplayHelper.getInstance().dpToPx(13.0F),
                                0,
                                DisplayHelper.getInstance().dpToPx(13.0F),
                                DisplayHelper.getInstance().dpToPx(7.0F))
                        .setItemImageResource(R.color.p1)
                        .setItemHeight(DisplayHelper.getInstance().dpToPx(7.75F));
            default:
                return new TextViewHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this fixed order and the first non-null payload wins; for example a
        // bean holding both gameInfo and bannerDto becomes TYPE_GAME_INFO_PLUG (3), not
        // TYPE_BANNER (9), so reordering the checks changes how such beans are shown.
        GameHomeItemDataBean bean = items.get(position);
        // Stays TYPE_DEFAULT (14) when every payload is null, which both switches send to their
        // default branch.
        int viewType = TYPE_DEFAULT;
        if (bean.gameInfo != null) {
            viewType = TYPE_GAME_INFO_PLUG;
        } else if (bean.gameTagDto != null) {
            viewType = TYPE_GAME_TAG;
        } else if (bean.classifiedPlugCardDto != null) {
            viewType = TYPE_CLASSIFIED_PLUG;
        } else if (bean.bannerDto != null) {
            viewType = TYPE_BANNER;
        } else if (bean.line != null) {
            viewType = TYPE_LINE;
        } else if (bean.horizontalTitleBean != null) {
            viewType = TYPE_HORIZONTAL_TITLE;
        } else if (bean.titleBean != null) {
            viewType = TYPE_TITLE;
        } else if (bean.bottom != null) {
            viewType = TYPE_BOTTOM;
        } else if (bean.selectedClassifiedDto != null) {
            viewType = TYPE_CLASSIFIED;
        } else if (bean.largerPicDto != null) {
            viewType = TYPE_LARGER_PIC;
        } else if (bean.bgPicPlugCardDto != null) {
            viewType = TYPE_BG_PIC;
        } else if (bean.horizontalPicPlugCardDto != null) {
            viewType = TYPE_HORIZONTAL_PIC;
        } else if (bean.appFindSlideDto != null) {
            viewType = TYPE_SLIDE;
        }
        return viewType;
    }
}
