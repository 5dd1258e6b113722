package app.message.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import app.ui.page.TabPagerFragment;
import cn.jaldenex.widget.tabwidget.MsgPagerHasRedTabWidget;

import ken.android.view.FindView;

import app.message.counter.UserMsgCounter;
import app.message.counter.SystemMsgCounter;
import app.core.presenter.mine.message.SystemMsgPageBase;

/**
 * Message pager with two SystemMsgFragment tabs. It keeps each message counter's counting in
 * step with the visible tab and refreshes the unread badges when the stored counts change.
 */
public class MsgPagerFragment extends TabPagerFragment<SystemMsgPageBase> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int TAB_SYSTEM = 0;
    public static final int TAB_USER = 1;

    public SharedPreferences preferences;

    @FindView(R.id.fN)
    public MsgPagerHasRedTabWidget badgeTabWidget;

    @Override
    public int getLayoutId() {
        return R.layout.msg_pager;
    }

    @Override
    public String getPageName() {
        return "MsgPagerFragment";
    }

    @Override
    public void initPager() {
        // Pages are added in order. Position 0 is compared with TAB_SYSTEM and position 1 with
        // TAB_USER in updateUnreadState.
        tabTitleRes = R.array.static__2;

        SystemMsgFragment noticeFragment = new SystemMsgFragment();
        Bundle noticeArgs = new Bundle();
        noticeArgs.putBoolean("has_title", false);
        noticeArgs.putString("type", "notice");
        noticeFragment.setArguments(noticeArgs);
        presenter.addFragment(noticeFragment);

        SystemMsgFragment replyFragment = new SystemMsgFragment();
        Bundle replyArgs = new Bundle();
        replyArgs.putBoolean("has_title", false);
        replyArgs.putString("type", "reply");
        replyFragment.setArguments(replyArgs);
        presenter.addFragment(replyFragment);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The badge tab widget stands where the pager's own tab widget would.
        tabWidget = badgeTabWidget;
        tabWidget.setListener(this);
        tabWidget.setItems(titles = getResources().getStringArray(tabTitleRes));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen turns both counters on again, whichever tab was showing.
        SystemMsgCounter.getInstance().setEnabled(true);
        UserMsgCounter.getInstance().setEnabled(true);
        if (preferences != null) {
            // Stops change callbacks reaching badgeTabWidget after destroy. Nulling the field stops a
            // second unregister, and it stays null if loadPresenterData never ran.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            preferences = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int currentPage = presenter.getCurrentIndex();
        updateUnreadState(currentPage);
    }

    /**
     * The counter whose tab is at position is turned off (and cleared), the other on. For example,
     * position 1 sets system to true and user to false.
     */
    private void updateUnreadState(int position) {
        SystemMsgCounter.getInstance().setEnabled(position != TAB_SYSTEM);
        UserMsgCounter.getInstance().setEnabled(TAB_USER != position);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other preference key is ignored.
        // The counters keep their counts per user: the key is followed by the user id.
        if (key.startsWith(SystemMsgCounter.SYSTEM_COUNT_KEY)) {
            badgeTabWidget.setFirstNumber(SystemMsgCounter.getInstance().getCount());
        } else if (key.startsWith(UserMsgCounter.USER_COUNT_KEY)) {
            badgeTabWidget.setSecondNumber(UserMsgCounter.getInstance().getCount());
        }
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        updateUnreadState(position);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Opens on the user tab only when it has strictly more messages; a tie stays on page 0.
        if (UserMsgCounter.getInstance().getCount() > SystemMsgCounter.getInstance().getCount()) {
            setCurrentPage(1);
            // Called directly so the viewed flags follow the page that was forced here.
            onTabChanged(1);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Registers before reading the counts, so a change made after this point still reaches the
        // badges.
        preferences.registerOnSharedPreferenceChangeListener(this);
        badgeTabWidget.setSecondNumber(UserMsgCounter.getInstance().getCount());
        badgeTabWidget.setFirstNumber(SystemMsgCounter.getInstance().getCount());
    }
}
