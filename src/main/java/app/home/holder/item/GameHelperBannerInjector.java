/*
 * Finds the pager, the dot container and the download widget of a GameHelperBannerHolder in a row
 * view by id and stores them on the holder; the listener and data steps are empty, so only these
 * three lookups run.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

public class GameHelperBannerInjector {

    public GameHelperBannerInjector(GameHelperBannerHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(GameHelperBannerHolder holder, View view) {
        holder.viewPager = view.findViewById(R.id.rH);
        holder.indicatorContainer = view.findViewById(R.id.qH);
        holder.downloadItem = view.findViewById(R.id.ru);
    }

    private void bindListeners(GameHelperBannerHolder holder, View view) {
    }

    private void bindData(GameHelperBannerHolder holder, View view) {
    }
}
