/*
 * Fills a BannerHolder's four view fields by looking them up in the given view under the ids named
 * by its @FindView annotations. A view of another type at one of those ids makes its cast throw
 * ClassCastException, and the click and extra steps do nothing.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import cn.jaldenex.R;

public class BannerHolderBinder {

    public BannerHolderBinder(final BannerHolder holder, View view) {
        bindViews(holder, view);
        bindClicks(holder, view);
        bindExtra(holder, view);
    }

    private void bindViews(final BannerHolder holder, View view) {
        holder.bannerImage = (com.garnorio.views.icon.RatioImageView) view.findViewById(R.id.Ul);
        holder.gameIcon = (android.widget.ImageView) view.findViewById(R.id.Vl);
        holder.gameNameView = (android.widget.TextView) view.findViewById(R.id.Wl);
        holder.likeCountView = (android.widget.TextView) view.findViewById(R.id.Xl);
    }

    private void bindExtra(final BannerHolder holder, View view) {

    }

    private void bindClicks(final BannerHolder holder, View view) {
    }
}
