/*
 * Shows a setup page that lets the user connect either through a Wi-Fi network or through the
 * phone's hotspot. onContentViewCreated picks the mode from saved preferences or the presenter's
 * bean, saves it back, wires the buttons and calls updateView. updateView fills the step title,
 * button text, tutorial and server address for the current mode. A broadcast receiver registered
 * in onViewInitialized, and onResume, both re-run updateView so the page follows Wi-Fi and hotspot
 * changes. onDestroy removes the receiver and the status listener.
 */
package cn.jaldenex.fragment.switchs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.core.databinding.FragmentSwitchGameConfigBinding
import app.prefs.SwitchSpeedPrefs
import app.navigation.IntentNavigator
import app.message.SettingsLauncher
import app.speed.launch.SwitchSpeedStatusNotifier
import app.speed.launch.VpnStarter
import app.media.pick.LocationUtils
import app.ui.page.ViewBindingFragment
import app.api.speed.SwitchSpeedStatusListener
import app.util.NetworkUtils
import app.common.listener.permission.PermissionListenerImpl
import speed2.SpeedSettingFragment

import cn.jaldenex.R
import cn.jaldenex.application.BoxApplication
import cn.jaldenex.lib.application.LibApplication

class SwitchConfigFragment : ViewBindingFragment<SpeedSettingFragment, FragmentSwitchGameConfigBinding>(), SwitchSpeedStatusListener {

    // 1 为 WiFi 模式，2 为热点模式，0 为未选择
    private var connectMode = 0

    /**
     * Set from the Wi-Fi IP address only in Wi-Fi mode and shown as the server content; hotspot
     * mode leaves it at its last value.
     */
    private var serverName: String? = null

    /**
     * Null when the SSID is blank or reported as unknown, which makes the button and tutorial fall
     * back to generic texts.
     */
    private var wifiSsid: String? = null

    val wifiApStateAction = "android.net.wifi.WIFI_AP_STATE_CHANGED"

    val wifiStateAction = "android.net.wifi.STATE_CHANGE"

