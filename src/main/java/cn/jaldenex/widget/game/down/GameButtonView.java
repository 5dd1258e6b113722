/*
 * A download-and-launch button for one game that keeps its label, colors and an optional progress
 * bar in step with that game's download, install and acceleration events. `bind` stores the
 * `DownloadFileBean`, hands it to the presenter and registers the view with the download managers.
 * The many listener callbacks then filter events for other games, copy the new data into
 * `downloadBean` and restyle the button. Clicks go through a wrapper into `handleClick`,
 * `startOrInstall` and `startAccelerate`, which chooses a navigation, a reservation check or a
 * quick download. `onDraw` paints a clipped progress drawable under the text, using byte counts
 * from either the live progress callback or the bean.
 */
package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.copy.CapkInstaller;
import app.xapk.manager.GameAzqManager;
import app.util.AppLogger;
import app.util.FileUtils;
import app.view.ripple.HandlerUtils;
import app.util.ToastUtils;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.network.download.DownloadFileBean;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

import java.util.List;

import app.download.speed.action.DownloadActionHandler;
import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.common.listener.ClickDispatcher;
import app.common.listener.MessageListener;
import app.common.listener.RegionCallback;
import app.image.ChannelManager;
import app.image.DownloadListenerManager;
import app.navigation.IntentNavigator;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.VpnStarter;
import app.core.manager.common.reserve.GameReserveManager;
import app.speed.download.DefaultDownloadTask;
import app.speed.download.DownloadFileTask;

