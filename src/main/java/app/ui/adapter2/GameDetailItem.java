/*
 * Adapter for the rows of a game detail page, picking a layout and a holder by the view type each
 * GameDetailItemBean reports. getLayoutId and getHolderForType switch on the same codes (0 to 12,
 * 55 and 1000), and any other code falls back to layout x8 with a TextViewHolder. The comment,
 * praise and publisher holders are handed the GameDetailView set through setDetailView when they
 * are created, so that setter must run before those rows are first shown.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.game.detail.holder.CommentHolder;
import app.game.detail.holder.ContactListHolder;
import app.game.detail.holder.GameDetailCompanyHolder;
import app.game.detail.holder.GameDetailLinkHolder;
import app.game.detail.holder.GameDetailTagsHolder;
import app.game.detail.holder.GameHelperHolder;
import app.game.detail.holder.GamePraiseHolder;
import app.game.detail.holder.GameVersionHolder;
import app.game.detail.holder.NoticeHolder;
import app.game.detail.holder.PictureTagHolder;
import app.game.detail.holder.PublisherHolder;
import app.game.detail.holder.TopArticleHolder;
import app.game.detail.holder.TopicHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import case_.try_.package_.adapter.header.TextViewHolder;
import app.view.game.detail.GameDetailView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

public class GameDetailItem extends ListPageAdapter<GameDetailItemBean> {

    public boolean enabled;

    public GameDetailView detailView;

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Each case must stay paired with the same case in getHolderForType; adding a code to only
        // one switch would pair a new layout with the fallback TextViewHolder, or the fallback
        // layout with a new holder.
        switch (viewType) {
            case 0:
                return R.layout.E3;
            case 1:
                return R.layout.A3;
            case 2:
                return R.layout.t3;
            case 3:
                return R.layout.B3;
            case 4:
                return R.layout.G3;
            case 5:
                return R.layout.H3;
            case 6:
                return R.layout.w3;
            case 7:
                return R.layout.v3;
            case 8:
                return R.layout.z3;
            case 9:
                return R.layout.C3;
            case 10:
                return R.layout.s3;
            case 11:
                return R.layout.D3;
            case 12:
                return R.layout.y3;
            case 55:
                return R.layout.q3;
            case 1000:
                return R.layout.F3;
            default:
                return R.layout.x8;
        }
    }

    @Override
    public BaseViewHolder2<GameDetailItemBean> getHolderForType(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new TopicHolder(view, this);
            case 1:
                return new NoticeHolder(view, this);
            case 2:
                return new GameDetailLinkHolder(view, this);
            case 3:
                return new PictureTagHolder(view, this);
            case 4:
                return new GameVersionHolder(view, this);
            case 5:
                return new GameDetailTagsHolder(view, this);
            case 6:
                return new GameDetailCompanyHolder(view, this);
            case 7:
                // Only codes 7, 8 and 9 receive detailView, read at creation; if it has not been
                // set yet they are handed null.
                return new CommentHolder(view, this)
                        .setActionListener(detailView);
            case 8:
                return new GamePraiseHolder(view, this)
                        .setHost(detailView);
            case 9:
                return new PublisherHolder(view, this).setHost(detailView);
            // Codes 10 and 11 inflate different layouts (s3 and D3) but share the TextViewHolder
            // that the default case also uses.
            case 10:
                return new TextViewHolder(view, this);
            case 11:
                return new TextViewHolder(view, this);
            case 12:
                return new GameHelperHolder(view, this);
            case 55:
                return new ContactListHolder(view, this);
            case 1000:
                return new TopArticleHolder(view, this);
            default:
                return new TextViewHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The code is read from the bean itself, not from a nested object as in the comment
        // adapters.
        return items.get(position).getViewType();
    }

    public GameDetailItem setDetailView(GameDetailView view) {
        detailView = view;
        return this;
    }

    public GameDetailItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
