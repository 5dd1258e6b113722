/*
 * Copies the title bar, icon and inner list of a RecommendTypeHolder out of a root view by id into
 * its public fields. The constructor runs views, extras and listeners in that order; the last two
 * do nothing, and a missing id leaves its field null.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.ImageView;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class RecommendTypeViewBinder {
    public RecommendTypeViewBinder(RecommendTypeHolder target, View source) {
        bindViews(target, source);
        bindExtras(target, source);
        bindListeners(target, source);
    }

    /**
     * HomeRecommendTypeTitleBar: [bA] -> titleBar
     * ImageView: [Cr] -> icon
     * CustomRecyclerView: [aA] -> recyclerView
     */
    private void bindViews(RecommendTypeHolder target, View source) {
        target.titleBar = source.findViewById(R.id.bA);
        target.icon = source.findViewById(R.id.Cr);
        target.recyclerView = source.findViewById(R.id.aA);
    }

    private void bindExtras(RecommendTypeHolder target, View source) {
    }

    private void bindListeners(RecommendTypeHolder target, View source) {
    }
}
