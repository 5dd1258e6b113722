/*
 * Wires a GameSpeedViewHolder to its item view: it assigns each of the holder's view fields by ID,
 * then attaches two click listeners that forward to the holder's favorite and detail handlers. The
 * third step does nothing.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class GameSpeedViewBinder {

    public GameSpeedViewBinder(final GameSpeedViewHolder holder, View view) {
        bindViews(holder, view);
        bindClickListeners(holder, view);
        bindEmptyViews(holder, view);
    }

    private void bindViews(final GameSpeedViewHolder holder, View view) {
        holder.gameIconLayout = view.findViewById(R.id.cj);
        holder.nameText = view.findViewById(R.id.hj);
        holder.serverRegionText = view.findViewById(R.id.gj);
        holder.speedInfoView = view.findViewById(R.id.dj);
        holder.resourceDownView = view.findViewById(R.id.fj);
        holder.speedBtn = view.findViewById(R.id.bj);
        holder.speedLayoutBtn = view.findViewById(R.id.bb);
        holder.topicContainer = view.findViewById(R.id.iJ);
        holder.topicArticle = view.findViewById(R.id.super__3);
        holder.helperContainer = view.findViewById(R.id.Dq);
        holder.helperRecycler = view.findViewById(R.id.Lq);
        holder.helperOneText = view.findViewById(R.id.Hq);
        holder.helperTwoText = view.findViewById(R.id.Iq);
        holder.helperThreeText = view.findViewById(R.id.Jq);
        holder.helperFourText = view.findViewById(R.id.Kq);
        holder.gameIconView = view.findViewById(R.id.Eq);
        holder.gameIconOverlay = view.findViewById(R.id.Fq);
        holder.helperMoreView = view.findViewById(R.id.Gq);
        holder.favoriteBtn = view.findViewById(R.id.bw);
    }

    private void bindClickListeners(final GameSpeedViewHolder holder, View view) {
        // Clicks on this view go to onFavoriteClick, the ID that the holder's ViewClick annotation
        // on that method names; no field in bindViews uses this ID.
        view.findViewById(R.id.ij).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onFavoriteClick();
            }
        });
        // The same ID that is looked up into gameIconLayout, so tapping the icon layout opens the
        // game detail through onDetailClick.
        view.findViewById(R.id.cj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onDetailClick();
            }
        });
    }

    private void bindEmptyViews(final GameSpeedViewHolder holder, View view) {
    }
}
