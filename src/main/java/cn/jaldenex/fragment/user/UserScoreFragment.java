/*
 * Shows the user's score and a list of score tasks, where each row leads to that task's action.
 * initView registers this fragment as a ScoreManager listener, onScoreChanged writes the number,
 * and onDestroy unregisters. showDayRecord rebuilds the task rows from a ScoreDayRecordBean, and
 * handleTaskClick dispatches a row tap by its task code. The toolbar menu offers help and refresh,
 * and a separate view opens the exchange page.
 */
package cn.jaldenex.fragment.user;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.ui.helper.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.ScoreDayRecordBean;
import cn.jaldenex.bean.store.TaskItemBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.speed.SpeedController;
import app.core.text.ActionSheetBuilder;
import app.core.utils.stat.ScoreTracker;
import app.core.utils.navigation.GiftCenterLauncher;
import app.core.utils.tools.DialogManager;
import app.core.utils.tools.score.ScoreManager;
import app.core.view.user.ScoreChangeListener;
import app.core.presenter.user.ScorePresenter;
import app.core.listener.SpeedTimeListener;
import app.core.listener.score.DayRecordListener;

public class UserScoreFragment extends TitleFragment<ScorePresenter> implements ScoreChangeListener, DayRecordListener, SpeedTimeListener {

    @FindView(R.id.pn)
    public ViewGroup taskContainer;

    @FindView(R.id.nn)
    public TextView scoreText;

    /**
     * Receives score updates as a ScoreManager listener and shows the value as plain decimal text.
     */
    @Override
    public void onScoreChanged(int score) {
        scoreText.setText(String.valueOf(score));
    }

    @Override
    public void onTimeChanged(int time) {
    }

    /**
     * Rebuilds all task rows. The container is cleared first so repeated calls replace rows
     * instead of stacking them, then one R.layout.O5 row is inflated per TaskItemBean. The day's
     * score is passed to ScoreManager instead of being written to scoreText here.
     */
    @Override
    public void showDayRecord(ScoreDayRecordBean dayRecordBean) {
        ScoreManager.getInstance().notifyScoreChanged(dayRecordBean.score);
        taskContainer.removeAllViews();
        List<TaskItemBean> taskItemBeanList = TaskItemBean.buildTaskItemBeanList(dayRecordBean);
        for (final TaskItemBean taskItemBean : taskItemBeanList) {
            View view = ViewInflater.inflate(activity, R.layout.O5);
            ImageView iconImg = view.findViewById(R.id.rn);
            TextView titleText = view.findViewById(R.id.sn);
            TextView descText = view.findViewById(R.id.qn);
            TextView valueText = view.findViewById(R.id.tn);
            iconImg.setImageResource(taskItemBean.getResourceId());
            titleText.setText(taskItemBean.name);
            descText.setText(taskItemBean.getDesc());
            // The sign task shows R.string.T8 followed by its reward value in R.color.Y. Other
            // tasks show R.string.Pi when earnedValue is 0, and otherwise R.string.Wj followed by
            // the earned amount; for example, earnedValue 20 gives that text followed by "20".
            if ("type_sign".equals(taskItemBean.code)) {
                CharSequence text = new ActionSheetBuilder.Builder().appendRes(R.string.T8).setColorRes(R.color.Y).append(String.valueOf(taskItemBean.value)).build();
                valueText.setText(text);
            } else {
                if (taskItemBean.earnedValue == 0) {
                    valueText.setText(R.string.Pi);
                } else {
                    CharSequence text = new ActionSheetBuilder.Builder().setColor(LibApplication.instance.getResources().getColor(R.color.Y)).appendRes(R.string.Wj).append(String.valueOf(taskItemBean.earnedValue)).build();
                    valueText.setText(text);
                }
            }
            // The sign row also hides its description, leaving only the title and value.
            if ("type_sign".equals(taskItemBean.code)) {
                descText.setVisibility(View.GONE);
            }
            // The listener captures the final loop variable, so each row dispatches its own task
            // bean.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleTaskClick(taskItemBean);
                }
            });
            taskContainer.addView(view);
        }
    }

    /**
     * Dispatches on the task code with a string switch, so code must not be null: switching on a
     * null String throws NullPointerException. type_login, type_comment, type_speed and any
     * unlisted code do nothing on tap.
     */
    private void handleTaskClick(TaskItemBean taskItemBean) {
        switch (taskItemBean.code) {
            case "type_login":
                break;
            case "type_sign":
                ScoreTracker.trackSignClick();
                GiftCenterLauncher.openSign(activity);
                break;
            case "type_bind_phone":
                // The bind-phone dialog opens only while the phone is not yet bound. Its result
                // callback ignores the outcome.
                if (!taskItemBean.isBindPhone) {
                    ScoreTracker.trackBindPhoneClick();
                    DialogManager.getInstance().bindPhone(ViewInflater.getContext(getContext()), new SpeedController.ResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                        }
                    });
                }
                break;
            case "type_comment":
                break;
            case "type_share":
                ScoreTracker.trackShareClick();
                // The share dialog gets the title, content and URL unchanged from the task bean.
                String shareAppTitle = taskItemBean.shareAppTitle;
                String shareAppContent = taskItemBean.shareAppContent;
                String shareAppUrl = taskItemBean.shareAppUrl;
                DialogManager.getInstance().share(activity, shareAppTitle, shareAppContent, shareAppUrl);
                break;
            case "type_speed":
                break;
        }
    }

    /**
     * Bound to the R.id.theme view by the ViewClick annotation; it logs the tap and opens the
     * exchange page.
     */
    @ViewClick(R.id.theme)
    public void onExchangeClick() {
        ScoreTracker.trackExchangeClick();
        GiftCenterLauncher.openExchange(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScoreManager.getInstance().removeListener(this);
    }

    /**
     * Help opens the rules page and refresh reloads through presenterRefresh. True is returned for
     * every item, including ids not matched here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.qH:
                ScoreTracker.trackMenuHelp();
                GiftCenterLauncher.openRules(activity);
                break;
            case R.id.rH:
                ScoreTracker.trackMenuRefresh();
                presenterRefresh();
                break;
        }
        return true;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        toolbar.showEmpty();
        // Registers with ScoreManager here; onDestroy removes the listener.
        ScoreManager.getInstance().addListener(this);
    }

    @Override
    public int getMenuResId() {
        return R.menu.continue__2;
    }

    @Override
    public String getFragmentName() {
        return UserScoreFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.N5;
    }
}
