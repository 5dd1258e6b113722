/*
 * Lists user messages in a recycler page and coordinates with MessageNotifier. While this screen
 * is resumed, the notifier's foreground flag is false and its pending messages are cleared. On
 * pause the flag is set back to true. Tapping a message re-broadcasts its push payload as
 * ACTION_PUSH_MSG so the push handling can act on it.
 */
package cn.jaldenex.fragment.manager;

import android.content.Intent;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.manager.UserMsgAdapter;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import core.app.helper.broadcast.BroadcastIntentFactory;
import core.app.helper.common.MessageNotifier;
import core.app.model.manager.MsgCallback;
import core.app.presenter.manager.MsgListModel;

public class UserMsgFragment extends RecycleFragment<MsgListModel, MsgBean> implements MsgCallback {

    @Override
    public void onItemClick(View v, int position, MsgBean itemBean) {
        super.onItemClick(v, position, itemBean);
        // The broadcast is built from the item's push message, so the tap is handled the same way
        // as an incoming push of that message.
        Intent intent = BroadcastIntentFactory.create("ACTION_PUSH_MSG", itemBean.getPushMsg());
        activity.sendBroadcast(intent);

    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        customRecyclerView.setBackgroundResource(R.color.m0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This flag is set to true when the list leaves the screen.
        MessageNotifier.getInstance().setInForeground(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending notifications are cleared each time the list becomes visible.
        MessageNotifier.getInstance().setInForeground(false);
        MessageNotifier.getInstance().clear();
    }

    @Override
    public BaseViewAdapter<MsgBean> createAdapter() {
        return new UserMsgAdapter()
                .bindFragment(this);
    }

    @Override
    public String getFragmentName() {
        return "UserMsgFragment";
    }
}
