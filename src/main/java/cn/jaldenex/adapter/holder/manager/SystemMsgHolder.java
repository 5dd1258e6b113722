/*
 * Binds one system-message row and picks between two looks by the push message's type. A "notice"
 * shows a bold title over full-length content, with a rounded icon and no tag. Any other type caps
 * the content at five lines and the reply at two, with a circular avatar and a visible tag.
 * Tapping the row sends a broadcast that carries the message's push payload.
 */
package cn.jaldenex.adapter.holder.manager;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.common.utils.DebugLog;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.bean.common.SystemMsgBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import support.core.util.broadcast.BroadcastIntentFactory;
import support.core.util.ImageLoader;
import support.core.util.manager.time.DateFormatter;

public class SystemMsgHolder extends BaseHolder<SystemMsgBean> {

    @FindView(R.id.Km)
    public ImageView icon;
    @FindView(R.id.Lm)
    public TextView nickNameText;
    @FindView(R.id.Mm)
    public TextView tagText;
    @FindView(R.id.Jm)
    public TextView replyText;
    @FindView(R.id.Om)
    public TextView contentText;
    @FindView(R.id.Nm)
    public TextView timeText;

    public SystemMsgHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void sendPushBroadcast(MsgBean msg) {
        // gameType is copied onto the push bean before it is wrapped in the ACTION_PUSH_MSG
        // intent, so receivers get it with the payload.
        PushBean pushBean = msg.getPushMsg();
        pushBean.gameType = msg.gameType;
        Intent intent = BroadcastIntentFactory.createIntent("ACTION_PUSH_MSG", pushBean);
        getContext().sendBroadcast(intent);
    }

    @Override
    public void bind(final SystemMsgBean bean, int position) {
        super.bind(bean, position);

        timeText.setText(DateFormatter.getInstance().formatTime(bean.msgBean.createTime));
        DebugLog.log("bean.userInfo.headIcon=" + bean.userInfo.headIcon);
        // equals on the constant is false for a null type, so such messages take the default
        // branch.
        if ("notice".equals(bean.msgBean.getPushMsg().messageType)) {
            nickNameText.setText(bean.userInfo.nickName);
            // Both branches set the typeface, both line limits, the tag visibility and the icon
            // style, so a recycled holder carries no styling over from the other type.
            contentText.setTypeface(Typeface.DEFAULT_BOLD);
            // Integer.MAX_VALUE lifts the line caps that the other branch sets.
            contentText.setMaxLines(Integer.MAX_VALUE);
            replyText.setMaxLines(Integer.MAX_VALUE);
            contentText.setText(bean.msgBean.msgTitle);
            replyText.setText(bean.msgBean.msgContent);
            tagText.setVisibility(View.GONE);
            ImageLoader.displayRounded(icon, bean.userInfo.headIcon, 0);
        } else {
            nickNameText.setText(bean.userInfo.nickName);
            contentText.setMaxLines(5);
            contentText.setTypeface(Typeface.DEFAULT);
            tagText.setVisibility(View.VISIBLE);
            contentText.setText(bean.msgBean.msgContent);
            replyText.setText(bean.toReplyContent);
            replyText.setMaxLines(2);
            ImageLoader.displayCircle(icon, bean.userInfo.headIcon);
        }
        // A new listener is set on each bind so a tap uses the bean currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPushBroadcast(bean.msgBean);
            }
        });
    }
}
