/*
 * Builds a game detail page from a list of GameDetailItemBean sections, each item's view type
 * picking both a holder class in createHolder and a layout in getItemLayoutId. The two switches
 * stay paired by type: 0 to 9, 12, 55 and 1000 have their own holders, while 10, 11 and unknown
 * types get an EmptyHolder on layouts A2, L2 or ab. The GameDetailInfoView listener reaches only
 * the comment, recommend and publisher holders, and only when set through setListener before those
 * rows are created.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoBtHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoCommentHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoCompanyHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoContactHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoHelperHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoIntroHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoNoticeHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoPictureHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoPublisherHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoRecommendHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoTopicHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoTopicListHolder;
import cn.jaldenex.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

import app.common.mvp.game.detail.GameDetailInfoView;

public class GameDetailInfoAdapter extends BaseViewAdapter<GameDetailItemBean> {

    /**
     * Set through the chained setCompact; this class only stores it.
     */
    public boolean compact;

    /**
     * Handed to the holders for types 7, 8 and 9 through setCallback at creation; null until
     * setListener is called.
     */
    public GameDetailInfoView listener;

    @Override
    public BaseHolder<GameDetailItemBean> createHolder(View view, int viewType) {
        // Type values are not contiguous and the cases are not in numeric order: 1000 and 55 sit
        // beside 0 to 12, so a new type must be added to both switches.
        switch (viewType) {
            case 0:
                return new GameDetailInfoTopicHolder(view, this);
            case 1:
                return new GameDetailInfoNoticeHolder(view, this);
            case 2:
                return new GameDetailInfoBtHolder(view, this);
            case 3:
                return new GameDetailInfoPictureHolder(view, this);
            case 4:
                return new GameDetailInfoUpdateLogHolder(view, this);
            case 5:
                return new GameDetailInfoIntroHolder(view, this);
            case 6:
                return new GameDetailInfoCompanyHolder(view, this);
            case 7:
                return new GameDetailInfoCommentHolder(view, this)
                        .setCallback(listener);
            case 8:
                return new GameDetailInfoRecommendHolder(view, this)
                        .setCallback(listener);
            case 9:
                return new GameDetailInfoPublisherHolder(view, this)
                        .setCallback(listener);
            case 1000:
                return new GameDetailInfoTopicListHolder(view, this);
            case 12:
                return new GameDetailInfoHelperHolder(view, this);
            // Types 10 and 11 share EmptyHolder with the default branch but get their own layouts
            // in getItemLayoutId, A2 and L2 instead of ab.
            case 10:
                return new EmptyHolder(view, this);
            case 11:
                return new EmptyHolder(view, this);
            case 55:
                return new GameDetailInfoContactHolder(view, this);
            // Any unlisted type, for example 13, still yields a row: EmptyHolder here and
            // R.layout.ab in getItemLayoutId.
            default:
                return new EmptyHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types come from each item's own getViewType, so the bean decides which section a row is
        // shown as.
        return items.get(position).getViewType();
    }

    /**
     * Call before rows are created, since holders receive the listener only when they are built.
     */
    public GameDetailInfoAdapter setListener(GameDetailInfoView listener) {
        this.listener = listener;
        return this;
    }

    public GameDetailInfoAdapter setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Mirrors createHolder case by case; for example type 7 gives D2 here and a
        // GameDetailInfoCommentHolder there.
        switch (viewType) {
            case 0:
                return R.layout.M2;
            case 1:
                return R.layout.I2;
            case 2:
                return R.layout.B2;
            case 3:
                return R.layout.J2;
            case 4:
                return R.layout.O2;
            case 5:
                return R.layout.P2;
            case 6:
                return R.layout.E2;
            case 7:
                return R.layout.D2;
            case 8:
                return R.layout.H2;
            case 9:
                return R.layout.K2;
            case 1000:
                return R.layout.N2;
            case 12:
                return R.layout.G2;
            case 55:
                return R.layout.y2;
            case 11:
                return R.layout.L2;
            case 10:
                return R.layout.A2;
            default:
                return R.layout.ab;
        }
    }
}
