/*
 * Fills a BannerItemHolder's banner image field by looking up its view in the item view, mirroring
 * that holder's @FindView field.
 */
package app.home.holder2;

import android.view.View;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

public class BannerItemBinder {

    public BannerItemBinder(BannerItemHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(BannerItemHolder holder, View itemView) {
        // The cast throws ClassCastException if the view under this id is not a RatioImageView.
        holder.bannerImage = (RatioImageView) itemView.findViewById(R.id.Xu);
    }

    private void initData(BannerItemHolder holder, View itemView) {
    }

    private void initListeners(BannerItemHolder holder, View itemView) {
    }
}
