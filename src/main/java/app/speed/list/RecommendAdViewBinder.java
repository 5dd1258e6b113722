/*
 * Binds the recommendation fragment's indicator and pager by looking up their ids in the given
 * view, the same ids as its FindView fields. The extras and listener steps bind nothing.
 */
package app.speed.list;

import android.view.View;

import cn.jaldenex.R;

public class RecommendAdViewBinder {
    public RecommendAdViewBinder(GameSpeedRecommendAdFragment target, View source) {
        bindViews(target, source);
        bindExtras(target, source);
        bindListeners(target, source);
    }

    private void bindViews(GameSpeedRecommendAdFragment target, View source) {
        target.indicator = source.findViewById(R.id.ik);
        target.viewPager = source.findViewById(R.id.Rv);
    }

    private void bindExtras(GameSpeedRecommendAdFragment target, View source) {
    }

    private void bindListeners(GameSpeedRecommendAdFragment target, View source) {
    }
}
