/*
 * Assigns only titleView of a MsgTitleHolder. The inherited content field from MsgPushHolder is
 * not set here, and the click and rest steps are empty.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class MsgTitleViewBinder {

    public MsgTitleViewBinder(MsgTitleHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(MsgTitleHolder holder, View view) {
        holder.titleView = view.findViewById(R.id.Jm);
    }

    private void bindRest(MsgTitleHolder holder, View view) {
    }

    private void bindClick(final MsgTitleHolder holder, View view) {
    }
}
