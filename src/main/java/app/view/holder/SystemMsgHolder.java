/*
 * Renders one system message row from a SystemMsgBean, in one of two styles chosen by the push
 * message's messageType. A notice shows a bold, unlimited title and full content, hides the tag,
 * and loads the avatar with an error fallback. Any other type shows the message content as a
 * regular title of up to five lines, the reply text in up to two lines, the tag, and a circular
 * avatar. A tap on the row broadcasts the push message unless the market-channel check returns
 * true.
 */
package app.view.holder;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ChannelManager;
import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import app.download.notify.NotificationIntents;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.bean.common.SystemMsgBean;

import ken.android.view.FindView;

import app.util.AppLogger;

public class SystemMsgHolder extends BaseViewHolder2<SystemMsgBean> {


    @FindView(R.id.qo)
    public ImageView avatarView;
    @FindView(R.id.ro)
    public TextView nickView;
    @FindView(R.id.so)
    public TextView tagView;
    @FindView(R.id.to)
    public TextView timeView;
    @FindView(R.id.uo)
    public TextView titleView;
    @FindView(R.id.po)
    public TextView contentView;

    public SystemMsgHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }


    public void sendPushBroadcast(MsgBean msgBean) {
        // When the market-channel check is true, the tap does nothing at all.
        if (ChannelManager.checkMarketChannel()) {
            return;
        }
        PushBean pushBean = msgBean.getPushMsg();
        // gameType is copied onto the PushBean so the broadcast intent carries it. This writes
        // into the object returned by getPushMsg.
        pushBean.gameType = msgBean.gameType;
        Intent intent = NotificationIntents.buildActionIntent("ACTION_PUSH_MSG", pushBean);
        getContext().sendBroadcast(intent);
    }

    @Override
    public void bind(final SystemMsgBean bean, int position) {
        super.bind(bean, position);
        timeView.setText(DateFormatter.getInstance().formatRelativeTime(bean.msgBean.createTime));
        AppLogger.logDebugTag("bean.userInfo.headIcon=" + bean.userInfo.headIcon);
        // Calling equals on the literal avoids a NullPointerException when messageType is null; a
        // null type falls into the reply branch.
        if ("notice".equals(bean.msgBean.getPushMsg().messageType)) {
            //通知消息
            nickView.setText(bean.userInfo.nickName);
            // Both branches set typeface and max lines because rows are recycled. Otherwise a
            // reply row's regular typeface and its five-line and two-line limits would carry into
            // a notice row, and the reverse.
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setMaxLines(Integer.MAX_VALUE);
            contentView.setMaxLines(Integer.MAX_VALUE);
            titleView.setText(bean.msgBean.getPushMsg().msgTitle);
            contentView.setText(bean.msgBean.getPushMsg().msgContent);
            tagView.setVisibility(View.GONE);
            ImageLoader.loadWithError(avatarView, bean.userInfo.headIcon, 0);
        } else {
            //回复我消息
            nickView.setText(bean.userInfo.nickName);
            titleView.setMaxLines(5);
            titleView.setTypeface(Typeface.DEFAULT);
            tagView.setVisibility(View.VISIBLE);
            titleView.setText(bean.msgBean.getPushMsg().msgContent);
            contentView.setText(bean.toReplyContent);
            contentView.setMaxLines(2);
            ImageLoader.loadCircle(avatarView, bean.userInfo.headIcon);
        }
        // The listener is replaced on each bind and captures this bind's bean, so the broadcast
        // uses the message the row currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPushBroadcast(bean.msgBean);
            }
        });
    }
}
