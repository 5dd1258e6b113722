/*
 * Fills a HomeBannerHolder's title field by looking up its text view in the item view.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TextViewBinder {

    public TextViewBinder(HomeBannerHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(HomeBannerHolder holder, View itemView) {
        // The cast throws ClassCastException if the view under this id is not a TextView.
        holder.titleView = (TextView) itemView.findViewById(R.id.qh);
    }

    private void initData(HomeBannerHolder holder, View itemView) {
    }

    private void initListeners(HomeBannerHolder holder, View itemView) {
    }
}
