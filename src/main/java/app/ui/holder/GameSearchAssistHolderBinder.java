/*
 * Assigns GameSearchAssistHolder.nameText from view fK in the root, the same id its FindView
 * annotation names; the extras and listener steps run after it in the constructor.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

@SuppressWarnings("ALL")
public class GameSearchAssistHolderBinder {

    public GameSearchAssistHolderBinder(GameSearchAssistHolder holder, View rootView) {
        bindViews(holder, rootView);
        bindExtras(holder, rootView);
        bindListeners(holder, rootView);
    }

    private void bindViews(GameSearchAssistHolder holder, View rootView) {
        holder.nameText = rootView.findViewById(R.id.fK);
    }

    private void bindExtras(GameSearchAssistHolder holder, View rootView) {

    }

    private void bindListeners(GameSearchAssistHolder holder, View rootView) {

    }
}
