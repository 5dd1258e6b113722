/*
 * Adds day-of-week and time-of-year lines to the reply row. super.bind fills the content and reply
 * first. Both date views are then set visible on each bind, so a recycled view always shows them.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

import ken.android.view.FindView;

public class UserMsgItemTitleHolder extends UserMsgItemReplyHolder {

    @FindView(R.id.el)
    public TextView dayText;

    @FindView(R.id.fl)
    public TextView timeText;

    public UserMsgItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgBean bean, int position) {
        super.bind(bean, position);
        dayText.setText(bean.getDayOfWeek());
        timeText.setText(bean.getTimeOfYear());
        dayText.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
    }
}
