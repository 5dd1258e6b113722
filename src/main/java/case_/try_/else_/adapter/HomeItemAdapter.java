/*
 * Home feed adapter that turns each HomeItemBean into one of eleven view types by checking which
 * payload field is set, then maps that type to a holder and a layout. getItemViewType,
 * getHolderForType and getLayoutId must agree on the same integer, or a row gets a holder that
 * doesn't match its layout. The holders for types 1 and 9 also receive the HomeItemCallback, so
 * setViewBinder must run before those holders are created.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import app.home.holder.HomeAdHolder;
import app.home.holder.HomeCardHolder;
import app.home.holder.HomeEditorHolder;
import app.home.holder.HomeFourItemHolder;
import app.home.holder.HomeGameHolder;
import app.home.holder.HomeRecyclerHolder;
import app.home.holder.HomeRecyclerHolder2;
import app.home.holder.HomeTimelineHolder;
import app.home.holder.HomeTitleHolder;
import app.home.holder.HomeVideoHolder;
import app.ui.home.HomeItemCallback;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;

/**
 * 首页适配器
 */
public class HomeItemAdapter extends ListPageAdapter<HomeItemBean> {

    public static final int TYPE_INDEX_NAV = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_TIMELINE = 3;
    public static final int TYPE_LARGER_PIC = 4;
    public static final int TYPE_SUBJECT = 5;
    public static final int TYPE_AMWAY = 6;
    public static final int TYPE_GAME = 7;
    public static final int TYPE_APP_AD = 8;
    public static final int TYPE_BOTTOM = 9;
    public static final int TYPE_OTHER = 10;                    // 其他


    /**
     * Passed to HomeAdHolder as its controller and to HomeCardHolder as its callback. It stays
     * null if setViewBinder is never called.
     */
    public HomeItemCallback viewBinder;

    public HomeItemAdapter setViewBinder(HomeItemCallback viewBinder) {
        this.viewBinder = viewBinder;
        return this;
    }

    @Override
    public BaseViewHolder2 getHolderForType(View itemView, int viewType) {
        // The holder is chosen by the integer, not by the constant's name: type 2 (TYPE_TITLE),
        // for example, builds a HomeFourItemHolder. Type 0 has no case and falls through to the
        // default HomeGameHolder.
        switch (viewType) {
            case TYPE_VIDEO:
                return new HomeAdHolder(itemView, this).setController(viewBinder);
            case TYPE_TITLE:
                return new HomeFourItemHolder(itemView, this);
            case TYPE_TIMELINE:
                return new HomeVideoHolder(itemView, this);
            case TYPE_LARGER_PIC:
                return new HomeTitleHolder(itemView, this);
            case TYPE_SUBJECT:
                return new HomeTimelineHolder(itemView, this);
            case TYPE_AMWAY:
                return new HomeRecyclerHolder2(itemView, this);
            case TYPE_GAME:
                return new HomeEditorHolder(itemView, this);
            case TYPE_APP_AD:
                return new HomeRecyclerHolder(itemView, this);
            case TYPE_BOTTOM:
                return new HomeCardHolder(itemView, this).setCallback(viewBinder);
            case TYPE_OTHER:
                return new TextViewHolder(itemView, this);
            default:
                return new HomeGameHolder(itemView, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fields are tested in a fixed order and the first non-null one wins, so a bean with both
        // gameItem and videoDto set is type 0. A bean with none of the ten fields set is
        // TYPE_OTHER.
        HomeItemBean bean = items.get(position);
        if (bean.gameItem != null) {
            return TYPE_INDEX_NAV;
        } else if (bean.appAdAreaTagItemDtoList != null) {
            return TYPE_VIDEO;
        } else if (bean.indexNavcardDto != null) {
            return TYPE_TITLE;
        } else if (bean.videoDto != null) {
            return TYPE_TIMELINE;
        } else if (bean.titleBean != null) {
            return TYPE_LARGER_PIC;
        } else if (bean.timelineDto != null) {
            return TYPE_SUBJECT;
        } else if (bean.largerPicListDto != null) {
            return TYPE_AMWAY;
        } else if (bean.subjectListDto != null) {
            return TYPE_GAME;
        } else if (bean.amwayWallDto != null) {
            return TYPE_APP_AD;
        } else if (bean.bottom != null) {
            return TYPE_BOTTOM;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Must cover the same cases as getHolderForType. Type 0 falls through to the default
        // again, giving layout N5 to go with the default HomeGameHolder.
        switch (viewType) {
            case TYPE_VIDEO:
                return R.layout.S5;
            case TYPE_TITLE:
                return R.layout.y5;
            case TYPE_TIMELINE:
                return R.layout.W5;
            case TYPE_LARGER_PIC:
                return R.layout.G5;
            case TYPE_SUBJECT:
                return R.layout.F5;
            case TYPE_AMWAY:
                return R.layout.Q5;
            case TYPE_GAME:
                return R.layout.D5;
            case TYPE_APP_AD:
                return R.layout.z5;
            case TYPE_BOTTOM:
                return R.layout.C5;
            case TYPE_OTHER:
                return R.layout.x8;
            default:
                return R.layout.N5;
        }
    }
}
