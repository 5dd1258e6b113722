/*
 * Assigns the cover, bespeak label, icon, name and download button of a GameRecommendHolder from
 * one item view. bindViews does all the lookups, and the two hooks after it are empty.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class GameDownloadItemViewFinder {

    public GameDownloadItemViewFinder(GameRecommendHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    /**
     * The casts fix the widget class each id must have in the layout, and an absent id leaves its
     * field null.
     */
    private void bindViews(GameRecommendHolder target, View view) {
        target.coverView = (ImageView) view.findViewById(R.id.Wh);
        target.bespeakText = (TextView) view.findViewById(R.id.Zh);
        target.iconView = (ImageView) view.findViewById(R.id.Xh);
        target.nameText = (TextView) view.findViewById(R.id.Yh);
        target.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.Vh);
    }

    private void initExtras(GameRecommendHolder target, View view) {
    }

    private void initCallbacks(GameRecommendHolder target, View view) {
    }
}
