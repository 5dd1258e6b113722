/*
 * Shows the switch-speed game list under a header that mirrors the running acceleration session,
 * and reacts to acceleration, user, countdown and bandwidth callbacks. initView wires the search
 * bar and time view, onRecyclerViewCreated builds the header, and loadPresenterData registers the
 * fragment with three singletons that onDestroy releases. onGameSpeedRunning is the central
 * switch: status 1 shows the header, attaches timers and reorders the list by the saved package,
 * while any other status detaches and stops the timers. onCount and onBandwidth stop the VPN when
 * their remaining value reaches zero.
 */
package cn.jaldenex.fragment.switchs

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.util.AppLogger
import app.util.ViewUtils

import cn.jaldenex.R
import cn.jaldenex.adapter.game.switchs.SwitchSpeedListAdapter
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean
import cn.jaldenex.bean.request.ArrayDataBean
import cn.jaldenex.bean.request.EntityResponseBean
import cn.jaldenex.bean.user.UserInfoBean
import cn.jaldenex.fragment.base.RecycleFragment
import cn.jaldenex.lib.application.LibApplication
import cn.jaldenex.widget.custom.SpeedTimeView
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn
import cn.jaldenex.widget.recycler.BaseViewAdapter
import cn.jaldenex.widget.recycler.CustomRecyclerView
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout

import com.ss.android.bean.VPNNetStatusBean
import com.ss.android.helper.VPNStatusHelper
import com.ss.android.listener.OnGameSpeedStatusListener

import app.prefs.CommonPreferences
import app.dialog.MessageDialog3
import app.dialog.BaseDialog
import app.image.ImageLoader
import app.image.ApkManager
import app.pay.huawei.UserManager
import app.pay.huawei.UserInfoNotifier
import app.navigation.IntentNavigator
import app.message.AddictionTimer
import app.message.RealNameAuthUtils
import app.emoji.DialogManager
import app.emoji.HotKeywordManager
import app.speed.launch.SpeedLauncher
import app.speed.launch.VpnStarter
import app.core.manager.common.time.DateFormatter
import app.api.UserApi
import app.api.speed.SwitchSpeedListener
import app.common.listener.ModeListener
import app.common.listener.UserInfoListener
import app.common.listener.ViewBinder
import speed.BandwidthListener
import speed.CountListener

