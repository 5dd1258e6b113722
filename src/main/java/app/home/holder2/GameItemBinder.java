/*
 * Fills a GameItemHolder's view fields by hand from a root view, using the same ids as the
 * FindView annotations on that holder's fields. The constructor runs three steps in order, and
 * only the first one does any work.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public class GameItemBinder {

    public GameItemBinder(GameItemHolder holder, View root) {
        bindViews(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }

    /**
     * Each cast must match the widget type in the layout or it throws ClassCastException; an id
     * missing from the layout leaves that field null.
     */
    private void bindViews(GameItemHolder holder, View root) {
        holder.iconView = (GameIconLayout) root.findViewById(R.id.xu);
        holder.titleView = (GameNameTextView) root.findViewById(R.id.yu);
        holder.descriptionView = (TextView) root.findViewById(R.id.su);
        holder.nameTextView = (TextView) root.findViewById(R.id.Bu);
        holder.dividerView = root.findViewById(R.id.zu);
        holder.downloadButton = (GameDownloadHorizontalIBtn) root.findViewById(R.id.vu);
        holder.downloadLayout = (GameDownloadHorizontalItemLayout) root.findViewById(R.id.ru);
    }

    /**
     * Adds no listeners; GameItemHolder sets its row click listener itself in bindGame.
     */
    private void bindClicks(GameItemHolder holder, View root) {

    }

    private void bindExtras(GameItemHolder holder, View root) {

    }
}
