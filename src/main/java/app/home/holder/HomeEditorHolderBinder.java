/*
 * Fills HomeEditorHolder.recommendViews with the three topic slot views, in the same id order as
 * the holder's @FindView array. Slot indexes in bind therefore refer to the same views either way.
 * The listener and data steps have empty bodies.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeEditorRecommendItemView;

public class HomeEditorHolderBinder {

    public HomeEditorHolderBinder(HomeEditorHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeEditorHolder holder, View rootView) {
        // The array order decides which topic lands in which slot. The array length of three caps
        // how many topics bind can show.
        holder.recommendViews = new HomeEditorRecommendItemView[]{
                (HomeEditorRecommendItemView) rootView.findViewById(R.id.fl),
                (HomeEditorRecommendItemView) rootView.findViewById(R.id.gl),
                (HomeEditorRecommendItemView) rootView.findViewById(R.id.hl),
        };
    }

    private void setListeners(HomeEditorHolder holder, View rootView) {
    }

    private void initData(HomeEditorHolder holder, View rootView) {
    }
}
