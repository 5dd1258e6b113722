/*
 * Sets HomeLargeItemHolder's todayItemView from id Hl in the given view. The constructor runs
 * bindViews, then bindDefaults and bindListeners.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class HomeTodayItemBinder {

    private void bindViews(HomeLargeItemHolder host, View view) {
        host.todayItemView = view.findViewById(R.id.Hl);
    }

    private void bindDefaults(HomeLargeItemHolder host, View view) {

    }

    private void bindListeners(HomeLargeItemHolder host, View view) {

    }

    public HomeTodayItemBinder(HomeLargeItemHolder host, View view) {
        bindViews(host, view);
        bindDefaults(host, view);
        bindListeners(host, view);
    }
}
