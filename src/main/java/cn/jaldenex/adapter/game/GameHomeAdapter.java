/*
 * Builds the game home feed from GameHomeItemDataBean rows, each carrying at most one meaningful
 * payload field. getItemViewType picks the row type from whichever payload is non-null.
 * onCreateHolder and getLayoutId then map that type to a holder and a layout, and both switches
 * use the constants declared below. Several holders receive the base adapter's fragment at
 * creation, so it must be set before rows are built.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import base.util.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.LineHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeCategoryHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeHorizontalHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageBigHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageBigListHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageCarouselHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageHasBgHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeImageMiddleHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeItemHorizontalHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeTagListHolder;
import cn.jaldenex.adapter.holder.game.home.GameHomeTitleHolder;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

public class GameHomeAdapter extends BaseViewAdapter<GameHomeItemDataBean> {

    // 轮播
    public static final int CAROUSEL_TYPE = 0;
    // 游戏标签
    public static final int TAG_LIST_TYPE = 1;
    // 游戏分类
    public static final int CLASSIFIED_TYPE = 2;
    // 游戏信息
    public static final int GAME_ITEM_TYPE = 3;
    //  横向列表
    public static final int HORIZONTAL_LIST_TYPE = 4;
    // 大图列表
    public static final int BIG_LIST_TYPE = 5;
    // 带背景列表
    public static final int HAS_BG_TYPE = 6;
    // 大图
    public static final int BIG_IMAGE_TYPE = 7;
    // 分类
    public static final int CATEGORY_TYPE = 8;
    // 横幅
    public static final int BANNER_TYPE = 9;
    // 底部
    public static final int BOTTOM_TYPE = 10;
    // 标题
    public static final int TITLE_TYPE = 11;
    // 水平 标题
    public static final int HORIZONTAL_TITLE_TYPE = 12;
    // 分隔线
    public static final int LINE_TYPE = 13;
    // 占位
    public static final int EMPTY_TYPE = 14;

    @Override
    public BaseHolder onCreateHolder(View view, int viewType) {
        switch (viewType) {
            case CAROUSEL_TYPE: return new GameHomeImageCarouselHolder(view,this).setFragment(fragment);
            case TAG_LIST_TYPE: return new GameHomeTagListHolder(view,this).setFragment(fragment);
            case CLASSIFIED_TYPE:
            // Both types share one holder class. The type is passed on so the holder can set
            // padding according to which of the two it is.
            case HORIZONTAL_LIST_TYPE: return new GameHomeHorizontalHolder(view,this).setFragment(fragment).applyPositionPadding(viewType);
            case GAME_ITEM_TYPE: return new GameHomeItemHorizontalHolder(view,this);
            case BIG_LIST_TYPE: return new GameHomeImageBigListHolder(view,this).setFragment(fragment).applyPositionPadding(viewType);
            case HAS_BG_TYPE: return new GameHomeImageHasBgHolder(view,this).setFragment(fragment).applyPositionPadding(viewType);
            case BIG_IMAGE_TYPE: return new GameHomeImageBigHolder(view,this);
            case CATEGORY_TYPE: return new GameHomeCategoryHolder(view,this).setFragment(fragment);
            case BANNER_TYPE: return new GameHomeImageMiddleHolder(view,this);
            // The bottom row uses an EmptyHolder but gets its own layout u3, unlike the
            // placeholder rows.
            case BOTTOM_TYPE: return new EmptyHolder(view,this);
            case TITLE_TYPE: return new GameHomeTitleHolder(view,this);
            // Both title types use the same holder and layout O4. The horizontal title only
            // differs by having no bottom padding.
            case HORIZONTAL_TITLE_TYPE: return new GameHomeTitleHolder(view,this).setBottomPadding(0);
            // The divider row is 7.75dp tall and filled with color Y0, with 13dp of side padding
            // and 7dp of bottom padding. These are converted from dp to pixels for the device
            // density.
            case LINE_TYPE: return new LineHolder(view,this).setPadding(DisplayUtil.getInstance().dp(13), 0,
                    DisplayUtil.getInstance().dp(13),DisplayUtil.getInstance().dp(7))
                    .setItemImageResource(R.color.Y0).setItemHeight(DisplayUtil.getInstance().dp(7.75f));
            // EMPTY_TYPE and any unlisted value get an EmptyHolder, which getLayoutId pairs with
            // layout ab.
            case EMPTY_TYPE:
            default: return new EmptyHolder(view,this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        GameHomeItemDataBean dataBean = dataList.get(position);
        int viewType = 0;
        if (null != dataBean.appFindSlideDto) {
            viewType = CAROUSEL_TYPE;
        } else {
            viewType = EMPTY_TYPE;
        }

        if (null != dataBean.horizontalPicPlugCardDto) {
            viewType = BIG_LIST_TYPE;
        }

        if (null != dataBean.bgPicPlugCardDto) {
            viewType = HAS_BG_TYPE;
        }

        if (null != dataBean.largerPicDto) {
            viewType = BIG_IMAGE_TYPE;
        }

        if (null != dataBean.selectedClassifiedDto) {
            viewType = CATEGORY_TYPE;
        }

        if (dataBean.bottom != null) {
            viewType = BOTTOM_TYPE;
        }

        if (dataBean.titleBean != null) {
            viewType = TITLE_TYPE;
        }

        if (dataBean.horizontalTitleBean != null) {
            viewType = HORIZONTAL_TITLE_TYPE;
        }

        if (dataBean.line != null) {
            viewType = LINE_TYPE;
        }

        if (null != dataBean.bannerDto) {
            viewType = BANNER_TYPE;
        }

        if (null != dataBean.classifiedPlugCardDto) {
            viewType = CLASSIFIED_TYPE;
        }

        if (null != dataBean.gameTagDto) {
            viewType = TAG_LIST_TYPE;
        }

        if (null != dataBean.gameInfo) {
            viewType = GAME_ITEM_TYPE;
        }
        return viewType;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case CAROUSEL_TYPE: return R.layout.I3;
            case TAG_LIST_TYPE: return R.layout.R3;
            case CLASSIFIED_TYPE:
            case HORIZONTAL_LIST_TYPE: return R.layout.A3;
            case GAME_ITEM_TYPE: return R.layout.pa;
            case BIG_LIST_TYPE: return R.layout.H3;
            case HAS_BG_TYPE: return R.layout.y3;
            case BIG_IMAGE_TYPE: return R.layout.F3;
            case CATEGORY_TYPE: return R.layout.x3;
            case BANNER_TYPE: return R.layout.Ka;
            case BOTTOM_TYPE: return R.layout.u3;
            case HORIZONTAL_TITLE_TYPE:
            case TITLE_TYPE: return R.layout.O4;
            case LINE_TYPE: return R.layout.Aa;
            // EMPTY_TYPE has no case of its own, so it gets this default layout ab along with any
            // unknown type.
            default: return R.layout.ab;
        }
    }
}
