/*
 * Looks up the title text view of a home title row by id and stores it on a HomeTitleHolder. The
 * data and listener steps are empty.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;

public class HomeTitleBinder {

    public HomeTitleBinder(HomeTitleHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindData(holder, itemView);
        bindListeners(holder, itemView);
    }

    private void bindViews(HomeTitleHolder holder, View itemView) {
        holder.titleView = itemView.findViewById(R.id.kl);
    }

    private void bindListeners(HomeTitleHolder holder, View itemView) {
    }

    private void bindData(HomeTitleHolder holder, View itemView) {
    }

}
