/*
 * Fills a HomeTitleHolder's title view field by looking it up in the item view, mirroring that
 * holder's @FindView field.
 */
package app.home.holder2;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeTitleView;

public class HomeTitleBinder {

    public HomeTitleBinder(HomeTitleHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(HomeTitleHolder holder, View itemView) {
        // The cast throws ClassCastException if the view under this id is not a HomeTitleView.
        holder.titleView = (HomeTitleView) itemView.findViewById(R.id.kl);
    }

    private void initData(HomeTitleHolder holder, View itemView) {
    }

    private void initListeners(HomeTitleHolder holder, View itemView) {
    }
}
