/*
 * Drives the mixed home recommendation feed, where each HomeItemBean carries one of several
 * payload fields. getItemViewType maps the first non-null field to a TYPE_ constant, and
 * createHolder and getLayoutId each switch on that constant to pick the matching holder and
 * layout, so all three must stay in step when a type is added. The listener set through
 * setListener is given only to the top ad and bottom holders, at the moment they are created.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.home.Home4ItemHolder;
import cn.jaldenex.adapter.holder.home.HomeAmwayWallHolder;
import cn.jaldenex.adapter.holder.home.HomeBottomHolder;
import cn.jaldenex.adapter.holder.home.HomeEditorRecommendHolder;
import cn.jaldenex.adapter.holder.home.HomeGameReserveHolder;
import cn.jaldenex.adapter.holder.home.HomeRecommendHolder;
import cn.jaldenex.adapter.holder.home.HomeTitleHolder;
import cn.jaldenex.adapter.holder.home.HomeTodayTopHolder;
import cn.jaldenex.adapter.holder.home.HomeTopAdHolder;
import cn.jaldenex.adapter.holder.home.HomeVideoRecommendHolder;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

import app.core.ui.listener.ActionListener;

public class HomeRecommendAdapter2 extends BaseViewAdapter<HomeItemBean> {

    /**
     * View-type ids 0 to 10; they must stay distinct because getItemViewType and both switches key
     * on them.
     */
    public final static int TYPE_GAME = 0;
    public final static int TYPE_TOP_AD = 1;
    public final static int TYPE_INDEX_NAV = 2;
    public final static int TYPE_VIDEO = 3;
    public final static int TYPE_TITLE = 4;
    public final static int TYPE_GAME_RESERVE = 5;
    public final static int TYPE_TODAY_TOP = 6;
    public final static int TYPE_SUBJECT_LIST = 7;
    public final static int TYPE_AMWAY_WALL = 8;
    public final static int TYPE_BOTTOM = 9;
    public final static int TYPE_EMPTY = 10;

    /**
     * Read only when holders are created, so setListener must be called before the list first
     * binds; holders created earlier keep whatever value they were given.
     */
    public ActionListener listener;

    @Override
    public BaseHolder createHolder(View itemView, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case TYPE_TOP_AD:
                holder = new HomeTopAdHolder(itemView, this)
                        .setAdTarget(listener);
                break;
            case TYPE_INDEX_NAV:
                holder = new Home4ItemHolder(itemView, this);
                break;
            case TYPE_TITLE:
                holder = new HomeTitleHolder(itemView, this);
                break;
            case TYPE_VIDEO:
                holder = new HomeVideoRecommendHolder(itemView, this);
                break;
            case TYPE_GAME_RESERVE:
                holder = new HomeGameReserveHolder(itemView, this);
                break;
            case TYPE_TODAY_TOP:
                holder = new HomeTodayTopHolder(itemView, this);
                break;
            case TYPE_SUBJECT_LIST:
                holder = new HomeEditorRecommendHolder(itemView, this);
                break;
            case TYPE_AMWAY_WALL:
                holder = new HomeAmwayWallHolder(itemView, this);
                break;
            case TYPE_BOTTOM:
                holder = new HomeBottomHolder(itemView, this)
                        .setTarget(listener);
                break;
            case TYPE_EMPTY:
                holder = new EmptyHolder(itemView, this);
                break;
            // Any unknown view type falls through to the game holder, matching the default layout
            // in getLayoutId.
            case TYPE_GAME:
            default:
                holder = new HomeRecommendHolder(itemView, this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int result = TYPE_GAME;
        // Checks run in a fixed order and the first non-null field wins; a bean with both gameItem
        // and titleBean becomes TYPE_GAME.
        HomeItemBean itemBean = items.get(position);
        if (null != itemBean.gameItem) {
            result = TYPE_GAME;
        } else if (null != itemBean.appAdAreaTagItemDtoList) {
            result = TYPE_TOP_AD;
        } else if (null != itemBean.indexNavcardDto) {
            result = TYPE_INDEX_NAV;
        } else if (null != itemBean.videoDto) {
            result = TYPE_VIDEO;
        } else if (null != itemBean.titleBean) {
            result = TYPE_TITLE;
        } else if (null != itemBean.timelineDto) {
            result = TYPE_GAME_RESERVE;
        } else if (null != itemBean.largerPicListDto) {
            result = TYPE_TODAY_TOP;
        } else if (null != itemBean.subjectListDto) {
            result = TYPE_SUBJECT_LIST;
        } else if (null != itemBean.amwayWallDto) {
            result = TYPE_AMWAY_WALL;
        } else if (null != itemBean.bottom) {
            result = TYPE_BOTTOM;
        } else {
            result = TYPE_EMPTY;
        }
        return result;
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public HomeRecommendAdapter2 setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        int layoutId;
        switch (viewType) {
            case TYPE_TOP_AD:
                layoutId = R.layout.a5;
                break;
            case TYPE_INDEX_NAV:
                layoutId = R.layout.G4;
                break;
            case TYPE_TITLE:
                layoutId = R.layout.O4;
                break;
            case TYPE_VIDEO:
                layoutId = R.layout.e5;
                break;
            case TYPE_GAME_RESERVE:
                layoutId = R.layout.N4;
                break;
            case TYPE_TODAY_TOP:
                layoutId = R.layout.Y4;
                break;
            case TYPE_SUBJECT_LIST:
                layoutId = R.layout.L4;
                break;
            case TYPE_AMWAY_WALL:
                layoutId = R.layout.H4;
                break;
            case TYPE_BOTTOM:
                layoutId = R.layout.K4;
                break;
            case TYPE_EMPTY:
                layoutId = R.layout.ab;
                break;
            // Same fallback as createHolder: TYPE_GAME and any unmatched type use the game row
            // layout.
            case TYPE_GAME:
            default:
                layoutId = R.layout.V4;
                break;
        }
        return layoutId;
    }
}
