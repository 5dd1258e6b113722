/*
 * Shows one game resource's download and install state as text with an optional right-hand icon,
 * and passes a boolean to statusUpdater as that state changes. bindData builds a ResourceFileBean
 * from the item, starts a check through downloadController and registers the view with
 * DownloadManager under the bean's URL. Download events then arrive through the callbacks that
 * take a ResourceFileBean. While the view is attached, install events also arrive from
 * GameResourceManager, keyed by package name. Every callback first drops events whose URL or
 * package does not match the bound bean, so a view only reacts to its own resource.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.listener.UpdateCallback;
import app.image.ChannelManager;
import app.ui.progress.TagDrawable;
import case_.try_.static_.download.DownloadManager;
import case_.try_.static_.download.ResourceDownloadHelper;
import case_.try_.static_.download.ResourceFileBean;
import app.download.status.StatusRunnable;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.bean.game.speed.GameResourceBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

import else_.super_.drawable.CompoundDrawable;
import app.resource.copy.GameResourceManager;
import text.layout.LayoutBuilder;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

/**
 * 游戏资源
 */
public class GameSpeedListResourceDownView extends AppCompatTextView implements StatusRunnable.UrlProvider, GameResourceManager.ResourceCopyCallback {
    /**
     * Created once in the constructor and reused across every bindData call, each time with the
     * then-current resourceBean.
     */
    public StatusRunnable downloadController = null;
    /**
     * The bound resource. It becomes null when bindData gets an item without a game resource, or
     * when the market channel hides the view, so isDifferentResource, isOtherPackage and getUrl
     * all handle null.
     */
    public ResourceFileBean resourceBean = new ResourceFileBean();
    /**
     * Receives true from onWaiting, onPause and onFailed and from the success and update states of
     * onReady. It receives false from onEnd, from bindData without a resource, and from the idle,
     * installed and none states of onReady.
     */
    public UpdateCallback statusUpdater;
    public GameSpeedItemBean speedItem;
    public long lastBytes;
    public long lastTime;
    public Drawable progressIcon;
    public Drawable downloadIcon;
    public Drawable completeIcon;

    public GameSpeedListResourceDownView(@NonNull Context context) {
        this(context, null);
    }

    public GameSpeedListResourceDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The controller reports status through the activity's handler. It gets its URL from
        // getUrl, because this view is passed in as the UrlProvider.
        downloadController = new StatusRunnable();
        downloadController.setHandler(BaseActivity.getHandler(getContext()));
        downloadController.setCallback(this);

        progressIcon = new TagDrawable();

        // Right-hand badge shown while waiting or downloading: a 36dp-wide label of 10dp text on
        // the rk background, 15dp high, with 7dp side padding.
        downloadIcon = new CompoundDrawable()
                .setLabel(new LayoutBuilder()
                        .setText(getResources().getString(R.string.vk))
                        .setTextSize(DisplayHelper.getInstance().dpToPx(10))
                        .setTextColor(getResources().getColor(R.color.p0))
                        .setWidth(DisplayHelper.getInstance().dpToPx(36))
                        .build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(7))
                .setCentered(true)
                .setBackground(getResources().getDrawable(R.drawable.rk))
                .setHeight(DisplayHelper.getInstance().dpToPx(15));