public class GameButtonView extends AppCompatTextView implements DownloadListener, MessageListener, RegionCallback.StringListener,
        DownloadFileTask.DownloadUrlProvider, OnGameSpeedStatusListener, CapkInstaller.InstallListener, GameAzqManager.InstallListener {

    /**
     * Button style modes compared against `buttonType` and `actionType` to pick backgrounds and
     * click behavior; any other value takes the final else branches.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    /**
     * Starts as an empty bean so the URL and package helpers have something to read before `bind`
     * replaces it; every callback copies incoming data into this object.
     */
    public DownloadFileBean downloadBean = new DownloadFileBean();

    /**
     * When false, progress callbacks show a fixed label instead of a percentage, and `onDraw`
     * never paints the bar.
     */
    public boolean hasProgress = false;
    public Drawable progressDrawable = null;
    public int defaultTextColor = 0;
    public String notice = "";
    /**
     * Defaults to the secondary mode, so `startOrInstall` takes its quick-download branch unless a
     * caller changes this.
     */
    public int actionType = MODE_SECONDARY;

    // 默认背景颜色和文字颜色
    public Drawable defaultBackground = null;
    public ColorStateList defaultTextColors = null;

    /**
     * Chooses between the primary, secondary and fallback branches of the `apply*Style` methods
     * and decides clickability in status 256.
     */
    public int buttonType = MODE_NONE;

    public DownloadFileTask presenter = null;
    public DownloadListener listener = null;
    public MessageListener parentListener = null;
    public String downloadDir = "";
    public String category = "";
    public String source = "";
    public String extraInfo = "";
    public boolean isAccelerable = false;
    public boolean isInstalled = false;
    public boolean isWaiting = false;
    public int virtualFlag = 0;
    /**
     * Separate from the `View` clickable flag: `handleClick` checks this one and ignores taps when
     * it is false.
     */
    public boolean clickable = true;

    // 进度相关状态
    public boolean isProgressing;
    public boolean isAccelerating;
    public long currentBytes;
    public long totalBytes;
    /**
     * Only ever reset to null here, at the start of each status callback.
     */
    public RegionInfo cachedRegions;

    /**
     * Last state passed to `setTextAndState`; it is stored even when the text is not changed.
     */
    public int displayState = 1;
    public boolean isSpeedMode = false;
    /**
     * Mirrors the most recent status from `onStatusUpdate`; `isInstalling` compares it with 129.
     */
    public int downloadStatus = 1;

    /**
     * Captures the inflated background and text colors before any style method overwrites them,
     * then builds and configures the presenter. The presenter gets its delay value, the activity's
     * handler and this view as its URL source, so it reads the URL of whichever bean is bound.
     */
    public GameButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 初始化默认资源
        progressDrawable = getResources().getDrawable(R.drawable.hk);
        defaultTextColor = getResources().getColor(R.color.m0);

        // Draws this view in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        defaultBackground = getBackground();
        defaultTextColors = getTextColors();

        presenter = createPresenter();
        presenter.setState(getDelayValue());
        presenter.setHandler(BaseActivity.getHandler(getContext()));
        presenter.bindUrlSource(this);
    }

    /**
     * Default delay value of 0; it is passed both to `presenter.setState` and to
     * `handleDownloadQuick`.
     */
    public int getDelayValue() {
        return 0;
    }

    /**
     * Factory for the presenter, called once from the constructor; returns a `DefaultDownloadTask`
     * here.
     */
    public DownloadFileTask createPresenter() {
        return new DefaultDownloadTask();
    }

    /**
     * Removes this view from the reservation, package-keyed and URL-keyed listener lists for the
     * current `downloadBean`.
     */
    public void registerListeners() {
        GameReserveManager.getInstance().unregisterListener(downloadBean, this);
        DownloadListenerManager.getInstance().removeListenerByPkg(downloadBean, this);
        DownloadManager.getInstance().unregisterListener(downloadBean, this);
    }

    public void setClickEnabled(boolean enabled) {
        this.clickable = enabled;
    }

    public void resetStyle() {
        applyDisabledStyle();
    }

    /**
     * Hook returning null here, so `bind` leaves the bean's regions untouched unless this returns
     * a list.
     */
    public List<RegionInfo> getRegions() {
        return null;
    }

    /**
     * Same text color as the default, with a fixed background; `resetStyle` and the status-256
     * case both end here.
     */
    public void applyDisabledStyle() {
        setTextColor(getResources().getColor(R.color.m0));
        setBackgroundResource(R.drawable.K0);
    }

    /**
     * Used for status 1. The fallback mode picks its background from `isSpeedMode`, while the
     * primary and secondary modes ignore it.
     */
    public void applyStyleForStatus() {
        setTextColor(getResources().getColor(R.color.m0));
        if (MODE_PRIMARY == buttonType) {
            setBackgroundResource(R.drawable.I0);
        } else if (MODE_SECONDARY == buttonType) {
            setBackgroundResource(R.drawable.X1);
        } else {
            if (isSpeedMode) {
                setBackgroundResource(R.drawable.q1);
            } else {
                setBackgroundResource(R.drawable.I0);
            }
        }
    }

    /**
     * Always records the state, but skips `setText` when the new text is empty or equals the
     * current label ignoring case. So `setTextAndState("", 512)` only changes `displayState`.
     */
    public void setTextAndState(String text, int displayStatus) {
        this.displayState = displayStatus;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.equalsIgnoreCase(getText().toString())) {
            return;
        }
        super.setText(text);
    }

    public void setExtraInfo(String category, String source, String extra) {
        this.setCategoryAndSource(category, source);
        this.extraInfo = extra;
    }

    public void setCategoryAndSource(String category, String source) {
        this.category = category;
        this.source = source;
    }

    public void setSpeedMode(boolean speedMode) {
        this.isSpeedMode = speedMode;
    }

    /**
     * Rebinds with the current `isAccelerable` value, keeping whatever acceleration flag was set
     * earlier.
     */
    public void bindWithDefault(DownloadFileBean downloadBean, boolean hasProgress){
        bind(downloadBean, hasProgress, isAccelerable);
    }

    /**
     * Replaces the bound bean and resets click handling. `setOnClickListener(null)` installs the
     * wrapper whose null inner listener makes taps take the built-in `handleClick` path. The view
     * then registers under the resolved package name and under the bean URL, so both package-based
     * and URL-based callbacks reach it.
     */
    public void bind(DownloadFileBean downloadBean, boolean hasProgress, boolean isAccelerable) {
        setClickable(true);
        this.isAccelerable = isAccelerable;
        this.downloadBean = downloadBean;
        // `getRegions` is called again on the next line, so it must return the same list both
        // times.
        if (null != getRegions() && null != this.downloadBean) {
            this.downloadBean.regions = getRegions();
        }
        this.hasProgress = hasProgress;
        presenter.startDownload(downloadBean);
        setOnClickListener(null);

        DownloadListenerManager.getInstance().addListener(ViewUtils.getContext(getContext()), resolvePackageName(), this);
        DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), downloadBean.url, this);
    }

    public void applyErrorStyle() {
        setTextColor(getResources().getColor(R.color.n0));
        setBackgroundResource(R.drawable.ol);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setParentListener(MessageListener listener) {
        this.parentListener = listener;
    }

    /**
     * Drops events whose URL does not match the bound bean, forwards the rest to the external
     * listener first, then copies the data in and restyles by the numeric status. Statuses not
     * listed leave the text and style unchanged, but they still update `downloadStatus` and clear
     * the selected state.
     */
    @Override
    public void onStatusUpdate(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onStatusUpdate(updatedBean);
        }
        cachedRegions = null;
        setSelected(false);
        downloadBean.updateData(updatedBean);
        int status = updatedBean.status;
        this.downloadStatus = status;
        switch (status) {
            case 512:
                setText(getTextError());
                applyErrorStyle();
                break;
            case 128:
                setText(getTextIdle());
                applyDefaultStyle();
                break;
            // Runs only while `canShowSpeedUp` is false, which it always is here. The VPN listener
            // is removed before it may be added again, so repeated 129 updates do not register
            // this view twice for the same game id.
            case 129:
                if (!canShowSpeedUp()) {
                    String gameId = getGameId();
                    if (!TextUtils.isEmpty(gameId))
                            VpnStarter.getInstance().removeListener(getGameId(), this);

                    // 如果可以加速
                    if (isAccelerableFlag()) {
                        // Refreshes the speed label before subscribing, although the `setText`
                        // just after overwrites that text.
                        onGameSpeedTime(0);
                        if (!TextUtils.isEmpty(gameId))
                                VpnStarter.getInstance().addListener(ViewUtils.getContext(getContext()), gameId, this);
                        setText(getTextAccelerate());
                        resetStyle();
                    } else {
                        // 如果不可加速
                        setText(getTextAccelerate());
                        resetStyle();
                    }
                }
                break;
            case 257:
                setText(getTextAccelerate());
                resetStyle();
                break;
            // Only primary-mode buttons stay clickable here, and their label uses a different
            // string than the other modes.
            case 256:
                applyDisabledStyle();
                setClickable(MODE_PRIMARY == buttonType);
                setText(MODE_PRIMARY == buttonType ? R.string.Wf : R.string.wk);
                break;
            case 1:
                setText(getTextStart());
                applyStyleForStatus();
                break;
            case 130:
                setText(getTextFailed());
                applyDefaultStyle();
                break;
            default:
                break;
        }
    }

    /**
     * Like `onPrepare` and the bean-based `onProgress`: a percentage with the progress style when
     * `hasProgress` or `isWaiting` is set, otherwise a fixed label with the default style.
     */
    @Override
    public void onDownloadStart(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onDownloadStart(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        setSelected(true);
        if (hasProgress || isWaiting) {
            applyProgressStyle();
            showProgressText(updatedBean.currentBytes, updatedBean.getTotalBytes());
        } else {
            setText(R.string.lg);
            applyDefaultStyle();
        }
    }

    @Override
    public void onPrepare(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onPrepare(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        setSelected(true);
        if (hasProgress || isWaiting) {
            applyProgressStyle();
            showProgressText(updatedBean.currentBytes, updatedBean.getTotalBytes());
        } else {
            setText(R.string.lg);
            applyDefaultStyle();
        }
        AppLogger.logInfoTag("onDownloadStart");
    }

    /**
     * Package-keyed progress. The byte counts go into fields rather than the bean, and
     * `isProgressing` makes `onDraw` use them. Because `isSameGame` returns true when no package
     * matches, events for other games are ignored.
     */
    @Override
    public void onProgress(String gameId, long total, long current) {
        if (isSameGame(gameId)) return;
        cachedRegions = null;
        isProgressing = true;
        currentBytes = current;
        totalBytes = total;
        setText(R.string.gj);
        applyProgressStyle();
        invalidate();
    }

    /**
     * Label text is the formatted percentage of `currentBytes` over `totalBytes` from `FileUtils`.
     */
    public void showProgressText(long currentBytes, long totalBytes) {
        setText(FileUtils.formatPercentDecimal(currentBytes, totalBytes));
    }

    @Override
    public void onProgress(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onProgress(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        setSelected(true);
        if (hasProgress || isWaiting) {
            applyProgressStyle();
            showProgressText(updatedBean.currentBytes, updatedBean.getTotalBytes());
        } else {
            setText(R.string.lg);
            applyDefaultStyle();
        }
    }

    @Override
    public void onDownloadCancel(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onDownloadCancel(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        // Forces TYPE_DOWN_IDE after the copy, so presenter.refresh sees the pending bean as idle.
        downloadBean.status = DownloadFileBean.TYPE_DOWN_IDE;
        setSelected(false);
        setText(R.string.Za);
        applyDefaultStyle();
        // Handing the idle bean back to the presenter lets it recompute the button from the reset
        // state.
        presenter.startDownload(downloadBean);
    }

    /**
     * After completion the bean is passed to the presenter again, so the follow-up state comes
     * through a later callback.
     */
    @Override
    public void onComplete(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onComplete(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        setSelected(false);
        setText(getTextIdle());
        applyDefaultStyle();
        presenter.startDownload(downloadBean);
    }

    @Override
    public void onDownloadPause(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onDownloadPause(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        setSelected(true);
        setText(getTextRetry());
        applyDefaultStyle();
    }

    @Override
    public void onError(DownloadFileBean updatedBean) {
        if (isDifferentBean(updatedBean)) return;
        if (null != listener) {
            listener.onError(updatedBean);
        }
        cachedRegions = null;
        downloadBean.updateData(updatedBean);
        // Appending "" keeps the toast from receiving a null reference when `errorMsg` is null;
        // the text "null" is shown instead.
        ToastUtils.getInstance().showShortImmediate(updatedBean.errorMsg + "");
        setSelected(true);
        applyDefaultStyle();
        setText(R.string.Pd);
    }

    /**
     * Install-listener callbacks are routed to the package-based handlers below: end to finish,
     * fail to install-failed, and start to the `onAccelerateError` label.
     */
    @Override
    public void onEnd(String packageName) {
        onAccelerateFinish(packageName);
    }

    @Override
    public void onFail(String packageName, String errorMsg) {
        onInstallFailed(packageName, errorMsg);
    }

    @Override
    public void onInstallSplits(String packageName) {
        if (isSameGame(packageName)) return;
        cachedRegions = null;
        isProgressing = false;
        setText(R.string.ve);
        applyDefaultStyle();
        invalidate();
    }

    @Override
    public void onFailure(String packageName, String errorMsg) {
        if (isSameGame(packageName)) return;
        cachedRegions = null;
        isProgressing = false;
        setText(R.string.te);
        applyDefaultStyle();
        invalidate();
    }

    @Override
    public void onStart(String packageName) {
        onAccelerateError(packageName);
    }

    /**
     * After the parent listener is told, the presenter re-evaluates the bound bean, just as it
     * does for `uninstallApp`.
     */
    @Override
    public void onSynced(String packageName) {
        if (isSameGame(packageName)) return;
        if (null != parentListener)
            parentListener.onSynced(packageName);
        cachedRegions = null;
        presenter.startDownload(downloadBean);
    }

    @Override
    public void uninstallApp(String packageName) {
        if (isSameGame(packageName)) return;
        if (null != parentListener)
            parentListener.uninstallApp(packageName);
        cachedRegions = null;
        presenter.startDownload(downloadBean);
    }

    @Override
    public void onStopNetConnectFail() {
    }

    /**
     * Label getters read string resources and are called on each status change, so they pick up
     * the current `isSpeedMode` and `isAccelerable` values.
     */
    public CharSequence getTextIdle() {
        return getStringRes(R.string.te);
    }

    public int getTextRetry() {
        return R.string.Pd;
    }

    public CharSequence getTextStart() {
        return getStringRes(isSpeedMode ? R.string.re : R.string.Za);
    }

    public CharSequence getTextError() {
        return getStringRes(R.string.Xf);
    }

    public CharSequence getTextAccelerate() {
        return getStringRes(isAccelerable ? R.string.bi : R.string.gg);
    }

    public CharSequence getTextNoSpeed() {
        return getStringRes(R.string.bi);
    }

    public CharSequence getTextFailed() {
        return getStringRes(R.string.hj);
    }

    public String getStringRes(@StringRes int id) {
        return getResources().getString(id);
    }

    /**
     * Returns false here, which makes the status-129 branch in `onStatusUpdate` run.
     */
    public boolean canShowSpeedUp() {
        return false;
    }

    public boolean isAccelerableFlag() {
        return isAccelerable;
    }

    public Handler getActivityHandler() {
        return BaseActivity.getHandler(getContext());
    }

    /**
     * Prefers the bean's `ext.realPackageName`, then its `pkgName`. The result can be null or
     * empty if neither is set.
     */
    private String resolvePackageName() {
        String realPkg = getRealPackageName();
        if (TextUtils.isEmpty(realPkg)) {
            realPkg = getPkgName();
        }
        if (TextUtils.isEmpty(realPkg)) {
            if (null != downloadBean) {
                realPkg = downloadBean.pkgName;
            }
        }
        return realPkg;
    }

    /**
     * Every listener, including null, is wrapped so that taps always pass through `handleClick`. A
     * non-null listener replaces the built-in download behavior.
     */
    @Override
    public void setOnClickListener(@Nullable final View.OnClickListener l) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(l);
            }
        });
    }

    /**
     * Without a caller listener, a tap is ignored while package progress is active or `clickable`
     * is false. Otherwise it copies `notice` and `virtualFlag` into the bean before starting, so
     * the download request carries them.
     */
    public void handleClick(View.OnClickListener l) {
        if (null != l) {
            l.onClick(this);
        } else {
            if (null == downloadBean) return;
            if (isProgressing || !clickable) return;
            this.downloadBean.notice = notice;
            this.downloadBean.ext.virtual = virtualFlag;
            tryAccelerate(false);
        }
    }

    public boolean isInstalling() {
        return downloadStatus == 129;
    }

    /**
     * The first matching case wins. A helper item opens its page. Primary mode dispatches a return
     * request unless the game id is already reserved. Other modes, apart from 4 and 5, start a
     * quick download, optionally after a 1000 ms post on the activity handler.
     */
    public void startOrInstall(boolean useDelay) {
        if (null != downloadBean) {
            if (null != downloadBean.gameHelperItemBean) {
                IntentNavigator.openHelperItem(getContext(), downloadBean.gameHelperItemBean);
                return;
            }
            AppLogger.logInfo("GameDownloadHorizontalIBtn", "click " + downloadBean.savePath);
            if (MODE_PRIMARY == actionType) {
                // `gameId` is joined with "" so a null id is checked as the text "null" rather
                // than a null reference.
                if (GameReserveManager.getInstance().isReserved(true, downloadBean.gameId + "")) {
                    return;
                }
                BoxApplication.instance.dispatch(new ClickDispatcher() {
                    @Override
                    public void onAlternate() {
                        DownloadActionHandler.getInstance().requestReturn(
                                ViewUtils.getContext(GameButtonView.this.getContext()),
                                downloadBean.gameId,
                                downloadDir,
                                category,
                                extraInfo
                        );
                    }
                });
            } else if (4 == actionType || 5 == actionType) {
                DownloadFileBean bean = downloadBean;
                String pkg = bean.pkgName;
                if (!TextUtils.isEmpty(bean.ext.realPackageName)) {
                    pkg = bean.ext.realPackageName;
                }
            } else {
                if (useDelay) {
                    HandlerUtils.postDelayed(getActivityHandler(), new Runnable() {
                        @Override
                        public void run() {
                            startAccelerateDelayed(GameButtonView.this);
                        }
                    }, 1000L);
                } else {
                    startAccelerate();
                }
            }
        }
    }

    /**
     * The source label joins the source, the current button text and the APK name; for example
     * "home", "Get" and "a.apk" become "home-Get(a.apk)". `isUseLocalRegion` is set only after the
     * request has been handed off.
     */
    private void startAccelerate() {
        DownloadActionHandler.getInstance().handleDownloadQuick(
                getContext(),
                downloadBean,
                category,
                source + "-" + getText() + "(" + getApkName() + ")",
                isAccelerableFlag(),
                isNotVpnRunning(),
                getDelayValue(),
                buttonType
        );
        downloadBean.isUseLocalRegion = true;
    }

    /**
     * Returns the negation of `ChannelManager.checkMarketChannel()`; this boolean fills the sixth
     * argument of `handleDownloadQuick`.
     */
    public boolean isNotVpnRunning() {
        return !ChannelManager.checkMarketChannel();
    }

    /**
     * Static bridge that lets the delayed `Runnable` call the private `startAccelerate` on the
     * captured view.
     */
    public static void startAccelerateDelayed(GameButtonView view) {
        view.startAccelerate();
    }

    public void tryAccelerate(boolean delay) {
        if (null == downloadBean) return;
        startOrInstall(delay);
    }

    /**
     * URL source for the presenter; it falls back to "" when no bean is bound.
     */
    @Override
    public String getUrl() {
        return null != downloadBean ? downloadBean.url : "";
    }

    /**
     * Returns true, meaning the event should be ignored, when no bean is bound, the bound URL is
     * null, or the URLs differ ignoring case. For example, a bound "A.apk" matches an incoming
     * "a.apk".
     */
    public boolean isDifferentBean(DownloadFileBean bean) {
        if (null != downloadBean) {
            String url = downloadBean.url;
            return !(null != url && url.equalsIgnoreCase(bean.url));
        }
        return true;
    }

    /**
     * Inverted match: it returns false as soon as the bean's package name, real package name or
     * `pkgName` equals the argument ignoring case, and true when none do. Callers therefore return
     * early on true.
     */
    public boolean isSameGame(String packageName) {
        String realPkg = getPkgName();
        if (!TextUtils.isEmpty(realPkg) && realPkg.equalsIgnoreCase(packageName)) return false;
        realPkg = getRealPackageName();
        if (!TextUtils.isEmpty(realPkg) && realPkg.equalsIgnoreCase(packageName)) return false;
        if (null != downloadBean) {
            realPkg = downloadBean.pkgName;
            if (!TextUtils.isEmpty(realPkg) && realPkg.equalsIgnoreCase(packageName)) return false;
        }
        return true;
    }

    public String getApkName() {
        if (null != downloadBean)
            return downloadBean.apkName;
        return null;
    }

    public String getPkgName() {
        if (null != downloadBean)
            return downloadBean.pkgName;
        return null;
    }

    public String getRealPackageName() {
        if (null != downloadBean)
            return downloadBean.ext.realPackageName;
        return null;
    }

    public String getGameId() {
        if (null != downloadBean)
            return downloadBean.gameId;
        return null;
    }

    public DownloadFileBean getDownloadBean() {
        return downloadBean;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Only the button whose game id matches, ignoring case, switches to the stopped label and
     * style and becomes non-clickable.
     */
    @Override
    public void onStringSelected(String gameId) {
        if (null != downloadBean && !TextUtils.isEmpty(downloadBean.gameId) && downloadBean.gameId.equalsIgnoreCase(gameId)) {
            setText(R.string.Sg);
            setClickable(false);
            applyStoppedStyle();
        }
    }

    /**
     * Status 3 refreshes the timer label from zero. Status 1 marks acceleration and records state
     * 512 without touching the label, because the empty text makes `setTextAndState` return early.
     * Other values are ignored.
     */
    @Override
    public void onGameSpeedRunning(int status) {
        if (3 == status) {
            onGameSpeedTime(0);
        } else if (1 == status) {
            isAccelerating = true;
            cachedRegions = null;
            setTextAndState("", 512);
        }
    }

    /**
     * Applies only when the running VPN's package matches this button. The elapsed time is shown
     * only if the VPN is running for this game id; otherwise the no-speed label is used. Either
     * way the disabled style is applied.
     */
    @Override
    public void onGameSpeedTime(long time) {
        if (isSameGame(VpnStarter.getInstance().getPackageName())) return;
        if (VpnStarter.getInstance().isRunning()
                && VpnStarter.getInstance().getGameId().equals(getGameId())) {
            cachedRegions = null;
            setTextAndState(DateFormatter.formatDuration(time, false), 512);
        } else {
            setText(getTextNoSpeed());
        }
        resetStyle();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
    }

    public void applyDefaultStyle() {
        if (MODE_PRIMARY == buttonType) {
            setTextColor(getResources().getColor(R.color.Y));
            setBackgroundResource(R.drawable.n1);
        } else if (MODE_SECONDARY == buttonType) {
            setTextColor(getResources().getColor(R.color.m0));
            setBackgroundResource(R.drawable.X1);
        } else {
            setTextColor(getResources().getColor(R.color.Y));
            setBackgroundResource(R.drawable.n1);
        }
    }

    public void applyProgressStyle() {
        setTextColor(getResources().getColor(R.color.m0));
        setBackgroundResource(R.drawable.k1);
    }

    public void applyInstalledStyle() {
        setTextColor(getResources().getColor(R.color.Y));
        if (MODE_PRIMARY == buttonType) {
            setBackgroundResource(R.drawable.V0);
        } else if (MODE_SECONDARY == buttonType) {
            setBackgroundResource(R.drawable.X1);
        } else {
            setBackgroundResource(R.drawable.V0);
        }
    }

    /**
     * Primary mode sets its colors here and then matches the non-secondary else branch, which
     * applies the same values again.
     */
    public void applyRunningStyle() {
        if (MODE_PRIMARY == buttonType) {
            setTextColor(getResources().getColor(R.color.m0));
            setBackgroundResource(R.drawable.o1);
        }
        if (MODE_SECONDARY == buttonType) {
            setTextColor(getResources().getColor(R.color.m0));
            setBackgroundResource(R.drawable.X1);
        } else {
            setTextColor(getResources().getColor(R.color.m0));
            setBackgroundResource(R.drawable.o1);
        }
    }

    public void applyStoppedStyle() {
        if (MODE_PRIMARY == buttonType) {
            setBackgroundResource(R.drawable.tl);
        }
        if (MODE_SECONDARY == buttonType) {
            setTextColor(getResources().getColor(R.color.m0));
            setBackgroundResource(R.drawable.X1);
        } else {
            setBackgroundResource(R.drawable.tl);
        }
    }

    /**
     * Resolves the text color for the current drawable state, such as pressed or selected, and
     * writes it straight into the text color field through `ViewTintHelper` before each draw.
     */
    public void applyTextColorState() {
        ViewTintHelper.getInstance().setTextColorField(this, getTextColors()
                .getColorForState(getDrawableState(), getTextColors().getDefaultColor()));
    }

    /**
     * Shows the error as a toast, clears `isProgressing` so taps and bean-based drawing resume,
     * and sets the failure label.
     */
    @Override
    public void onInstallFailed(String gameId, String errorMsg) {
        if (isSameGame(gameId)) return;
        cachedRegions = null;
        ToastUtils.getInstance().showShortImmediate(errorMsg + "");
        isProgressing = false;
        setText(R.string.Wg);
        applyDefaultStyle();
        invalidate();
    }

    public void onAccelerateFinish(String gameId) {
        if (isSameGame(gameId)) return;
        cachedRegions = null;
        isProgressing = false;
        setText(R.string.te);
        applyDefaultStyle();
        invalidate();
    }

    /**
     * Unlike the other package handlers, this one leaves `isProgressing` and the invalidation
     * untouched and only swaps the label and style.
     */
    public void onAccelerateError(String gameId) {
        if (isSameGame(gameId)) return;
        cachedRegions = null;
        setText(R.string.gj);
        applyInstalledStyle();
    }

    public void onProgressUpdate(String gameId, long total, long current) {
        onProgress(gameId, total, current);
    }

    /**
     * Bar width scales linearly with the byte counts: width 200 with 30 of 120 bytes gives
     * 200*30/120 = 50 pixels. The long division truncates, and `current` is capped at `total`, so
     * the bar never exceeds the view. A zero or negative `total` draws nothing.
     */
    private void drawProgress(Canvas canvas, long current, long total) {
        if (total <= 0) return;
        long safeCurrent = current > total ? total : current;
        canvas.save();
        float progressWidth = getWidth() * safeCurrent / total;
        float progressHeight = getHeight();
        // Before API 26 the clip uses `Region.Op.REPLACE` explicitly; newer levels use the plain
        // `clipRect` overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(0, 0, progressWidth, progressHeight);
        } else {
            canvas.clipRect(0, 0, progressWidth, progressHeight, Region.Op.REPLACE);
        }
        progressDrawable.setState(getDrawableState());
        // The drawable takes the background's bounds, and the clip limits it to the filled width;
        // `save` and `restore` keep that clip from affecting the text drawn afterwards.
        progressDrawable.setBounds(getBackground().getBounds());
        progressDrawable.draw(canvas);
        // While the bar is drawn, the text color field is replaced with the color read in the
        // constructor, overriding the state color set just before.
        ViewTintHelper.getInstance().setTextColorField(this, defaultTextColor);
        canvas.restore();
    }

    /**
     * The state text color is set first so that `drawProgress` can override it. The bar is painted
     * before `super.onDraw`, so the label sits on top of it. Without live package progress, the
     * bar is drawn only for bean statuses 4 and 8, from the bean's own byte counts.
     */
    @Override
    public void onDraw(Canvas canvas) {
        applyTextColorState();
        if (hasProgress) {
            if (isProgressing) {
                drawProgress(canvas, currentBytes, totalBytes);
            } else {
                if (null != downloadBean) {
                    int status = downloadBean.status;
                    if (4 == status || 8 == status) {
                        drawProgress(canvas, downloadBean.currentBytes, downloadBean.getTotalBytes());
                    }
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Installer listeners are added on attach and removed on detach, so `CapkInstaller` and
     * `GameAzqManager` reach this view only while it is in a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CapkInstaller.getInstance().addListener(this);
        GameAzqManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CapkInstaller.getInstance().removeListener(this);
        GameAzqManager.getInstance().removeListener(this);
    }
}
