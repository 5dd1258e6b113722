/*
 * Assigns the six SystemMsgHolder view fields from the same ids as its FindView annotations. The
 * click and rest steps are empty, because bind sets the row click itself.
 */
package app.view.holder;

import android.view.View;

import cn.jaldenex.R;

public class SystemMsgViewBinder {

    public SystemMsgViewBinder(SystemMsgHolder holder, View view) {
        bindViews(holder, view);
        bindClick(holder, view);
        bindRest(holder, view);
    }

    private void bindViews(SystemMsgHolder holder, View view) {
        holder.avatarView = view.findViewById(R.id.qo);
        holder.nickView = view.findViewById(R.id.ro);
        holder.tagView = view.findViewById(R.id.so);
        holder.timeView = view.findViewById(R.id.to);
        holder.titleView = view.findViewById(R.id.uo);
        holder.contentView = view.findViewById(R.id.po);
    }

    private void bindRest(SystemMsgHolder holder, View view) {

    }

    private void bindClick(final SystemMsgHolder holder, View view) {

    }
}
