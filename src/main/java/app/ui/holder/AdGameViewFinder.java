/*
 * Fills the view fields of an AdViewHolder from an inflated ad item layout. The constructor runs
 * three steps in a fixed order: bindViews looks up each child by id and casts it into the holder's
 * public fields, then initExtras and initCallbacks run, and both are empty.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.GameNameTextView;

import com.kaijia.adsdk.view.KjMediaView;
import com.kaijia.adsdk.view.KjNativeAdContainer;

public class AdGameViewFinder {

    public AdGameViewFinder(AdViewHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    /**
     * A missing id leaves its field null, and a view of another class makes the cast throw
     * ClassCastException, so the layout must match these types.
     */
    private void bindViews(AdViewHolder target, View view) {
        target.adContainer = (KjNativeAdContainer) view.findViewById(R.id.Ex);
        target.mediaView = (KjMediaView) view.findViewById(R.id.xt);
        target.iconLayout = (GameIconLayout) view.findViewById(R.id.xu);
        target.titleText = (GameNameTextView) view.findViewById(R.id.yu);
        target.descText = (TextView) view.findViewById(R.id.su);
        target.downloadButton = (GameDownloadHorizontalIBtn) view.findViewById(R.id.vu);
    }

    private void initExtras(AdViewHolder target, View view) {
    }

    private void initCallbacks(AdViewHolder target, View view) {
    }
}
