/*
 * Fills the seven view fields of SwitchSpeedDetailViewHolder by looking up the ids its @FindView
 * annotations name. These cover the icon, the two names, the speed button, the topic container,
 * the article view and the feedback view. Then it runs the empty bindExtras and bindEvents hooks
 * in that order.
 */
package app.ui.speed.item;

import android.view.View;

public class SwitchSpeedDetailViewBinder {

    public SwitchSpeedDetailViewBinder(SwitchSpeedDetailViewHolder holder, View parent) {
        bindViews(holder, parent);
        bindExtras(holder, parent);
        bindEvents(holder, parent);
    }

    private void bindViews(SwitchSpeedDetailViewHolder holder, View parent) {
        holder.gameIcon = parent.findViewById(cn.jaldenex.R.id.cj);
        holder.nameText = parent.findViewById(cn.jaldenex.R.id.hj);
        holder.nameEnText = parent.findViewById(cn.jaldenex.R.id.ej);
        holder.speedButton = parent.findViewById(cn.jaldenex.R.id.bb);
        holder.topicLayout = parent.findViewById(cn.jaldenex.R.id.iJ);
        // articleView is looked up inside the same parent as topicLayout, and the holder hides or
        // shows topicLayout as a whole.
        holder.articleView = parent.findViewById(cn.jaldenex.R.id.super__3);
        holder.feedbackView = parent.findViewById(cn.jaldenex.R.id.HK);
    }

    private void bindExtras(SwitchSpeedDetailViewHolder holder, View parent) {
    }

    private void bindEvents(SwitchSpeedDetailViewHolder holder, View parent) {
    }
}
