/*
 * Assigns the content text field of a MsgPushHolder. No click is wired here, because bind sets the
 * text's click listener itself.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class MsgPushViewBinder {

    public MsgPushViewBinder(MsgPushHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(MsgPushHolder holder, View view) {
        holder.textView = view.findViewById(R.id.Im);
    }

    private void bindRest(MsgPushHolder holder, View view) {

    }

    private void bindClick(final MsgPushHolder holder, View view) {

    }
}
