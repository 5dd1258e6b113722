/*
 * Assigns the views of a game list row to a GameListHolder's public fields by id. These are the
 * icon, name, info, region, tags, rank and its spacer, and the download button with its layout.
 * The extras and listener steps run afterwards.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public class GameTopItemBinder {


    public GameTopItemBinder(final GameListHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    /**
     * The icon, name, info and download button ids are the same ones AdViewHolder's annotations
     * use. The spacer is kept as a plain View, so no cast applies to it.
     */
    private void bindViews(GameListHolder holder, View view) {
        holder.iconLayout = (GameIconLayout) view.findViewById(R.id.xu);
        holder.nameView = (GameNameTextView) view.findViewById(R.id.yu);
        holder.infoText = (TextView) view.findViewById(R.id.su);
        holder.regionText = (TextView) view.findViewById(R.id.Au);
        holder.tagsText = (TextView) view.findViewById(R.id.uu);
        holder.rankText = (TextView) view.findViewById(R.id.Bu);
        holder.rankSpacer = view.findViewById(R.id.zu);
        holder.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.vu);
        holder.downloadLayout = (GameDownloadHorizontalItemLayout) view.findViewById(R.id.ru);
    }

    private void bindListeners(GameListHolder holder, View view) {
    }

    private void bindExtras(GameListHolder holder, View view) {
    }
}
