/*
 * Shows the user's messages in a list. Tapping one broadcasts an ACTION_PUSH_MSG intent built from
 * that message's push payload. While the page is resumed, RequestTimeTracker requests are disabled
 * and its onDestroy is called. onPause turns requests back on, so the pair brackets the time the
 * page is in the foreground.
 */
package app.home.binding;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.list.manage.MsgProvider;
import app.message.RequestTimeTracker;
import app.download.notify.NotificationIntents;
import case_.try_.throws_.mine.MessageListPage;
import app.ui.page.LinearListFragment;
import app.view.system.SystemMsgItem;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.MsgBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class UserMsgFragment extends LinearListFragment<MessageListPage, MsgBean> implements SystemMsgItem {

    @Override
    public ListPageAdapter<MsgBean> createAdapter() {
        return new MsgProvider().setHeader(this);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setBackgroundResource(R.color.D0);
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestTimeTracker.getInstance().setRequestEnabled(false);
        RequestTimeTracker.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        RequestTimeTracker.getInstance().setRequestEnabled(true);
    }

    @Override
    public void onEvent(View view, int position, MsgBean msgBean) {
        super.onEvent(view, position, msgBean);
        // The superclass handles the event first; the broadcast then follows for every tapped
        // item.
        activity.sendBroadcast(NotificationIntents.buildActionIntent("ACTION_PUSH_MSG", msgBean.getPushMsg()));
    }

    @Override
    public String getPageName() {
        return "UserMsgFragment";
    }
}
