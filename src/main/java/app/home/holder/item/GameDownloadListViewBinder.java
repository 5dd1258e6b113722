/*
 * Copies the three item views of a GameDownloadListViewHolder out of a root view by id, writing
 * straight into its public fields. The constructor does all the work, running views, extras and
 * listeners in that order, and the last two steps do nothing.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

public class GameDownloadListViewBinder {
    public GameDownloadListViewBinder(GameDownloadListViewHolder target, View source) {
        bindViews(target, source);
        bindExtras(target, source);
        bindListeners(target, source);
    }

    /**
     * GameDownloadHorizontalItemLayout: [Bt] -> firstItem
     * GameDownloadHorizontalItemLayout: [Ct] -> secondItem
     * GameDownloadHorizontalItemLayout: [Dt] -> thirdItem
     */
    private void bindViews(GameDownloadListViewHolder target, View source) {
        target.firstItem = source.findViewById(R.id.Bt);
        target.secondItem = source.findViewById(R.id.Ct);
        target.thirdItem = source.findViewById(R.id.Dt);
    }

    private void bindExtras(GameDownloadListViewHolder target, View source) {
    }

    private void bindListeners(GameDownloadListViewHolder target, View source) {
    }
}
