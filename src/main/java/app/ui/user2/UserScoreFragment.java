/*
 * Shows the user's score and a list of score tasks, and routes taps on each task. onScoreDayRecord
 * sends the record's score to the shared ListenerHub, where this fragment is registered as a value
 * listener, and onValue writes any value it receives into the score text. It then rebuilds one
 * inflated row per task. Registration happens when the content view is created and is removed in
 * onDestroy. Menu items and the task-list button open other pages or reload the presenter's data,
 * and most taps are reported to ScoreEvents before acting.
 */
package app.ui.user2;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.user.ScoreDayRecordCallback;
import app.dialog.BindPhoneDialog;
import app.emoji.DialogManager;
import app.listener.ListenerHub;
import app.navigation.MiscNavigator;
import app.tracking.events.ScoreEvents;
import score.IntValueListener;
import app.common.listener.ModeListener;
import app.ui.page.BaseToolbarFragment;
import ui.account.ScoreRecordFragment;
import app.span.ColorSizeSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.ScoreDayRecordBean;
import cn.jaldenex.bean.store.TaskItemBean;
import cn.jaldenex.lib.application.LibApplication;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.ViewUtils;

public class UserScoreFragment
        extends BaseToolbarFragment<ScoreRecordFragment>
        implements ScoreDayRecordCallback, IntValueListener, ModeListener {

    @FindView(R.id.To)
    public TextView scoreView; //积分值

    @FindView(R.id.Vo)
    public ViewGroup taskContainer; //任务容器

    @Override
    public int getLayoutId() {
        return R.layout.F6;
    }

    @Override
    public void onValue(int value) {
        scoreView.setText(String.valueOf(value));
    }

    @Override
    public void onScoreDayRecord(ScoreDayRecordBean bean) {
        ListenerHub.getInstance().onValue(bean.score);
        // Clearing first makes each new record replace the rows rather than add to them, so a
        // refresh does not duplicate tasks.
        taskContainer.removeAllViews();
        // An empty list leaves the container empty after the clear.
        List<TaskItemBean> list = TaskItemBean.buildTaskItemBeanList(bean);
        for (final TaskItemBean item : list) {
            View view = ViewUtils.inflateView(activity, R.layout.G6);
            ImageView iconView = view.findViewById(R.id.Xo);
            TextView nameView = view.findViewById(R.id.Yo);
            TextView valueView = view.findViewById(R.id.Wo);
            TextView countView = view.findViewById(R.id.Zo);

            iconView.setImageResource(item.getResourceId());
            nameView.setText(item.name);
            valueView.setText(item.getDesc());

            // Sign rows show the item's value highlighted inside string kd and have their
            // description hidden below. Other rows show earnedValue instead.
            if ("type_sign".equals(item.code)) {
                String represent = String.valueOf(item.value);
                CharSequence message = new ColorSizeSpan.Builder().
                        setTextRes(R.string.kd).
                        setColorRes(R.color.p0).
                        setHighlight(represent).build();
                countView.setText(message);
            } else {
                // Zero earned shows the fixed string dn. Any other amount, for example 30, becomes
                // "30" and is highlighted in color p0 inside string ko.
                if (item.earnedValue == 0) {
                    countView.setText(R.string.dn);
                } else {
                    String represent = String.valueOf(item.earnedValue);
                    // The color is resolved here from application resources and passed as a value,
                    // while the sign branch passes the resource id.
                    int color = LibApplication.instance.getResources().getColor(R.color.p0);
                    CharSequence text = new ColorSizeSpan.Builder().
                            setColor(color).
                            setTextRes(R.string.ko).
                            setHighlight(represent).
                            build();
                    countView.setText(text);
                }

            }
            if ("type_sign".equals(item.code)) {
                valueView.setVisibility(View.GONE);
            }

            // item is final so the anonymous listener can capture it, and each row dispatches its
            // own task.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleTaskClick(item);
                }
            });

            taskContainer.addView(view);
        }
    }

    @ViewClick(R.id.Ro)
    public void onTaskListClick() {
        ScoreEvents.trackExchangeMall();
        MiscNavigator.openTaskListPage(activity);
    }

    @Override
    public String getPageName() {
        return "UserScoreFragment";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onContentViewCreated, so the hub stops holding this fragment
        // once it is destroyed.
        ListenerHub.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not matched here, so the menu event never
        // goes further.
        switch (item.getItemId()) {
            case R.id.Iw:
                ScoreEvents.trackDetail();
                MiscNavigator.openGoodsListPage(activity);
                break;
            case R.id.Jw:
                ScoreEvents.trackRefresh();
                loadPresenterData();
                break;
        }
        return true;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar.refreshState();

        ListenerHub.getInstance().addListener(this);
    }

    @Override
    public int getMenuRes() {
        return R.menu.continue__2;
    }

    @Override
    public void onModeChanged(int mode) {

    }

    private void handleTaskClick(final TaskItemBean bean) {
        // A switch on a String uses equals, so a null code throws. Login, comment, speed and any
        // unlisted code do nothing.
        switch (bean.code) {
            case "type_login"://登陆任务
                break;
            case "type_bind_phone"://手机绑定任务
                handPhoneTaskClick(bean);
                break;
            case "type_comment"://评论任务
                break;
            case "type_sign"://用户签到
                handSignTaskClick();
                break;
            case "type_share"://分享任务
                handShareTaskClick(bean);
                break;
            case "type_speed":
                break;
        }
    }

    private void handPhoneTaskClick(final TaskItemBean itemBean) {
        // Users who are already bound get no dialog and no tracking event.
        if (itemBean.isBindPhone) {
            return;
        }
        ScoreEvents.trackBindPhone();

        DialogManager.getInstance().showConstDialog(ViewUtils.getContext(getContext()), new BindPhoneDialog.OnPhoneBindListener() {
            @Override
            public void onResult(boolean success) {

            }
        });
    }

    private void handSignTaskClick() {
        ScoreEvents.trackEarlyCheckIn();
        MiscNavigator.openDefaultWebPage(activity);
    }

    /**
     * Title, content and url come straight from the task item and are passed to the dialog manager
     * in that order.
     */
    private void handShareTaskClick(TaskItemBean itemBean) {
        ScoreEvents.trackShareGameBox();
        String shareTitle = itemBean.shareAppTitle;
        String shareContent = itemBean.shareAppContent;
        String shareUrl = itemBean.shareAppUrl;
        DialogManager.getInstance().showMessage(activity, shareTitle, shareContent, shareUrl);
    }
}
