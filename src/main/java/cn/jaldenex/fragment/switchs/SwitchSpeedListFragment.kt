package cn.jaldenex.fragment.switchs

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import common.lib.util.DebugLog
import common.lib.util.ViewInflater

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

import app.main.recent.RecentGameManager
import app.main.dialog.ActionSheet
import app.main.dialog.ConfirmDialog
import app.main.manager.ImageLoader
import app.main.manager.user.AccountManager
import app.main.manager.user.ConnectionManager
import app.main.manager.router.ActionRouter
import app.main.manager.addiction.AddictionManager
import app.main.manager.addiction.GameAgeChecker
import app.main.manager.helper.DialogManager
import app.main.manager.helper.ViewStyleHelper
import app.main.manager.helper.vpn.GameMenuLauncher
import app.main.manager.helper.vpn.VpnManager
import app.main.manager.helper.time.DateFormatter
import app.main.manager.PackageHelper
import app.main.model.callback.NetStateListener
import app.main.util.pkg.PackageUtil
import app.main.presenter.list.ListPresenter
import app.main.listener.speed.SpeedFeedListener
import app.main.listener.speed.GameSpeedCallback
import app.main.listener.ConfirmListener
import app.main.listener.SpeedStatusListener
import app.main.listener.SpeedTimeListener

