/*
 * Fills a GameRankViewHolder's public view fields from an item view by id, using the same ids as
 * the holder's @FindView annotations. The constructor does all the work: it looks the views up
 * first, then runs the data and listener steps on the same holder and view, so those steps can use
 * the fields already set.
 */
package case_.try_.else_.adapter;

import android.view.View;

import cn.jaldenex.R;

public class GameRankViewBinder {

    public GameRankViewBinder(GameRankViewHolder holder, View view) {
        bindViews(holder, view);
        bindData(holder, view);
        bindListeners(holder, view);
    }

    private void bindViews(GameRankViewHolder holder, View view) {
        holder.rankIcon = view.findViewById(R.id.ol);
        holder.rankNumber = view.findViewById(R.id.pl);

        holder.iconLayout = view.findViewById(R.id.rl);
        holder.nameText = view.findViewById(R.id.ql);
        holder.serverRegion = view.findViewById(R.id.ul);
        holder.countText = view.findViewById(R.id.tl);

        holder.tagsText = view.findViewById(R.id.ml);
        holder.tagsContainer = view.findViewById(R.id.vl);

        holder.bespeakContainer = view.findViewById(R.id.sl);
        holder.downloadButton = view.findViewById(R.id.nl);
    }

    private void bindData(GameRankViewHolder holder, View view) {

    }

    private void bindListeners(GameRankViewHolder holder, View view) {

    }
}
