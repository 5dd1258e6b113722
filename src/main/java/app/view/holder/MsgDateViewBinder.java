/*
 * Assigns only the two date fields of a MsgDateHolder. The title and content fields inherited from
 * MsgTitleHolder and MsgPushHolder are not set here, and the click and rest steps are empty.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class MsgDateViewBinder {

    public MsgDateViewBinder(MsgDateHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(MsgDateHolder holder, View view) {
        holder.dayView = view.findViewById(R.id.Km);
        holder.timeView = view.findViewById(R.id.Lm);
    }

    private void bindRest(MsgDateHolder holder, View view) {
    }

    private void bindClick(final MsgDateHolder holder, View view) {
    }
}
