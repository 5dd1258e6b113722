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
    public MsgPagerHasRedTabWidget tabWidget3;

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

        SystemMsgFragment fragment1 = new SystemMsgFragment();
        Bundle args1 = new Bundle();
        args1.putBoolean("has_title", false);
        args1.putString("type", "notice");
        fragment1.setArguments(args1);
        presenter.addFragment(fragment1);

        SystemMsgFragment fragment2 = new SystemMsgFragment();
        Bundle args2 = new Bundle();
        args2.putBoolean("has_title", false);
        args2.putString("type", "reply");
        fragment2.setArguments(args2);
        presenter.addFragment(fragment2);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The badge tab widget stands where the pager's own tab widget would.
        tabWidget = tabWidget3;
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
            // Stops change callbacks reaching tabWidget3 after destroy. Nulling the field stops a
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
            tabWidget3.setFirstNumber(SystemMsgCounter.getInstance().getCount());
        } else if (key.startsWith(UserMsgCounter.USER_COUNT_KEY)) {
            tabWidget3.setSecondNumber(UserMsgCounter.getInstance().getCount());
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
        tabWidget3.setSecondNumber(UserMsgCounter.getInstance().getCount());
        tabWidget3.setFirstNumber(SystemMsgCounter.getInstance().getCount());
    }
}