        // Same layout as downloadIcon but with the gi label; shown after a pause or a failed
        // download.
        completeIcon = new CompoundDrawable()
                .setLabel(new LayoutBuilder()
                        .setText(getResources().getString(R.string.gi))
                        .setTextSize(DisplayHelper.getInstance().dpToPx(10))
                        .setTextColor(getResources().getColor(R.color.p0))
                        .setWidth(DisplayHelper.getInstance().dpToPx(36))
                        .build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(7))
                .setCentered(true)
                .setBackground(getResources().getDrawable(R.drawable.rk))
                .setHeight(DisplayHelper.getInstance().dpToPx(15));
    }

    /**
     * Paired with removeListener in onDetachedFromWindow, so GameResourceManager install events
     * only reach this view while it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        GameResourceManager.getInstance().addListener(GameSpeedListResourceDownView.this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameResourceManager.getInstance().removeListener(GameSpeedListResourceDownView.this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds span the drawable's own intrinsic width and the full view height, anchored at
        // the top left.
        int drawableWidth = progressIcon.getIntrinsicWidth();
        progressIcon.setBounds(0, 0, drawableWidth + 0, getHeight());
    }

    public boolean isDifferentResource(ResourceFileBean file) {
        if (resourceBean != null && resourceBean.url != null) {
            return !resourceBean.url.equalsIgnoreCase(file.url);
        } else {
            return true;
        }
    }

    /**
     * Shared handler for waiting, progress and downloading events: it shows downloadIcon and the
     * text "current/total", each part formatted by FileUtils.formatFileSize.
     */
    @Override
    public void onWaiting(ResourceFileBean file) {
        AppLogger.logError("resourceh", "DownView-notifyDownloadWait111");
        if (isDifferentResource(file)) {
            return;
        }

        AppLogger.logError("resourceh", "DownView-notifyDownloadWait222");

        // The text below is read from resourceBean after this copy, so it reflects the file's
        // latest byte counts.
        resourceBean.updateData(file);

        setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);

        FileUtils.formatSpeed(file.speed);

        FileUtils.formatPercentDecimal(file.currentBytes, file.getTotalBytes());

        String progressinfo = String.format("%s/%s", FileUtils.formatFileSize(resourceBean.currentBytes), FileUtils.formatFileSize(resourceBean.getTotalBytes()));

        setText(progressinfo);
        setTextColor(getResources().getColor(R.color.s2));

        if (null != statusUpdater) {
            statusUpdater.update(true);
        }
    }

    /**
     * With no bean or an empty pkgName, every package counts as another one and the install event
     * is dropped; otherwise the names are compared ignoring case.
     */
    public boolean isOtherPackage(String pkg) {
        if (resourceBean != null && !TextUtils.isEmpty(resourceBean.pkgName)) {
            return !resourceBean.pkgName.equalsIgnoreCase(pkg);
        } else {
            return true;
        }
    }

    public boolean installing = false;

    @Override
    public void onStart(String pkg) {
        if (isOtherPackage(pkg)) {
            return;
        }
        AppLogger.logError("resourceh", "DownView-onResourceInstallStart");

        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setText(R.string.un);
    }

    @Override
    public void onProgress(String pkg, long max, long progress) {
        if (isOtherPackage(pkg)) {
            return;
        }

        AppLogger.logError("resourceh", "DownView-onResourceInstallProgress");

        // Clamps progress so the percentage tops out at 100. For example, max 200 and progress 250
        // becomes 200, giving 100.
        if (progress > max) {
            progress = max;
        }
        // The arithmetic is done in long before the cast, so progress 100 of max 300 gives 10000 /
        // 300 = 33.
        int percent = (int) ((progress * 100) / max);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setText(String.format("%s  %d", getResources().getString(R.string.un), percent) + "%");
    }

    @Override
    public void onEnd(String pkg) {
        if (isOtherPackage(pkg)) {
            return;
        }
        ToastUtils.getInstance().showShortImmediate(getResources().getString(R.string.fl));

        // The bean carries TYPE_DOWN_INSTALLED when DownloadManager.startDownload receives it.
        resourceBean.status = ResourceFileBean.TYPE_DOWN_INSTALLED;
        DownloadManager.getInstance().startDownload(resourceBean);
        AppLogger.logError("resourceh", "DownView-onResourceInstallEnd");

        installing = false;
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setText(R.string.fl);

        if (null != statusUpdater) {
            statusUpdater.update(false);
        }
    }

    @Override
    public void onFail(String pkg, String msg) {
        if (isOtherPackage(pkg)) {
            return;
        }
        AppLogger.logError("resourceh", "DownView-onResourceInstallFail");

        // Concatenating with "" turns a null msg into the text "null" rather than passing null to
        // the toast.
        ToastUtils.getInstance().showShortImmediate("" + msg);

        installing = false;
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setText(R.string.gl);
    }

    @Override
    public void onCancel(ResourceFileBean file) {
        if (isDifferentResource(file)) {
            return;
        }

        resourceBean.updateData(file);
        // Whatever status the file carried, the bean is forced to TYPE_DOWN_IDE before the
        // re-check. In onReady, TYPE_DOWN_IDE only notifies statusUpdater.
        resourceBean.status = ResourceFileBean.TYPE_DOWN_IDE;

        setText(R.string.qf);
        downloadController.startCheck(resourceBean, false);
    }

    /**
     * The text stays unchanged here; the view only copies the finished state and re-checks the
     * bean through downloadController.
     */
    @Override
    public void onDone(ResourceFileBean file) {
        if (isDifferentResource(file)) {
            return;
        }

        resourceBean.updateData(file);
        downloadController.startCheck(resourceBean, false);
    }

    @Override
    public void onProgress(ResourceFileBean file) {
        onWaiting(file);
    }

    @Override
    public void onDownloading(ResourceFileBean file) {
        onWaiting(file);
    }

    /**
     * A pause and a failure look the same: completeIcon, the Je text and the s2 colour, with
     * statusUpdater given true.
     */
    @Override
    public void onPause(ResourceFileBean file) {
        if (isDifferentResource(file)) {
            return;
        }

        resourceBean.updateData(file);

        setCompoundDrawablesWithIntrinsicBounds(null, null, completeIcon, null);
        setText(R.string.Je);
        setTextColor(getResources().getColor(R.color.s2));

        if (null != statusUpdater) {
            statusUpdater.update(true);
        }
    }

    @Override
    public void onFailed(ResourceFileBean file) {
        if (isDifferentResource(file)) {
            return;
        }

        // The toast uses the incoming file's errorMsg and runs before that file is copied into
        // resourceBean.
        ToastUtils.getInstance().showShortImmediate(file.errorMsg);

        resourceBean.updateData(file);

        setCompoundDrawablesWithIntrinsicBounds(null, null, completeIcon, null);
        setText(R.string.Je);
        setTextColor(getResources().getColor(R.color.s2));

        if (null != statusUpdater) {
            statusUpdater.update(true);
        }
    }

    /**
     * The display depends on the incoming file's status. Idle and installed only notify false and
     * leave the text as it is. Success shows dl with no icon, none shows mk, and update shows the
     * q8 icon with el. Any other status changes nothing on screen beyond the bean copy.
     */
    @Override
    public void onReady(ResourceFileBean file) {
        if (isDifferentResource(file)) {
            return;
        }

        resourceBean.updateData(file);

        switch (file.status) {
            case ResourceFileBean.TYPE_DOWN_IDE:
            case ResourceFileBean.TYPE_DOWN_INSTALLED:
                if (null != statusUpdater) {
                    statusUpdater.update(false);
                }
                break;
            case ResourceFileBean.TYPE_DOWN_SUCCESS:
                if (null != statusUpdater) {
                    statusUpdater.update(true);
                }
                setText(R.string.dl);
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setTextColor(getResources().getColor(R.color.p0));
                break;
            case ResourceFileBean.TYPE_DOWN_NONE:
                if (null != statusUpdater) {
                    statusUpdater.update(false);
                }
                setText(R.string.mk);
                setTextColor(getResources().getColor(R.color.s2));
                break;
            case ResourceFileBean.TYPE_DOWN_UPDATE:
                if (null != statusUpdater) {
                    statusUpdater.update(true);
                }
                // This uses the resource-id overload, where the other calls pass Drawable objects.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.q8, 0);
                setText(R.string.el);
                setTextColor(getResources().getColor(R.color.p0));
                break;
        }
    }

    /**
     * Returns an empty string rather than null when no bean is bound, though a bound bean may
     * still carry a null url.
     */
    @Override
    public String getUrl() {
        return resourceBean != null ? resourceBean.url : "";
    }

    /**
     * The callback and item are replaced first on every path. The listener for the previous bean
     * is removed before any new bean is built, so events for the old URL stop arriving.
     */
    public void bindData(GameSpeedItemBean speedItemBean, UpdateCallback callback) {
        GameResourceBean resourceBean = speedItemBean.getGameResourceBean();
        // Without a game resource the earlier resource is unbound and cleared from the view, and the
        // new callback, if any, receives false.
        this.statusUpdater = callback;
        this.speedItem = speedItemBean;
        if (resourceBean == null) {
            DownloadManager.getInstance().removeListenerForResource(this.resourceBean, this);
            this.resourceBean = null;
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setText(null);
            if (statusUpdater != null) {
                statusUpdater.update(false);
            }
            return;
        }

        DownloadManager.getInstance().removeListenerForResource(this.resourceBean, this);
        // If the view is then hidden, resourceBean stays null and every later callback is ignored.
        this.resourceBean = null;

        // The view is hidden only when checkMarketChannel is true and isOpenUpdate is false; in
        // that case no check is started and no listener is added.
        boolean gone = false;
        if (ChannelManager.checkMarketChannel()) {
            if (!ChannelManager.isOpenUpdate()) {
                gone = true;
            }
        }

        if (gone) {
            setVisibility(View.GONE);
        } else {
            // The check starts before the DownloadManager listener is added, and both use the new
            // bean and its url.
            this.resourceBean = ResourceFileBean.buildResourceFileBeanByGameSpeedItemBean(speedItemBean, speedItemBean.getIcpLwbaState());
            downloadController.startCheck(this.resourceBean, true);
            DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), this.resourceBean.url, this);
        }

        // The click handler reads resourceBean when the click happens, so it uses whatever the
        // latest bindData left there.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceDownloadHelper.getInstance().onClick(ViewUtils.getContext(getContext()), GameSpeedListResourceDownView.this.resourceBean, -1, "", "");
            }
        });
    }

}
