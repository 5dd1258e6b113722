/*
 * Looks up the four item views and the bottom view of a four-item row by id and stores them on a
 * HomeFourItemHolder. The data and listener steps are empty.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.home.Home4ItemView;

public class HomeFourItemBinder {

    public HomeFourItemBinder(HomeFourItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindData(holder, itemView);
        bindListeners(holder, itemView);
    }

    private void bindViews(HomeFourItemHolder holder, View itemView) {
        // Array order Vk to Yk sets the slot index that the holder's bind uses for each
        // recommendation.
        holder.itemViews = new Home4ItemView[]{  (itemView.findViewById(R.id.Vk)),  (itemView.findViewById(R.id.Wk)),  (itemView.findViewById(R.id.Xk)),  (itemView.findViewById(R.id.Yk))};
        holder.bottomView = itemView.findViewById(R.id.Zk);
    }

    private void bindListeners(HomeFourItemHolder holder, View itemView) {
    }

    private void bindData(HomeFourItemHolder holder, View itemView) {
    }

}
