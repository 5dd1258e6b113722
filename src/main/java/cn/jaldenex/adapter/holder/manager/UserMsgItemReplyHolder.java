/*
 * Extends the system-message row with a reply line that shows the push message's title sequence.
 * super.bind fills the content text and its click first, then the reply is set and made visible on
 * every bind.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;

import ken.android.view.FindView;

public class UserMsgItemReplyHolder extends UserMsgItemSystemHolder {

    @FindView(R.id.dl)
    public TextView replyText;

    public UserMsgItemReplyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(MsgBean bean, int position) {
        super.bind(bean, position);
        replyText.setText(bean.getPushMsg().getTitleSequence());
        // Set on every bind so the reply shows even if its view was hidden before.
        replyText.setVisibility(View.VISIBLE);
    }
}