class SwitchSpeedListFragment : RecycleFragment<ListPresenter, SwitchSpeedItemBean>(),
    NetStateListener, OnGameSpeedStatusListener, SpeedTimeListener, SpeedStatusListener, SpeedFeedListener, GameSpeedCallback{

    lateinit var searchLayout: ActionBarSearchLayout
    lateinit var speedTimeView: SpeedTimeView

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
        ViewStyleHelper.getInstance().setStyle(1)
        val searchLayout = findView<ActionBarSearchLayout>(R.id.actionbar_search_layout)
        this.searchLayout = searchLayout
        searchLayout.setSearchType(1)
        searchLayout.setOnSearchListener(object : ActionBarSearchLayout.OnSearchListener {
            override fun onSearchChanged(type: Int) {
                ActionRouter.openSearch(hostActivity, type, 1)
            }
        })
        speedTimeView = findView(R.id.view_game_speed_list_time)
    }

    override fun onRecyclerViewCreated(recyclerView: CustomRecyclerView?) {
        super.onRecyclerViewCreated(recyclerView)
        val headerView = ViewInflater.inflate(hostActivity, R.layout.layout_switch_speed_list_header)
        appSpeedView = headerView.findViewById(R.id.switch_speed_header_speed_app)
        appIconView = headerView.findViewById(R.id.switch_speed_header_app_icon)
        appNameView = headerView.findViewById(R.id.switch_speed_header_app_name)
        appSpeedTimeView = headerView.findViewById(R.id.switch_speed_header_speed_time)


        appSpeedView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (VpnManager.getInstance().isRunning()) {
                    val gameBean = VpnManager.getInstance().getCurrentGame()
                    // Opens the game menu only when a current game with a non-empty id exists.
                    if (gameBean != null && !TextUtils.isEmpty(gameBean.getGameId())) {
                        GameMenuLauncher.launch(ViewInflater.getContext(context), gameBean)
                    }
                }
            }
        })
        // The icon's own listener makes it clickable, so taps on the icon stop there and never
        // reach appSpeedView's handler.
        appIconView.setOnClickListener(AppIconClickListener)

        headerView.findViewById<View>(R.id.switch_speed_header_stop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (VpnManager.getInstance().isRunning()) {
                    // Stopping needs confirmation. Only the confirm button sends the stop, and
                    // cancel runs the no-op listener.
                    val dialog: ActionSheet = ActionSheet(this@SwitchSpeedListFragment.hostActivity)
                        .setCancelable(true)
                        .setTitle(LibApplication.application.getString(R.string.stop_speed_dialog_title))
                        .setMessage(LibApplication.application.getString(R.string.stop_speed_dialog_message))
                        .setConfirmText(LibApplication.application.getString(R.string.stop_speed_dialog_confirm))
                        .setConfirmListener(object : ConfirmListener {
                            override fun onDialogButtonClick(v: View?, dialog: ConfirmDialog?) {
                                VPNStatusHelper.sendVPNHasStopNow(this@SwitchSpeedListFragment.hostActivity)
                            }
                        })
                        .setCancelListener(EmptyDialogClickListener)
                    DialogManager.getInstance().showDialog(dialog)
                }
            }
        })
        headerView.findViewById<View>(R.id.switch_speed_header_game).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val gameBean = VpnManager.getInstance().getCurrentGame()
                if (gameBean != null) {
                    ActionRouter.route(this@SwitchSpeedListFragment.hostActivity, gameBean)
                }
            }
        })
        recyclerView?.addHeader(headerView)
        if (recyclerView != null) {
            recyclerView.emptyView = null
        }
        recyclerView?.setCornerRadius(11f)
    }

    override fun loadPresenterData() {
        super.loadPresenterData()
        // Each addListener here has a matching removeListener in onDestroy. Without it the
        // singletons would keep calling a destroyed fragment.
        VpnManager.getInstance().addListener(this)
        AccountManager.getInstance().addListener(this)
        ConnectionManager.getInstance().addListener(this)
        // Pushes the current state once after registering: 1 when the VPN is running, 5 otherwise.
        // Only 1 counts as running in onGameSpeedRunning.
        onGameSpeedRunning(if (VpnManager.getInstance().isRunning()) 1 else 5)
        PackageUtil.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        VpnManager.getInstance().removeListener(this)
        AccountManager.getInstance().removeListener(this)
        ConnectionManager.getInstance().removeListener(this)
    }

    override fun onListLoaded(bean: EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>>?, refresh: Boolean) {
        val items = bean?.data?.list
        // items is null when bean, data or list is null, and setData receives that null before the
        // base class handles the response.
        presenter.setData(items)
        super.onListLoaded(bean, refresh)
    }

    /**
     * The remaining time is stored for any value. Only 0 stops a running VPN and shows the toast.
     */
    override fun onRemainTimeZero(remain: Int) {
        // hostActivity is needed below, so callbacks arriving after detach are dropped.
        if (!isAdded) {
            return
        }
        AccountManager.getInstance().updateRemainTime(remain)
        if (remain == 0) {
            if (VpnManager.getInstance().isRunning()) {
                VPNStatusHelper.sendVPNHasStopNow(hostActivity)
            }
            DialogManager.getInstance().showToast(
                hostActivity, R.drawable.icon_remain_time_zero,
                LibApplication.application.getString(R.string.remain_time_zero_tip), 0, null
            )
        }
    }

    /**
     * Reads the lateinit header views and speedTimeView, so it must not run before initView and
     * onRecyclerViewCreated have assigned them.
     */
    override fun onGameSpeedRunning(status: Int) {
        // The header row shows only when status is 1 and the VPN also reports accelerating.
        val isRunning = VpnManager.getInstance().isAccelerating() && 1 == status
        appSpeedView.visibility = if (isRunning) View.VISIBLE else View.GONE
        if (1 == status) {
            speedTimeView.setListener(this)
            speedTimeView.onGameSpeedRunning(status)
            AddictionManager.getInstance().setStatusListener(this)
            val bean = VpnManager.getInstance().getCurrentGame()

            // Only a game with a package name that is not installed gets the age check, goes into
            // recent games and triggers a list refresh.
            if (!TextUtils.isEmpty(bean.packageName)) {
                if (!PackageHelper.isInstalled(bean.packageName)) {
                    if (GameAgeChecker.getInstance().check(bean.isOverSeaGame(), bean.ageGroup)) {
                        AddictionManager.getInstance().onAgeLimit()
                    }
                    RecentGameManager.getInstance().addRecent(bean.packageName)
                    presenter.setData(items)
                    adapter.notifyDataSetChanged()
                }
            }

            appNameView.text = bean.name
            ImageLoader.getInstance().loadFitCenter(appIconView, bean.icon, bean.localIcon)
            clearStaleSpeedTimes()
        } else {
            // Any status other than 1 detaches both listeners and stops the addiction timer.
            speedTimeView.setListener(null)
            AddictionManager.getInstance().setStatusListener(null)
            AddictionManager.getInstance().stopTimer()
        }
    }

    /**
     * Resets the speed time on visible rows whose tag differs from the running game id. Untagged
     * rows are skipped, and rows not currently laid out are untouched.
     */
    private fun clearStaleSpeedTimes() {
        if (VpnManager.getInstance().isRunning()) {
            val vpnDataBean = VpnManager.getInstance().getVPNDataBean()
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i)
                // A row's tag is compared by its toString() against the running game id.
                if (childView.tag != null && childView.tag.toString() != vpnDataBean.gameId) {
                    val gameSpeedView = childView.findViewById<GameSpeedLayoutBtn>(R.id.game_speed_btn)
                    gameSpeedView?.onGameSpeedTime(0)
                }
            }
        }
    }

    /**
     * Ticks that arrive after the VPN stops are ignored, so the last shown time stays.
     */
    override fun onGameSpeedTime(time: Long) {
        if (VpnManager.getInstance().isRunning()) {
            val formatTime = LibApplication.application.getString(R.string.speed_time_format,
                DateFormatter.formatTime(time, false))
            appSpeedTimeView.text = formatTime
        }
    }

    /**
     * When logged out, only the visibility is changed. dayTaskAllFinish counts as finished when
     * above 0.
     */
    override fun onUserInfoChanged(bean: UserInfoBean?) {
        if (AccountManager.getInstance().isLogin()) {
            val userInfo = AccountManager.getInstance().getUserInfo()
            val remainSpeedTime = userInfo.remainSpeedTime
            val dayTaskFinish = userInfo.dayTaskAllFinish
            val isVipUser = AccountManager.isVipUser(userInfo)
            val speedCount = AccountManager.getInstance().getSpeedCount(userInfo)
            speedTimeView.update(isVipUser, speedCount, remainSpeedTime, dayTaskFinish > 0)
        } else {
            speedTimeView.visibility = View.GONE
        }
    }

    override fun onRefreshRequest(source: Int) {
        PackageUtil.refresh()
    }

    override fun onStopNetConnectFail() {
        if (appSpeedView != null) {
            appSpeedView.visibility = View.GONE
        }
    }

    override fun onGameSpeedNetStatus(bean: VPNNetStatusBean?) {}
    /**
     * Unlike onRemainTimeZero, this marks AddictionManager stopped before sending the stop and
     * shows no toast.
     */
    override fun onRemainTimeChanged(remainTime: Long) {
        if (!isAdded) {
            return
        }
        if (remainTime == 0L) {
            DebugLog.d("AddictionRemainTimeUtil", "要断开了---")
            if (VpnManager.getInstance().isRunning()) {
                AddictionManager.getInstance().setStopped(true)
                VPNStatusHelper.sendVPNHasStopNow(hostActivity)
            }
        }
    }

    /**
     * Stateless shared listener used as the stop dialog's cancel action.
     */
    object EmptyDialogClickListener : ConfirmListener {
        override fun onDialogButtonClick(v: View?, dialog: ConfirmDialog?) {}
    }

    object AppIconClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
