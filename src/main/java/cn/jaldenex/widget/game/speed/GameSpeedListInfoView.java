/*
 * A download-button subclass that shows, in a speed list row, either the installed version of a
 * game or the progress of an update download. bindSpeedItem reads the installed version from
 * ApkManager. Only when the channel allows updates and the item's local game has a newer version
 * code does it give a DownloadFileBean to the inherited presenter and register with
 * DownloadManager; otherwise it just shows the version name. Download callbacks and package-keyed
 * install and launch callbacks then rewrite the text, colour and compound drawables, after
 * dropping events for other downloads or packages. Clicks reach the base handling only while an
 * update is pending.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.download.speed.action.DownloadManager;
import app.ui.progress.TagDrawable;
import app.image.ApkManager;
import app.image.ChannelManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import else_.super_.drawable.CompoundDrawable;
import text.layout.LayoutBuilder;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ViewUtils;

public class GameSpeedListInfoView extends GameDownloadHorizontalIBtn {

    public GameSpeedItemBean speedItem;
    /**
     * Installed versionCode, or 1 when the package is not installed; compared with the download's
     * version in bindSpeedItem and handleClick.
     */
    public int localVersionCode;
    /**
     * Sized in onLayout to its own width and the view's full height.
     */
    public Drawable dividerDrawable = new TagDrawable();
    /**
     * Circular icon with a 10dp label 36dp wide, shown on the right while a download prepares or
     * progresses.
     */
    public Drawable speedIcon = new CompoundDrawable().setLabel(new LayoutBuilder().setText(getResources().getString(R.string.vk)).setTextSize(DisplayHelper.getInstance().dpToPx(10.0F)).setTextColor(getResources().getColor(R.color.p0)).setWidth(DisplayHelper.getInstance().dpToPx(36.0F)).build())
            .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(7.0F))
            .setIconCircular(true)
            .setIconDrawable(getResources().getDrawable(R.drawable.rk))
            .setIconRadius(DisplayHelper.getInstance().dpToPx(15.0F));

    /**
     * Same style as speedIcon with a different label; shown on pause and on error.
     */
    public Drawable waitingIcon = new CompoundDrawable().setLabel(new LayoutBuilder().setText(getResources().getString(R.string.gi)).setTextSize(DisplayHelper.getInstance().dpToPx(10.0F)).setTextColor(getResources().getColor(R.color.p0)).setWidth(DisplayHelper.getInstance().dpToPx(36.0F)).build())
            .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(7.0F))
            .setIconCircular(true)
            .setIconDrawable(getResources().getDrawable(R.drawable.rk))
            .setIconRadius(DisplayHelper.getInstance().dpToPx(15.0F));


    public GameSpeedListInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public int getDefaultSpeedValue() {

        return 3;
    }

    /**
     * Left empty because each state callback here sets its own text colour.
     */
    @Override
    public void refreshTextColor() {


    }

    /**
     * Status 129 and 1 both show the version name with the left icon; 256 changes text and colour
     * but leaves the drawables; any other status leaves the view unchanged.
     */
    @Override
    public void onStatusUpdate(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) {
            return;
        }
        downloadInfo.updateData(fileBean);

        switch (fileBean.status){

            case 130:
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.q8, 0);
                setText(R.string.wn);
                setTextColor(getResources().getColor(R.color.p0));
                break;
            case 256:
                setText(R.string.mk);
                setTextColor(getResources().getColor(R.color.s2));
                break;
            case 129:
                //展示版本号
                setText(downloadInfo.versionName);
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.u8, 0, 0, 0);
                setTextColor(getResources().getColor(R.color.s2));
                break;
            case 128:
                setText(R.string.Ke);
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setTextColor(getResources().getColor(R.color.p0));
                break;
            case 1:
                //展示版本号
                setText(downloadInfo.versionName);
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.u8, 0, 0, 0);
                setTextColor(getResources().getColor(R.color.s2));
                break;
            default:
                break;
        }
    }

    /**
     * Shows current and total size from the updated downloadInfo, e.g. 5 MB of 20 MB as "5 MB/20
     * MB" in formatted units; onDownloadStart and onProgress reuse this display.
     */
    @Override
    public void onPrepare(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) return;

        downloadInfo.updateData(fileBean);
        setCompoundDrawablesWithIntrinsicBounds(null, null, speedIcon, null);
        FileUtils.formatSpeed(fileBean.speed);
        FileUtils.formatPercentDecimal(fileBean.currentBytes, fileBean.getTotalBytes());
        setText(String.format("%s/%s", FileUtils.formatFileSize(downloadInfo.currentBytes), FileUtils.formatFileSize(downloadInfo.getTotalBytes())));
        setTextColor(getResources().getColor(R.color.s2));

    }

    @Override
    public void onDownloadStart(DownloadFileBean fileBean) {
        onPrepare(fileBean);
    }

    @Override
    public void onError(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) return;
        downloadInfo.updateData(fileBean);
        setCompoundDrawablesWithIntrinsicBounds(null, null, waitingIcon, null);
        setText(R.string.Je);
        setTextColor(getResources().getColor(R.color.s2));
    }

    @Override
    public void onInstallFailed(String pkg, String err) {
        super.onInstallFailed(pkg, err);
        // Events for which isOtherPackage is true are dropped here, but super still receives them
        // first.
        if (isOtherPackage(pkg)) {
            return;
        }
        resetTextStyle();
    }

    /**
     * The label is the resource string followed by "...".
     */
    @Override
    public void onInstallSplits(String pkg) {
        if (isOtherPackage(pkg)) {
            return;
        }
        setText(String.format("%s...", getResources().getString(R.string.Mi)));
        resetTextStyle();
    }

    /**
     * Progress is capped at max and divided in integer math, e.g. max 200 and progress 50 give 25,
     * while progress 250 is capped to 200 and gives 100.
     */
    @Override
    public void onProgressUpdate(String pkg, long max, long progress) {
        if (isOtherPackage(pkg)) {
            return;
        }
        int percent = (int) ((progress > max ? max : progress) * 100L / max);
        setText(String.format("%s  %d", getResources().getString(R.string.un), percent) + "%");
        resetTextStyle();
    }

    /**
     * The base class gets every event; only the style reset is limited to this row's package.
     */
    @Override
    public void onGameStarting(String pkg) {
        super.onGameStarting(pkg);
        if (isOtherPackage(pkg)) {
            return;
        }
        resetTextStyle();
    }

    @Override
    public void onGameUnavailable(String pkg) {
        super.onGameUnavailable(pkg);
        if (isOtherPackage(pkg)) {
            return;
        }
        resetTextStyle();
    }

    @Override
    public void onFailure(String pkg, String message) {
        super.onFailure(pkg, message);
        if (isOtherPackage(pkg)) {
            return;
        }
        resetTextStyle();
    }

    /**
     * Removes the background and all compound drawables and sets the secondary text colour.
     */
    private void resetTextStyle() {
        setTextColor(getResources().getColor(R.color.s2));
        setBackground(null);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onDownloadCancel(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) {
            return;
        }
        downloadInfo.updateData(fileBean);
        // A cancelled download is marked TYPE_DOWN_IDE and handed straight back to the presenter.
        downloadInfo.status = DownloadFileBean.TYPE_DOWN_IDE;
        setText(R.string.qf);
        presenter.startDownload(downloadInfo);
    }

    /**
     * Hands the updated bean back to the presenter, as cancel does, without changing the text
     * here.
     */
    @Override
    public void onComplete(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) {
            return;
        }
        downloadInfo.updateData(fileBean);
        presenter.startDownload(downloadInfo);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int dividerRight = dividerDrawable.getIntrinsicWidth();
        int dividerBottom = getHeight();
        dividerDrawable.setBounds(0, 0, dividerRight, dividerBottom);
    }


    /**
     * A reused row first unregisters from the previous bean's downloads, then decides between an
     * update download and a plain version label.
     */
    public void bindSpeedItem(GameSpeedItemBean speedItem) {
        this.speedItem = speedItem;
        ApkInfoBean apkInfoBean = ApkManager.getInstance().getApkInfo(speedItem.packageName);

        String name;
        if (null != apkInfoBean) {
            localVersionCode = apkInfoBean.packageInfo.versionCode;
            name = apkInfoBean.packageInfo.versionName;
        } else {
            name = "1.0";
            localVersionCode = 1;
        }

        // True when the channel is not a market channel, or when it is but updates are open.
        boolean isMarketChannelWithOpenUpdate = !ChannelManager.checkMarketChannel() || ChannelManager.isOpenUpdate();

        DownloadManager.getInstance().unregisterListener(downloadInfo, this);
        downloadInfo = null;

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.u8, 0, 0, 0);

        if (isMarketChannelWithOpenUpdate) {
            if (null != speedItem.localGame) {
                downloadInfo = DownloadFileBean.buildDownloadFileBeanByGameSpeedItemBean(speedItem);
                // A remote versionCode of 0 never starts a download, and only a strictly newer
                // code does, e.g. local 10 and remote 12 start one while remote 10 shows the
                // version name.
                if (downloadInfo.versionCode != 0 &&
                        downloadInfo.versionCode > localVersionCode) {
                    presenter.startDownload(downloadInfo);
                    DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), downloadInfo.url, this);
                } else {
                    setText(name);
                    setTextColor(getResources().getColor(R.color.s2));
                }
            } else {
                setText(name);
                setTextColor(getResources().getColor(R.color.s2));
            }
        } else {
            setText(name);
            setTextColor(getResources().getColor(R.color.s2));
        }

        setOnClickListener(null);
    }

    /**
     * Without a pending newer download the click is dropped and the passed listener is not called.
     */
    @Override
    public void handleClick(View.OnClickListener l) {
        if (speedItem != null && speedItem.localGame != null &&
                downloadInfo != null &&
                downloadInfo.getVersionCode() > localVersionCode) {
            super.handleClick(l);
        }
    }

    @Override
    public void onProgress(DownloadFileBean fileBean) {
        onPrepare(fileBean);
    }

    /**
     * Same display as onError: waiting icon and the same label.
     */
    @Override
    public void onDownloadPause(DownloadFileBean fileBean) {
        if (isOtherDownload(fileBean)) {
            return;
        }
        downloadInfo.updateData(fileBean);
        setCompoundDrawablesWithIntrinsicBounds(null, null, waitingIcon, null);
        setText(R.string.Je);
        setTextColor(getResources().getColor(R.color.s2));
    }
}