    private fun checkLocationPermission(): Boolean {
        // Only fine location is checked; the SSID read in updateView depends on this grant.
        return ContextCompat.checkSelfPermission(mActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionRequest() {
        BoxApplication.instance.requestLocationPermissions(object : PermissionListenerImpl() {
            override fun getPermissionTip(): String {
                return LibApplication.instance.getString(R.string.Iq)
            }

            override fun onSuccess(requestCode: Int) {
                // Skips the refresh once the fragment is no longer attached, since updateView
                // writes to the binding.
                if (isAdded) updateView()
            }

            override fun onShowTipDialog(): Boolean {
                return true
            }
        })
    }

    private fun updateView() {
        if (connectMode == 1) {
            binding.tvSwitchConfigInStepOneTitle.text = LibApplication.instance.getString(R.string.Im)

            val hasLocationPermission = checkLocationPermission()
            val locationServiceEnable = LocationUtils.isLocationEnabled()

            // The SSID is read only when both the permission and the location service are
            // available; otherwise it is treated as blank.
            val ssid = if (hasLocationPermission && locationServiceEnable) {
                NetworkUtils.getIns().getWifiSsid() ?: ""
            } else {
                ""
            }
            // The untrimmed value is kept: "<unknown ssid>" trims to "unknown ssid" and gives
            // null, while "\"Home\"" passes and stays quoted.
            wifiSsid = if (ssid.isBlank() || ssid.trim('"', '<', '>')
                    .equals("unknown ssid", ignoreCase = true)
            ) {
                null
            } else {
                ssid
            }

            // The first failing check picks the text: missing permission, then location service
            // off, then no SSID; otherwise the SSID itself is shown.
            binding.tvOpenBtn.text = when {
                !hasLocationPermission -> getString(R.string.Jm)
                !locationServiceEnable -> getString(R.string.Km)
                wifiSsid == null -> getString(R.string.Xm)
                else -> wifiSsid
            }

            // Replaces the "***wifi***" placeholder with the SSID or a fallback string; with no
            // bean the text becomes null.
            binding.tvLinkDesc.text =
                presenter.getSwitchSpeedBean()?.getWifiLinkTutorial()?.replace("***wifi***", wifiSsid ?: getString(R.string.Wm))

            serverName = NetworkUtils.getIns().getWifiIpAddress()
            binding.tvServerContent.text = serverName ?: ""
        } else {
            binding.tvSwitchConfigInStepOneTitle.text = LibApplication.instance.getString(R.string.Hm)
            // Asks NetworkUtils for the hotspot state each time instead of reading the receiver's
            // fields.
            binding.tvOpenBtn.text = if (NetworkUtils.getIns().isWifiApEnabled()) "已开启" else "点击开启"
            binding.tvLinkDesc.text = presenter.getSwitchSpeedBean()?.getHotpointLinkTutorial()
            binding.tvServerContent.text = LibApplication.instance.getString(R.string.Sm)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SwitchSpeedStatusNotifier.getInstance().removeListener(this)

        // Pairs with the registration in onViewInitialized.
        context?.unregisterReceiver(wifiReceiver)
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    private val wifiReceiver = object : BroadcastReceiver() {

        var apEnabled = false

        var wifiConnected = false

        override fun onReceive(context: Context?, intent: Intent?) {
            if (wifiApStateAction == intent?.action) {
                val state = intent.getIntExtra("wifi_state", 0)
                // apEnabled is true only when the state extra equals 13; a missing extra reads as
                // 0.
                apEnabled = state == 13
                updateView()
            }

            if (wifiStateAction == intent?.action) {
                // A missing NetworkInfo extra gives null, so wifiConnected becomes false.
                wifiConnected = intent.getParcelableExtra<NetworkInfo>("networkInfo")?.state == NetworkInfo.State.CONNECTED
                updateView()
            }
        }
    }

    override fun onSwitchSpeedStatus(status: Int) {
        // Only status 10 is handled; every other value is ignored.
        if (10 == status) {
            binding.activateImage.onReset()
            binding.tvConfigStatus.text = LibApplication.instance.getString(R.string.Tm)
        }
    }

    override fun onViewInitialized() {
        super.onViewInitialized()
        // If the VPN is already running, its current status is replayed so the page matches it
        // before the listener is added.
        if (VpnStarter.getInstance().isRunning()) {
            VpnStarter.getInstance().getVPNDataBean()?.run {
                onSwitchSpeedStatus(mSwitchSpeedStatus)
            }
        }

        SwitchSpeedStatusNotifier.getInstance().addListener(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction(wifiStateAction)
        intentFilter.addAction(wifiApStateAction)
        context?.registerReceiver(wifiReceiver, intentFilter)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSwitchGameConfigBinding {
        return FragmentSwitchGameConfigBinding.inflate(inflater, container, false)
    }

    override fun onContentViewCreated(contentView: View?) {
        super.onContentViewCreated(contentView)

        //从本地配置文件读取上次选择的模式
        val savedMode = presenter.getSwitchSpeedBean()?.getPackageName()?.let { SwitchSpeedPrefs.INSTANCE.getSpeedMode(it) }
        // 如果模式是未选择，就检测支持手机热点就优先选择热点模式
        connectMode = if (savedMode == null || savedMode == 0) {
            // For example, with no saved mode (null or 0) and hotspot support the mode becomes 2;
            // otherwise, or with no bean, it becomes 1.
            if ((presenter.getSwitchSpeedBean()?.hasWifiHotSpotSpeed() == true)) 2 else 1
        } else {
            savedMode!!
        }
        // Writing the chosen mode back means the next visit reads a nonzero saved value.
        presenter.getSwitchSpeedBean()?.getPackageName()?.let { SwitchSpeedPrefs.INSTANCE.setSpeedMode(it, connectMode) }

        val articleId = presenter.getSwitchSpeedBean()?.getSwitchPageArticleId()
        // A zero id leaves the article link at its layout visibility.
        if (articleId != 0) {
            binding.tvArticle.visibility = View.VISIBLE
            binding.tvArticle.setOnClickListener {
                IntentNavigator.openArticleDetail(mActivity, articleId.toString())
            }
        }

        // In Wi-Fi mode the click follows the same order as the button text: request permission,
        // then open location settings, then Wi-Fi settings. Hotspot mode opens tethering settings.
        binding.tvOpenBtn.setOnClickListener {
            if (connectMode == 1) {
                if (!checkLocationPermission()) {
                    showPermissionRequest()
                } else {
                    if (!LocationUtils.isLocationEnabled()) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        SettingsLauncher.openWifiSettings(context)
                    }
                }
            } else {
                SettingsLauncher.openTetheringSettings(context)
            }
        }

        // 在WiFi模式下需要显示定位权限的申请
        if (connectMode == 1) {
            showPermissionRequest()
        }

        // Initial fill. onResume runs updateView again when the page becomes visible.
        updateView()
    }

    override fun getPageName(): String {
        // Fixed name returned for this page.
        return "SwitchConfigFragment"
    }


}
