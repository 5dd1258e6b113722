/*
 * Assigns the icon, name, region and download views of a game info row to the holder's fields by
 * id, then runs the extras and listener steps.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GameInfoViewBinder {


    public GameInfoViewBinder(final GameInfoViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    /**
     * Ids match the holder's FindView annotations; each cast assumes the layout uses that widget
     * type.
     */
    private void bindViews(GameInfoViewHolder holder, View view) {
        holder.iconLayout = (GameIconLayout) view.findViewById(R.id.Fu);
        holder.nameText = (TextView) view.findViewById(R.id.Gu);
        holder.regionText = (TextView) view.findViewById(R.id.Hu);
        holder.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.Eu);
    }

    private void bindListeners(GameInfoViewHolder holder, View view) {
    }

    private void bindExtras(GameInfoViewHolder holder, View view) {
    }
}
