package cn.jaldenex.fragment.manager.msg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.manager.msg.MsgPagerModel;
import cn.jaldenex.widget.tabwidget.MsgPagerHasRedTabWidget;

import ken.android.view.FindView;

import app.core.util.msg.manager.UserMsgManager;
import app.core.util.msg.manager.SystemMsgManager;
import app.core.presenter.manager.msg.MsgPagerPresenter;

/**
 * Message pager with two SystemMsgFragment tabs. It keeps each message manager's viewed flag in
 * step with the visible tab and refreshes the unread badges when the stored counts change.
 */
public class MsgPagerFragment extends ViewPagerFragment<MsgPagerPresenter> implements MsgPagerModel {
    public static final int TAB_SYSTEM = 0;
    public static final int TAB_USER = 1;

    public SharedPreferences preferences;

    @FindView(R.id.fN)
    public MsgPagerHasRedTabWidget tabWidget3;

    @Override
    public int getLayoutRes() {
        return R.layout.q5;
    }

    @Override
    public String getFragmentName() {
        return "MsgPagerFragment";
    }

    @Override
    public void initPages() {
        // Pages are added in order. Position 0 is compared with TAB_SYSTEM and position 1 with
        // TAB_USER in updateUnreadState.
        titleArrayId = R.array.static__2;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen marks both managers viewed, whichever tab was showing.
        SystemMsgManager.getInstance().setViewed(true);
        UserMsgManager.getInstance().setViewed(true);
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
        int currentPage = presenter.currentPage();
        updateUnreadState(currentPage);
    }

    /**
     * The manager whose tab is at position gets false and the other gets true. For example,
     * position 1 sets system to true and user to false.
     */
    private void updateUnreadState(int position) {
        SystemMsgManager.getInstance().setViewed(position != TAB_SYSTEM);
        UserMsgManager.getInstance().setViewed(TAB_USER != position);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other preference key is ignored.
        if ("system_msg_count".equals(key)) {
            tabWidget3.setSystemUnreadCount(SystemMsgManager.getInstance().getUnreadCount());
        } else if ("user_msg_count".equals(key)) {
            tabWidget3.setUserUnreadCount(UserMsgManager.getInstance().getUnreadCount());
        }
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);
        updateUnreadState(position);
    }

    @Override
    public void loadPresenterData() {
        // Opens on the user tab only when it has strictly more messages; a tie stays on page 0.
        if (UserMsgManager.getInstance().getTotalCount() > SystemMsgManager.getInstance().getTotalCount()) {
            setCurrentPage(1);
            // Called directly so the viewed flags follow the page that was forced here.
            onPageChanged(1);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Registers before reading the counts, so a change made after this point still reaches the
        // badges.
        preferences.registerOnSharedPreferenceChangeListener(this);
        tabWidget3.setUserUnreadCount(UserMsgManager.getInstance().getUnreadCount());
        tabWidget3.setSystemUnreadCount(SystemMsgManager.getInstance().getUnreadCount());
    }
}
