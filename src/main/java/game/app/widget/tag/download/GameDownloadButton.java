/*
 * A text view that works as a game's download button. It holds one DownloadFileBean, registers
 * with the package and url listener managers when data is bound, and turns each callback into a
 * label and a background style. Download callbacks are matched by url through isOtherDownload,
 * while install, launch and sync callbacks are matched by package name through isOtherPackage. A
 * matching callback merges into downloadInfo, clears cachedRegion, forwards to statusListener or
 * secondaryListener, and restyles the view. Clicks are wrapped so that a caller's listener wins;
 * otherwise they reach startDownloadAction. onDraw paints a clipped progress fill under the text
 * when showProgress is set.
 */
package game.app.widget.tag.download;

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

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.network.download.DownloadFileBean;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

import java.util.List;

/*
 * 下载按钮
 * */
public class GameDownloadButton extends AppCompatTextView implements
        DownloadListener, MessageListener, RegionCallback.StringListener,
        DownloadFileTask.DownloadUrlProvider, OnGameSpeedStatusListener,
        CapkInstaller.InstallListener, GameAzqManager.InstallListener {

    /**
     * Starts as an empty bean rather than null, so calls made before bindData find an object.
     * bindDataInternal replaces it with the caller's bean, and callbacks merge later updates into
     * it with updateData.
     */
    public DownloadFileBean downloadInfo = new DownloadFileBean();

    /**
     * When false, handleClick ignores default clicks. A listener passed to setOnClickListener
     * still runs.
     */
    public boolean clickEnabled = true;
    public boolean isReserved = false;
    /**
     * Selects the branch in startDownloadAction: 1 makes a reserve-return request, 4 or 5 sends no
     * request, and any other value, including the default 2, sends the download request.
     */
    public int actionType = 2;
    public String statExtra = "";

    /**
     * Set on each bind. When true, download callbacks show a percentage and onDraw paints the
     * progress fill.
     */
    public boolean showProgress = false;
    /**
     * Holds the priority last passed to setTextWithPriority, which records it even when that call
     * leaves the text unchanged.
     */
    public int textMode = 1;
    /**
     * Copied into downloadInfo.notice on each default click, just before the download request.
     */
    public String noticeText = "";
    /**
     * Replaced on every bindDataInternal. When true, getProgressText returns the waiting string
     * and status 129 starts the VPN timer path.
     */
    public boolean isPendingAction = false;
    /**
     * The last status seen by onStatusUpdate. A value of 129 makes isSpeedingStatus true.
     */
    public int currentStatus = 1;
    /**
     * Copied into downloadInfo.ext.virtual on each default click.
     */
    public int virtualFlag = 0;

    /**
     * Install progress stored by onProgressUpdate. While isInstalling is true, onDraw draws these
     * values instead of the bean's download bytes.
     */
    public long progressBytes;
    public long totalBytes;

    /**
     * Set through setWaiting. It changes the idle label and, in style mode 0, the idle background.
     */
    public boolean isWaiting = false;
    /**
     * Cleared to null by every matching callback.
     */
    public RegionInfo cachedRegion;

    /**
     * Built by createPresenter in the constructor. startDownload is run again with the current
     * bean on bind, cancel, complete, uninstall and sync.
     */
    public DownloadFileTask presenter = null;

    public DownloadListener statusListener = null;
    public MessageListener secondaryListener = null;

    /**
     * True from an install progress callback until a start, failure, split or install-failed
     * callback resets it. While true, default clicks are blocked and onDraw shows install bytes.
     */
    public boolean isInstalling;

    /**
     * When true, the start, prepare and progress callbacks show a percentage even if showProgress
     * is false.
     */
    public boolean hasDownloaded = false;

    public boolean isSpeeding;

    public String statCategory = "";
    public String statPage = "";
    public String statSource = "";

    public Drawable progressDrawable = null;
    public int progressColor = 0;

    /**
     * Captured in the constructor, before any style method replaces the background or text color.
     */
    public Drawable originalBackground = null;

    public ColorStateList originalTextColors = null;
    /**
     * Mode 0 is the default. Modes 1 and 2 pick other drawables in the style methods, mode 1 also
     * makes status 256 clickable with a different string, and the value is passed on with each
     * download request.
     */
    public int styleMode = 0;

    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Loads the progress drawable and color, then configures the presenter with the default speed
     * value, the activity handler and this view as its url source.
     */
    public GameDownloadButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        progressDrawable = getResources().getDrawable(R.drawable.ei);
        progressColor = getResources().getColor(R.color.D0);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        originalBackground = this.getBackground();
        originalTextColors = this.getTextColors();
        // createPresenter is an overridable hook called from the constructor. A subclass override
        // therefore runs before that subclass's own field initializers.
        presenter = createPresenter();
        presenter.setState(getDefaultSpeedValue());
        presenter.setHandler(BaseActivity.getHandler(getContext()));
        // The presenter reads urls back through getUrl, which returns an empty string when
        // downloadInfo is null.
        presenter.bindUrlSource(this);
    }

    public void setStatusListener(DownloadListener listener) {
        this.statusListener = listener;
    }

    public void setStatInfo(String page, String source, String extra) {
        setStatTags(page, source);
        this.statExtra = extra;
    }

    public void setStatTags(String page, String source) {
        this.statPage = page;
        this.statSource = source;
    }

    /**
     * Keeps the current isPendingAction, so a rebind does not change the pending flag.
     */
    public void bindData(DownloadFileBean bean, boolean showProgress) {
        bindDataInternal(bean, showProgress, this.isPendingAction);
    }

    /**
     * False on the market channel. The value is passed with each download request as the
     * acceleration flag.
     */
    public boolean isAccelerationAllowed() {
        return !ChannelManager.checkMarketChannel();
    }

    /**
     * Stores the bean, attaches any regions, lets the presenter process the bean, resets the click
     * wrapper, and then registers listeners. bean must be non-null, because its url is read for
     * the url registration.
     */
    public void bindDataInternal(DownloadFileBean bean, boolean show, boolean isLaunchable) {
        setClickable(true);
        this.isPendingAction = isLaunchable;
        this.downloadInfo = bean;

        // getRegions returns null here, so regions are copied only when a subclass supplies them.
        if (getRegions() != null) {
            if (downloadInfo != null) {
                downloadInfo.regions = getRegions();
            }
        }

        this.showProgress = show;
        presenter.startDownload(bean);
        // This goes through the override below, so the wrapper is installed with no caller
        // listener and clicks fall through to handleClick's default path.
        setOnClickListener(null);
        // The listeners are keyed by package name and by url. Matching callbacks are then filtered
        // again by isOtherPackage and isOtherDownload.
        DownloadListenerManager.getInstance().addListener(ViewUtils.getContext(getContext()),
                resolvePackageName(), this);
        DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), bean.url, this);
    }

    /**
     * Clips the canvas to the left fraction of the width and draws the progress drawable inside
     * it. The return on a total of 0 or less avoids division by zero, and clamping keeps the fill
     * within the width.
     */
    private void drawProgress(Canvas canvas, long progress, long total) {
        if (total <= 0) {
            return;
        }
        if (progress > total) {
            progress = total;
        }

        canvas.save();

        // The width multiplied by progress is a long divided by a long, so the fraction is
        // truncated before the float conversion. For example, width 300, progress 25 and total 100
        // give 75 px, while progress 1 of total 7 gives 42 px.
        float progressWidth = (getWidth() * progress) / total;
        float progressHeight = getHeight();
        // On API 26 and later the single-region clipRect is used. Older versions replace the clip
        // with Region.Op.REPLACE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(0, 0, progressWidth, progressHeight);
        } else {
            canvas.clipRect(0, 0, progressWidth, progressHeight, Region.Op.REPLACE);
        }

        progressDrawable.setState(getDrawableState());
        // The fill takes the background's bounds, so a background must be set. Every style method
        // sets one.
        progressDrawable.setBounds(getBackground().getBounds());
        progressDrawable.draw(canvas);

        ViewTintHelper.getInstance().setTextColorField(this, progressColor);
        // Restoring here keeps the clip from cutting off the text that super.onDraw draws
        // afterwards.
        canvas.restore();
    }

    /**
     * Unregisters this view from the reserve, package and url listener managers, each keyed by the
     * current downloadInfo.
     */
    public void refreshStats() {
        GameReserveManager.getInstance().unregisterListener(downloadInfo, this);
        DownloadListenerManager.getInstance().removeListenerByPkg(downloadInfo, this);
        DownloadManager.getInstance().unregisterListener(downloadInfo, this);
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public void applyNormalStyle() {
        setTextColor(getResources().getColor(R.color.D0));
        setBackgroundResource(R.drawable.r1);
    }

    /**
     * Mode 1 uses p1 and mode 2 uses E2. Otherwise the background depends on isWaiting: X1 when
     * waiting, p1 when not.
     */
    public void applyIdleStyle() {
        setTextColor(getResources().getColor(R.color.D0));
        if (1 == styleMode) {
            setBackgroundResource(R.drawable.p1);
        } else if (2 == styleMode) {
            setBackgroundResource(R.drawable.E2);
        } else {
            if (isWaiting) {
                setBackgroundResource(R.drawable.X1);
            } else {
                setBackgroundResource(R.drawable.p1);
            }
        }
    }

    /**
     * Replaces the label with a percentage built by FileUtils from the byte counts.
     */
    public void showProgressText(long bytes, long total) {
        setText(FileUtils.formatPercentDecimal(bytes, total));
    }

    /**
     * Maps a status code to a label and style: 1 is idle, 257 and 129 show progress text, 512
     * shows retry, 128 shows starting, 130 shows installed, and 256 sets the normal style.
     * currentStatus is stored before the switch, so an unlisted code updates it but leaves the
     * text and style as they were.
     */
    @Override
    public void onStatusUpdate(DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onStatusUpdate(bean);
            }

            this.cachedRegion = null;
            setSelected(false);
            downloadInfo.updateData(bean);
            currentStatus = bean.status;
            switch (bean.status) {
                case 1:
                    setText(this.getIdleText());
                    this.applyIdleStyle();
                    break;
                case 257:
                    this.setText(getProgressText());
                    this.resetStyle();
                    break;
                case 512:
                    setText(getRetryText());
                    applyErrorStyle();
                    break;
                case 128:
                    setText(this.getStartingText());
                    this.applyDownloadingStyle();
                    break;
                case 130:
                    setText(this.getInstalledText());
                    this.applyDownloadingStyle();
                    break;
                case 256:
                    applyNormalStyle();
                    // Only style mode 1 leaves the button clickable and shows the alternate string
                    // at status 256.
                    setClickable(1 == styleMode ? true : false);
                    setText(1 == styleMode ? R.string.mk : R.string.Ko);
                    break;
                case 129:
                    // isRunningTask returns false here. A subclass that returns true leaves the
                    // view unchanged for status 129.
                    if (isRunningTask()) {
                        return;
                    }
                    String gameId = getGameId();
                    if (!TextUtils.isEmpty(gameId)) {
                        // The old listener is removed before it is re-added, so repeated status
                        // callbacks do not stack registrations.
                        VpnStarter.getInstance().removeListener(this.getGameId(), this);
                    }
                    if (isPending()) {
                        // The text this call sets is overwritten by getProgressText just below,
                        // which is the waiting string because isPendingAction is true. The call
                        // mainly re-evaluates the speed timer state.
                        onGameSpeedTime(0);
                        if (!TextUtils.isEmpty(gameId)) {
                            VpnStarter.getInstance().addListener(ViewUtils.getContext(getContext()),
                                    gameId, this);
                        }
                        setText(getProgressText());
                        resetStyle();
                        return;
                    }
                    setText(getProgressText());
                    this.resetStyle();
                    break;
            }
        }
    }

    public String getStringById(@StringRes int i) {
        return getResources().getString(i);
    }

    public CharSequence getRetryText() {
        return getStringById(R.string.nk);
    }

    public CharSequence getStartingText() {
        return getStringById(R.string.Ki);
    }

    public CharSequence getInstalledText() {
        return getStringById(R.string.vn);
    }

    public CharSequence getWaitingText() {
        return getStringById(R.string.lm);
    }

    /**
     * Chooses between two idle strings based on isWaiting.
     */
    public CharSequence getIdleText() {
        if (isWaiting) {
            return getStringById(R.string.Ii);
        }
        return getStringById(R.string.qf);
    }

    /**
     * A pending button shows the same string as getWaitingText.
     */
    public CharSequence getProgressText() {
        if (isPendingAction) {
            return getStringById(R.string.lm);
        }
        return getStringById(R.string.qk);
    }

    /**
     * Same string that onError sets. onDownloadPause uses it as the paused label.
     */
    public int getErrorTextRes() {
        return R.string.gi;
    }

    public void handleClickWithCheck(final boolean useDelay) {
        if (this.downloadInfo == null) {
            return;
        }
        startDownloadAction(useDelay);
    }

    /*
     * 处理下载事件
     * boolean:是否加延迟
     * */
    public void startDownloadAction(boolean useDelay) {
        DownloadFileBean downloadFileBean = this.downloadInfo;
        if (downloadFileBean == null) {
            return;
        }
        // A helper item bypasses the download flow entirely and only opens the helper screen.
        if (downloadFileBean.gameHelperItemBean != null) {
            IntentNavigator.openHelperItem(this.getContext(), this.downloadInfo.gameHelperItemBean);
            return;
        }
        AppLogger.logInfo("GameDownloadHorizontalIBtn", "click " + this.downloadInfo.savePath);
        int type = this.actionType;
        if (1 == type) {
            // Returns early when the game is already reserved. Otherwise the return request is
            // made from the dispatcher's onAlternate callback, so whether it runs depends on
            // BoxApplication.dispatch.
            if (GameReserveManager.getInstance().isReserved(true, String.valueOf(this.downloadInfo.gameId))) {
                return;
            }
            BoxApplication.instance.dispatch(new ClickDispatcher() {
                @Override
                public void onAlternate() {
                    DownloadActionHandler.getInstance().requestReturn(ViewUtils
                                    .getContext(GameDownloadButton.this.getContext()),
                            GameDownloadButton.this.downloadInfo.gameId,
                            GameDownloadButton.this.statCategory, GameDownloadButton.this.statPage,
                            GameDownloadButton.this.statExtra);
                }
            });
        } else if (4 == type || 5 == type) {
            String packageName = this.downloadInfo.pkgName;
            if (!TextUtils.isEmpty(this.downloadInfo.ext.realPackageName)) {
                packageName = this.downloadInfo.ext.realPackageName;
            }
        } else {
            // When useDelay is set, the download request is posted 1000 ms later on the activity
            // handler.
            if (useDelay) {
                HandlerUtils.postDelayed(this.getMainHandler(), new Runnable() {
                    @Override
                    public void run() {
                        GameDownloadButton.this.reportStat();
                    }
                }, 1000);
            } else {
                reportStat();
            }
        }
    }

    /**
     * The label passed on is the source tag, a dash, the current button text, and the apk name in
     * parentheses, for example "home-Download(x.apk)". It is read at call time, so a delayed call
     * reports the text shown one second later.
     */
    private void reportStat() {
        DownloadActionHandler.getInstance().handleDownloadQuick(getContext(), downloadInfo,
                statPage, statSource + "-" + getText() + "(" + getApkName() + ")", isPending(),
                isAccelerationAllowed(), getDefaultSpeedValue(), styleMode);
        // Set after every request made through reportStat, so later requests for this bean carry
        // the local-region flag.
        this.downloadInfo.isUseLocalRegion = true;
    }

    public Handler getMainHandler() {
        return BaseActivity.getHandler(getContext());
    }

    public void resetStyle() {
        applyNormalStyle();
    }

    public void applyErrorStyle() {
        setTextColor(getResources().getColor(R.color.E0));
        setBackgroundResource(R.drawable.lj);
    }

    /**
     * Besides failure, the start, prepare and progress callbacks and install progress use this
     * style while a percentage is shown.
     */
    public void applyFailedStyle() {
        setTextColor(getResources().getColor(R.color.D0));
        setBackgroundResource(R.drawable.R1);
    }

    /**
     * Modes 0 and 1 get the same colors and drawable; only mode 2 differs.
     */
    public void applyDownloadingStyle() {
        if (1 == styleMode) {
            setTextColor(getResources().getColor(R.color.p0));
            setBackgroundResource(R.drawable.U1);
        } else if (2 == styleMode) {
            setTextColor(getResources().getColor(R.color.D0));
            setBackgroundResource(R.drawable.E2);
        } else {
            setTextColor(getResources().getColor(R.color.p0));
            setBackgroundResource(R.drawable.U1);
        }
    }

    /**
     * Every mode except 2 ends with V1 and D0, because mode 1 also falls into the final else
     * branch.
     */
    public void applyReadyStyle() {
        if (1 == styleMode) {
            setTextColor(getResources().getColor(R.color.D0));
            setBackgroundResource(R.drawable.V1);
        }
        if (2 == styleMode) {
            setTextColor(getResources().getColor(R.color.D0));
            setBackgroundResource(R.drawable.E2);
        } else {
            setTextColor(getResources().getColor(R.color.D0));
            setBackgroundResource(R.drawable.V1);
        }
    }

    /**
     * Every mode except 2 ends with the qj background and keeps its text color. Mode 2 also sets
     * the text color.
     */
    public void applyDisabledStyle() {
        if (1 == styleMode) {
            setBackgroundResource(R.drawable.qj);
        }
        if (2 == styleMode) {
            setTextColor(getResources().getColor(R.color.D0));
            setBackgroundResource(R.drawable.E2);
        } else {
            setBackgroundResource(R.drawable.qj);
        }
    }

    public void applyInstalledStyle() {
        setTextColor(getResources().getColor(R.color.p0));
        if (1 == styleMode) {
            setBackgroundResource(R.drawable.C1);
        } else if (2 == styleMode) {
            setBackgroundResource(R.drawable.E2);
        } else {
            setBackgroundResource(R.drawable.C1);
        }
    }

    @Override
    public void onDownloadStart(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onDownloadStart(bean);
            }

            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            setSelected(true);
            // Without showProgress or hasDownloaded, a fixed downloading label is shown. Otherwise
            // the percentage is shown on the failed-style background.
            if (!showProgress && !hasDownloaded) {
                setText(R.string.vk);
                applyDownloadingStyle();
            } else {
                applyFailedStyle();
                showProgressText(bean.currentBytes, bean.getTotalBytes());
            }
            AppLogger.logInfoTag("onDownloadStart");
        }
    }

    @Override
    public void onPrepare(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onPrepare(bean);
            }

            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            setSelected(true);
            if (!showProgress && !hasDownloaded) {
                setText(R.string.vk);
                applyDownloadingStyle();
            } else {
                applyFailedStyle();
                showProgressText(bean.currentBytes, bean.getTotalBytes());
            }
        }
    }

    @Override
    public void onProgress(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onProgress(bean);
            }

            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            setSelected(true);
            if (!showProgress && !hasDownloaded) {
                setText(R.string.vk);
                applyDownloadingStyle();
            } else {
                applyFailedStyle();
                showProgressText(bean.currentBytes, bean.getTotalBytes());
            }
        }
    }

    @Override
    public void onDownloadPause(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onDownloadPause(bean);
            }
            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            setSelected(true);
            // The paused label reuses the error string from getErrorTextRes.
            setText(this.getErrorTextRes());
            applyDownloadingStyle();
        }
    }

    @Override
    public void onDownloadCancel(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onDownloadCancel(bean);
            }
            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            // Resets the status to idle and rebinds through the presenter, so the button returns to
            // its initial state.
            downloadInfo.status = DownloadFileBean.TYPE_DOWN_IDE;
            setSelected(false);
            setText(R.string.qf);
            applyDownloadingStyle();
            presenter.startDownload(this.downloadInfo);
        }
    }

    /**
     * After completion, the presenter reprocesses the updated bean, so it can move the button past
     * the starting label.
     */
    @Override
    public void onComplete(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onComplete(bean);
            }
            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            setSelected(false);
            setText(getStartingText());
            applyDownloadingStyle();
            presenter.startDownload(this.downloadInfo);
        }
    }

    @Override
    public void onError(final DownloadFileBean bean) {
        if (!isOtherDownload(bean)) {
            if (statusListener != null) {
                statusListener.onError(bean);
            }
            this.cachedRegion = null;
            downloadInfo.updateData(bean);
            // The concatenation turns a null errorMsg into the text "null" rather than throwing.
            ToastUtils.getInstance().showShortImmediate("" + bean.errorMsg);
            setSelected(true);
            this.applyDownloadingStyle();
            setText(R.string.gi);
        }
    }

    /**
     * The install listeners stay registered only while the view is attached. The download-side
     * listeners are added in bindDataInternal and removed in refreshStats.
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

    /**
     * Compares the game id case-insensitively. A match disables clicks until bindDataInternal, or
     * status 256 in mode 1, makes the view clickable again.
     */
    @Override
    public void onStringSelected(String receivedString) {
        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.gameId)
                && downloadInfo.gameId.equalsIgnoreCase(receivedString)) {
            setText(R.string.cl);
            setClickable(false);
            applyDisabledStyle();
        }
    }

    /**
     * A launch and an install failure leave the same label and style. Both clear isInstalling, so
     * default clicks work again.
     */
    public void onGameStarting(final String gamePkgName) {
        if (!isOtherPackage(gamePkgName)) {
            this.cachedRegion = null;
            isInstalling = false;
            setText(R.string.Ki);
            applyDownloadingStyle();
            invalidate();
        }
    }

    @Override
    public void onFailure(final String pkgName, String message) {
        if (!isOtherPackage(pkgName)) {
            this.cachedRegion = null;
            isInstalling = false;
            setText(R.string.Ki);
            applyDownloadingStyle();
            invalidate();
        }
    }

    public void onGameUnavailable(String pkgName) {
        if (!isOtherPackage(pkgName)) {
            this.cachedRegion = null;
            setText(R.string.un);
            applyInstalledStyle();
        }
    }

    /**
     * Records install bytes and sets isInstalling, which blocks default clicks. invalidate makes
     * onDraw repaint the fill, though only when showProgress is true.
     */
    public void onProgressUpdate(final String pkgName, final long total, final long current) {
        if (!isOtherPackage(pkgName)) {
            this.cachedRegion = null;
            isInstalling = true;
            progressBytes = current;
            totalBytes = total;
            setText(R.string.un);
            applyFailedStyle();
            invalidate();
        }
    }

    /**
     * This install-listener overload is separate from onProgress(DownloadFileBean) and goes
     * through package-name matching instead of url matching.
     */
    @Override
    public void onProgress(String pkgName, long total, long current) {
        onProgressUpdate(pkgName, total, current);
    }

    @Override
    public void onInstallSplits(final String pkgName) {
        if (!isOtherPackage(pkgName)) {
            this.cachedRegion = null;
            isInstalling = false;
            setText(R.string.Mi);
            applyDownloadingStyle();
            invalidate();
        }
    }

    @Override
    public void onInstallFailed(final String pkgName, String message) {
        if (!isOtherPackage(pkgName)) {
            this.cachedRegion = null;
            ToastUtils.getInstance().showShortImmediate("" + message);
            isInstalling = false;
            setText(R.string.gl);
            applyDownloadingStyle();
            invalidate();
        }
    }

    /**
     * Picks the text color for the current drawable state. It runs at the start of every onDraw,
     * before drawProgress passes progressColor to the same helper.
     */
    public void refreshTextColor() {
        ViewTintHelper.getInstance().setTextColorField(this, getTextColors()
                .getColorForState(getDrawableState(), getTextColors()
                        .getDefaultColor()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshTextColor();

        // Install progress takes precedence over download progress. Download progress is drawn
        // only for the running and waiting statuses.
        if (showProgress) {
            if (isInstalling) {
                drawProgress(canvas, progressBytes, totalBytes);
            } else if (downloadInfo != null) {
                switch (downloadInfo.status) {
                    case DownloadFileBean.TYPE_DOWN_RUNNING:
                    case DownloadFileBean.TYPE_DOWN_WAIT:
                        drawProgress(canvas, downloadInfo.currentBytes, downloadInfo.getTotalBytes());
                        break;
                }
            }
        }
        // The fill is painted before super.onDraw, so the text sits on top of it.
        super.onDraw(canvas);
    }

    public void setWaiting(final boolean waiting) {
        this.isWaiting = waiting;
    }

    @Override
    public String getUrl() {
        return downloadInfo != null ? downloadInfo.url : "";
    }

    public DownloadFileTask createPresenter() {
        return new DefaultDownloadTask();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {

    }

    @Override
    public void onStopNetConnectFail() {

    }

    /**
     * Status 3 refreshes the timer display. Status 1 marks speeding and records priority 512; the
     * empty text leaves the label unchanged. Other values are ignored.
     */
    @Override
    public void onGameSpeedRunning(int vpnStatus) {
        if (3 == vpnStatus) {
            this.onGameSpeedTime(0);
        } else if (1 == vpnStatus) {
            isSpeeding = true;
            this.cachedRegion = null;
            setTextWithPriority("", 512);
        }
    }

    @Override
    public void onGameSpeedTime(long time) {
        // Ignores timer ticks when the VPN's package does not belong to this button.
        if (isOtherPackage(VpnStarter.getInstance().getPackageName())) {
            return;
        }

        // A tick shows the elapsed time only while the VPN runs for this same game id. Otherwise
        // the waiting label is shown.
        if (VpnStarter.getInstance().isRunning() && VpnStarter.getInstance().getGameId()
                .equals(getGameId())) {
            this.cachedRegion = null;
            String text = DateFormatter.formatDuration(time, false);
            setTextWithPriority(text, 512);
        } else {
            setText(getWaitingText());
        }
        resetStyle();
    }

    /**
     * Stores the priority even when the text is empty. A case-insensitive match with the current
     * label skips setText, so repeated identical ticks leave the view untouched.
     */
    public void setTextWithPriority(String text, int priority) {
        this.textMode = priority;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!text.equalsIgnoreCase(getText().toString())) {
            super.setText(text);
        }
    }

    public boolean isSpeedingStatus() {
        return currentStatus == 129;
    }

    /**
     * Every listener, including null, is wrapped, so the view always gets a non-null listener and
     * becomes clickable.
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(onClickListener);
            }
        });
    }

    /**
     * An explicit listener bypasses the isInstalling and clickEnabled checks. The default path
     * copies noticeText and virtualFlag into the bean, whose ext must be non-null, before
     * requesting.
     */
    public void handleClick(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else if (this.downloadInfo != null && !isInstalling && this.clickEnabled) {
            this.downloadInfo.notice = this.noticeText;
            this.downloadInfo.ext.virtual = this.virtualFlag;
            handleClickWithCheck(false);
        }
    }

    /**
     * The argument is compared against the package names, not the game id. A match forwards to
     * secondaryListener and reprocesses the bean.
     */
    @Override
    public void uninstallApp(String gameId) {
        if (!isOtherPackage(gameId)) {
            if (null != secondaryListener) {
                secondaryListener.uninstallApp(gameId);
            }
            this.cachedRegion = null;
            presenter.startDownload(this.downloadInfo);
        }
    }

    @Override
    public void onSynced(String gameId) {
        if (!isOtherPackage(gameId)) {
            if (null != secondaryListener) {
                secondaryListener.onSynced(gameId);
            }
            this.cachedRegion = null;
            presenter.startDownload(this.downloadInfo);
        }
    }

    /**
     * Hook used by status 129. Returning true skips the speed-timer handling.
     */
    public boolean isRunningTask() {
        return false;
    }

    /**
     * Adapts the install listener callbacks: onEnd, onFail and onStart reuse the launch,
     * install-failed and unavailable handlers.
     */
    @Override
    public void onEnd(String gamePkgName) {
        onGameStarting(gamePkgName);
    }

    @Override
    public void onFail(final String pkgName, final String text) {
        onInstallFailed(pkgName, text);
    }

    @Override
    public void onStart(final String pkgName) {
        onGameUnavailable(pkgName);
    }

    /**
     * Returning null makes bindDataInternal leave the bean's regions untouched.
     */
    public List<RegionInfo> getRegions() {
        return null;
    }

    public String getGameId() {
        if (null != downloadInfo) {
            return downloadInfo.gameId;
        }
        return null;
    }

    public String getApkName() {
        if (null != downloadInfo) {
            return downloadInfo.apkName;
        }
        return null;
    }

    public String getPackageName() {
        if (null != downloadInfo) {
            return downloadInfo.pkgName;
        }
        return null;
    }

    /**
     * Reads through ext, which must be non-null whenever downloadInfo is set.
     */
    public String getRealPackageName() {
        if (null != downloadInfo) {
            return downloadInfo.ext.realPackageName;
        }
        return null;
    }

    /**
     * 返回 true 表示不是本按钮的下载项
     */
    public boolean isOtherDownload(DownloadFileBean bean) {
        // The url comparison ignores case. A missing downloadInfo or a null url counts as another
        // download, so such a button ignores every download callback.
        if (null != downloadInfo
                && null != downloadInfo.url
                && downloadInfo.url.equalsIgnoreCase(bean.url)) {
            return false;
        }
        return true;
    }

    public void setSecondaryListener(MessageListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    /**
     * 返回 true 表示该包名与本按钮无关
     */
    public boolean isOtherPackage(String pkgName) {
        String currentPkgName = getPackageName();
        if (!TextUtils.isEmpty(currentPkgName) && currentPkgName.equalsIgnoreCase(pkgName)) {
            return false;
        }

        currentPkgName = getRealPackageName();
        if (!TextUtils.isEmpty(currentPkgName) && currentPkgName.equalsIgnoreCase(pkgName)) {
            return false;
        }

        if (null != downloadInfo) {
            currentPkgName = downloadInfo.pkgName;
            if (!TextUtils.isEmpty(currentPkgName) && currentPkgName.equalsIgnoreCase(pkgName)) {
                return false;
            }
        }
        return true;
    }

    public void setNoticeText(String text) {
        this.noticeText = text;
    }

    public boolean isPending() {
        return isPendingAction;
    }

    /**
     * Default speed value given to the presenter at construction and sent with each download
     * request.
     */
    public int getDefaultSpeedValue() {
        return 0;
    }

    /**
     * Prefers the real package name and falls back to the plain package name. The result may still
     * be null or empty, and it is then used as the registration key as is.
     */
    private String resolvePackageName() {
        String packageName = getRealPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = getPackageName();
        }
        if (TextUtils.isEmpty(packageName)) {
            if (downloadInfo != null) {
                packageName = downloadInfo.pkgName;
            }
        }
        return packageName;
    }

    public DownloadFileBean getDownloadInfo() {
        return downloadInfo;
    }
}
