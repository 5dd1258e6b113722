package app.ui.activity.item;

import android.view.View;

public class ActivityViewBinder {

    public ActivityViewBinder(ActivityViewHolder holder, View parent) {
        bindViews(holder, parent);
        bindExtras(holder, parent);
        bindEvents(holder, parent);
    }

    private void bindViews(ActivityViewHolder holder, View parent) {
        holder.icon = parent.findViewById(cn.jaldenex.R.id.ur);
        holder.nameText = parent.findViewById(cn.jaldenex.R.id.fM);
        holder.statusText = parent.findViewById(cn.jaldenex.R.id.bM);
        holder.timeText = parent.findViewById(cn.jaldenex.R.id.dM);
    }

    private void bindExtras(ActivityViewHolder holder, View parent) {
    }

    private void bindEvents(ActivityViewHolder holder, View parent) {
    }
}
