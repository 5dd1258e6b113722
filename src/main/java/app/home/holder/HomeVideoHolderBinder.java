/*
 * Fills HomeVideoHolder.coverViews with the five cover slot views, in the id order of the holder's
 * @FindView array. Slot index i in bind is therefore the same view either way. The listener and
 * data steps are empty.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeVideoRecommendItemCover;

public class HomeVideoHolderBinder {

    public HomeVideoHolderBinder(HomeVideoHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeVideoHolder holder, View rootView) {
        // The array length of five becomes coverViews.length, which caps how many videos bind can
        // show.
        holder.coverViews = new HomeVideoRecommendItemCover[]{
                (HomeVideoRecommendItemCover) rootView.findViewById(R.id.Yl),
                (HomeVideoRecommendItemCover) rootView.findViewById(R.id.Zl),
                (HomeVideoRecommendItemCover) rootView.findViewById(R.id.am),
                (HomeVideoRecommendItemCover) rootView.findViewById(R.id.bm),
                (HomeVideoRecommendItemCover) rootView.findViewById(R.id.cm),
        };
    }

    private void setListeners(HomeVideoHolder holder, View rootView) {
    }

    private void initData(HomeVideoHolder holder, View rootView) {
    }
}