class SwitchSpeedListFragment : RecycleFragment<speed2.SwitchSpeedListFragment, SwitchSpeedItemBean>(),
    SwitchSpeedListener, OnGameSpeedStatusListener, ModeListener, UserInfoListener, CountListener, BandwidthListener{

    /**
     * Set in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchLayout: ActionBarSearchLayout
    lateinit var speedTimeView: SpeedTimeView

    /**
     * These four header views are assigned only in onRecyclerViewCreated. Callbacks that touch
     * them must run after it.
     */
    lateinit var appSpeedView: View
    lateinit var appIconView: ImageView
    lateinit var appNameView: TextView
    lateinit var appSpeedTimeView: TextView

    override fun getLayoutRes(): Int {
        return R.layout.fragment_switch_speed_list
    }

    override fun createAdapter(): BaseViewAdapter<SwitchSpeedItemBean> {
        return SwitchSpeedListAdapter()
    }

    override fun getFragmentName(): String {
        return "SwitchSpeedListFragment"
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The same type value 1 goes to keyword loading, click reporting and page navigation.
        HotKeywordManager.getInstance().loadKeywords(1)
        // The local shadows the field and is copied into it so later code can reach the layout.
        val searchLayout = findView<ActionBarSearchLayout>(R.id.actionbar_search_layout)
        this.searchLayout = searchLayout
        searchLayout.reportKeywordClick(1)
        searchLayout.setKeywordClickListener(object : ActionBarSearchLayout.OnKeywordSelectedListener {
            override fun onKeywordSelected(type: Int) {
                IntentNavigator.openTypedPage(activity, type, 1)
            }
        })
        speedTimeView = findView(R.id.view_game_speed_list_time)
    }

    override fun onRecyclerViewCreated(recyclerView: CustomRecyclerView?) {
        super.onRecyclerViewCreated(recyclerView)
        val headerView: View = ViewUtils.inflateView(activity, R.layout.layout_switch_speed_list_header)
        // requireViewById throws if the header layout lacks the id, rather than returning null.
        appSpeedView = headerView.requireViewById(R.id.switch_speed_header_speed_app)
        appIconView = headerView.requireViewById(R.id.switch_speed_header_app_icon)
        appNameView = headerView.requireViewById(R.id.switch_speed_header_app_name)
        appSpeedTimeView = headerView.requireViewById(R.id.switch_speed_header_speed_time)


        appSpeedView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Restarts the speed page only while the VPN runs and the parsed game has a
                // non-empty id.
                if (VpnStarter.getInstance().isRunning()) {
                    val gameBean = VpnStarter.getInstance().parseSpeedGame()
                    if (gameBean != null && !TextUtils.isEmpty(gameBean.getGameId())) {
                        SpeedLauncher.startSpeed(ViewUtils.getContext(context), gameBean)
                    }
                }
            }
        })
        appIconView.setOnClickListener(AppIconClickListener)

        headerView.requireViewById<View>(R.id.switch_speed_header_stop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The confirmation dialog only appears while running. Confirm sends the stop
                // broadcast, and cancel does nothing.
                if (VpnStarter.getInstance().isRunning()) {
                    val dialog: MessageDialog3 = MessageDialog3(this@SwitchSpeedListFragment.activity)
                        .setHideLeftButton(true)
                        .setTitle(LibApplication.instance.getString(R.string.stop_speed_dialog_title))
                        .setContent(LibApplication.instance.getString(R.string.stop_speed_dialog_message))
                        .setRightText(LibApplication.instance.getString(R.string.stop_speed_dialog_confirm))
                        .setRightListener(object : ViewBinder {
                            override fun onViewBound(v: View?, dialog: BaseDialog?) {
                                VPNStatusHelper.sendVPNHasStopNow(this@SwitchSpeedListFragment.activity)
                            }
                        })
                        .setCancelListener(EmptyDialogClickListener)
                    DialogManager.getInstance().showDialogFor(dialog)
                }
            }
        })
        headerView.requireViewById<View>(R.id.switch_speed_header_game).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the other header buttons, this one has no running check. It opens the
                // config page whenever a game can be parsed.
                val gameBean = VpnStarter.getInstance().parseSpeedGame()
                if (gameBean != null) {
                    IntentNavigator.openSwitchConfig(this@SwitchSpeedListFragment.activity, gameBean)
                }
            }
        })
        // With a null recycler the header is never attached and the styling below is skipped.
        recyclerView?.addHeaderView(headerView)
        if (recyclerView != null) {
            recyclerView.setDividerDrawable(null)
        }
        recyclerView?.setDecorationOffsetDp(11f)
    }

    override fun loadPresenterData() {
        super.loadPresenterData()
        // Each registration here has a matching removal in onDestroy, so the singletons stop
        // holding this fragment.
        VpnStarter.getInstance().addListener(this)
        UserManager.getInstance().addListener(this)
        UserInfoNotifier.getInstance().addListener(this)
        // Must run after initView and onRecyclerViewCreated because it touches lateinit views. Any
        // status other than 1 takes the stopped branch.
        onGameSpeedRunning(if (VpnStarter.getInstance().isRunning()) 1 else 5)
        UserApi.fetchSpeedTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        VpnStarter.getInstance().removeListener(this)
        UserManager.getInstance().removeListener(this)
        UserInfoNotifier.getInstance().removeListener(this)
    }

    override fun onPageLoadedWithMore(bean: EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>>?, refresh: Boolean) {
        val items = bean?.data?.list
        // Reorders the incoming page before the superclass hands it to the adapter.
        presenter.sortByPreference(items)
        super.onPageLoadedWithMore(bean, refresh)
    }

    override fun onCount(remain: Int) {
        // activity is needed below, so callbacks arriving after detach are dropped.
        if (!isAdded) {
            return
        }
        // The remaining value is stored before the zero check. At zero the prompt is shown even if
        // no VPN is running.
        UserManager.getInstance().setRemainSpeedTime(remain)
        if (remain == 0) {
            if (VpnStarter.getInstance().isRunning()) {
                VPNStatusHelper.sendVPNHasStopNow(activity)
            }
            DialogManager.getInstance().showPromptDialog(
                activity, R.drawable.icon_remain_time_zero,
                LibApplication.instance.getString(R.string.remain_time_zero_tip), 0, null
            )
        }
    }

    override fun onGameSpeedRunning(status: Int) {
        // The header shows only for a switch-game session with status 1. The timers below attach
        // on status 1 regardless.
        val isRunning = VpnStarter.getInstance().isSwitchGameSpeed() && 1 == status
        appSpeedView.visibility = if (isRunning) View.VISIBLE else View.GONE
        if (1 == status) {
            speedTimeView.setTimeListener(this)
            speedTimeView.onGameSpeedRunning(status)
            AddictionTimer.getInstance().setListener(this)
            val bean = VpnStarter.getInstance().parseSpeedGame()
            if (bean == null) {
                // Without a parsed game, name and icon are left as they were, but other rows'
                // times are still reset.
                clearStaleSpeedTimes()
                return
            }

            if (!TextUtils.isEmpty(bean.packageName)) {
                // For a non-plugin package, the anti-addiction timer may start, the package is
                // saved as preferred, and the current items are re-sorted and fully redrawn.
                if (!ApkManager.isPluginPackage(bean.packageName)) {
                    if (RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionLimit(bean.isOverSeaGame(), bean.ageGroup)) {
                        AddictionTimer.getInstance().start()
                    }
                    CommonPreferences.getSpeedPrefs().saveSpeedPackage(bean.packageName)
                    presenter.sortByPreference(items)
                    adapter.notifyDataSetChanged()
                }
            }

            appNameView.text = bean.name
            ImageLoader.getInstance().loadOrSetBitmap(appIconView, bean.icon, bean.localIcon)
            clearStaleSpeedTimes()
        } else {
            // Listeners are cleared before the timer is stopped.
            speedTimeView.setTimeListener(null)
            AddictionTimer.getInstance().setListener(null)
            AddictionTimer.getInstance().stop()
        }
    }

    /**
     * Visits only child views currently attached to the recycler, so off-screen rows are not
     * touched. A row whose tag differs from the running gameId has its button time reset. For
     * example, with gameId "20" and visible rows tagged "20" and "33", only "33" gets 0. Untagged
     * children and rows without the button are skipped.
     */
    private fun clearStaleSpeedTimes() {
        if (VpnStarter.getInstance().isRunning()) {
            val vpnDataBean = VpnStarter.getInstance().getVPNDataBean()
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i)
                if (childView.tag != null && childView.tag.toString() != vpnDataBean.gameId) {
                    val gameSpeedView = childView.findViewById<GameSpeedLayoutBtn>(R.id.game_speed_btn)
                    gameSpeedView?.onGameSpeedTime(0)
                }
            }
        }
    }

    override fun onGameSpeedTime(time: Long) {
        if (VpnStarter.getInstance().isRunning()) {
            // Updates only while running, so the last shown time stays after the VPN stops.
            val formatTime = LibApplication.instance.getString(R.string.speed_time_format,
                DateFormatter.formatDuration(time, false))
            appSpeedTimeView.text = formatTime
        }
    }

    /**
     * The passed bean is ignored, and the values are read from UserManager instead. A
     * dayTaskAllFinish of 1 or more counts as finished.
     */
    override fun onUserInfo(bean: UserInfoBean?) {
        if (UserManager.getInstance().isLogin()) {
            val userInfo = UserManager.getInstance().getUserInfo()
            val remainSpeedTime = userInfo.remainSpeedTime
            val dayTaskFinish = userInfo.dayTaskAllFinish
            val isVipUser = UserManager.isVipActive(userInfo)
            val speedCount = UserManager.getInstance().getVipRemainingDays(userInfo)
            speedTimeView.update(isVipUser, speedCount, remainSpeedTime, dayTaskFinish > 0)
        } else {
            // Logged-out users get the time view hidden rather than cleared.
            speedTimeView.visibility = View.GONE
        }
    }

    override fun onModeChanged(source: Int) {
        // Every mode change refetches the remaining speed time.
        UserApi.fetchSpeedTime()
    }

    override fun onStopNetConnectFail() {
        if (appSpeedView != null) {
            appSpeedView.visibility = View.GONE
        }
    }

    override fun onGameSpeedNetStatus(bean: VPNNetStatusBean?) {}
    override fun onBandwidth(remainTime: Long) {
        if (!isAdded) {
            return
        }
        // At zero the addiction timer is paused before the stop broadcast, and only while the VPN
        // runs.
        if (remainTime == 0L) {
            AppLogger.logError("AddictionRemainTimeUtil", "要断开了---")
            if (VpnStarter.getInstance().isRunning()) {
                AddictionTimer.getInstance().setPaused(true)
                VPNStatusHelper.sendVPNHasStopNow(activity)
            }
        }
    }

    /**
     * Shared no-op used as the stop dialog's cancel action.
     */
    object EmptyDialogClickListener : ViewBinder {
        override fun onViewBound(v: View?, dialog: BaseDialog?) {}
    }

    object AppIconClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
