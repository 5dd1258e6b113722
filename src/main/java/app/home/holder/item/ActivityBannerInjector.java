/*
 * Stores the banner view of an ActivityBannerHolder, found in a row view by id, on the holder; the
 * listener and data steps are empty, so only that lookup takes effect.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

public class ActivityBannerInjector {

    public ActivityBannerInjector(ActivityBannerHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(ActivityBannerHolder holder, View view) {
        holder.banner = view.findViewById(R.id.Mq);
    }

    private void bindListeners(ActivityBannerHolder holder, View view) {
    }

    private void bindData(ActivityBannerHolder holder, View view) {
    }
}
