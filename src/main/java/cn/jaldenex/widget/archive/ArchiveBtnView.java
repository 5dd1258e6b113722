/*
 * Download button for one archive, kept current by DownloadListener callbacks from the archive
 * manager. Each callback stores the latest DownloadInfo and sets the label and selected state.
 * When showProgress is on, onDraw paints the downloaded fraction over the text in a second colour.
 * A click always syncs the current archive before any caller listener runs.
 */
package cn.jaldenex.widget.archive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.archive.cache.ArchiveManager;
import app.archive.cache.ArchiveStateManager;
import app.archive.cache.DownloadInfo;
import app.archive.cache.DownloadListener;

import cn.jaldenex.R;

import app.util.FileUtils;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

public class ArchiveBtnView extends AppCompatTextView implements DownloadListener {

    public boolean showProgress = false;

    public Drawable progressDrawable = null;
    public int progressColor = 0;

    public DownloadListener listener = null;
    public DownloadInfo item = new DownloadInfo();

    public ArchiveBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressDrawable = getResources().getDrawable(R.drawable.y1);
        progressColor = getResources().getColor(R.color.D0);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Setting a null listener still installs the syncing click wrapper. refreshStatus then reports
     * the new item's state back through these callbacks.
     */
    private void bindItem(DownloadInfo item) {
        this.item = item;
        setOnClickListener(null);
        ArchiveManager.refreshStatus(this.item, this);
    }

    @Override
    public void onPause(DownloadInfo item) {
        this.item = item;
        setSelected(true);
        setText(R.string.gi);
    }

    @Override
    public void onProgress(DownloadInfo item) {
        this.item = item;
        setSelected(true);
        if (showProgress) {
            setText(FileUtils.formatPercentDecimal(item.currentBytes, item.getTotalBytes()));
        } else {
            setText(R.string.vk);
        }
    }

    @Override
    public void onFail(DownloadInfo item) {
        this.item = item;
        setSelected(true);
        setText(R.string.gi);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * The normal text is drawn first. For running, waiting, paused or failed items it is drawn
     * again over the progress drawable in progressColor, clipped on the left. Example: width 200,
     * 30 of 120 bytes gives right = 200 * 30 / 120 = 50.
     */
    @Override
    public void onDraw(Canvas canvas) {
        ViewTintHelper.getInstance().setTextColorField(this, getTextColors().getColorForState(getDrawableState(), getTextColors().getDefaultColor()));
        super.onDraw(canvas);

        // Draws the progress part a second time, clipped to the downloaded width.
        if (showProgress && (item.status == DownloadInfo.TYPE_DOWN_RUNNING
                || item.status == DownloadInfo.TYPE_DOWN_WAIT
                || item.status == DownloadInfo.TYPE_DOWN_PAUSE
                || item.status == DownloadInfo.TYPE_DOWN_FAIL)) {
            canvas.save();
            float right = getWidth() * item.currentBytes / item.getTotalBytes();
            float bottom = getHeight();
            // From Android O the rectangle is intersected with the current clip. Older versions
            // replace the clip with it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(0, 0, right, bottom);
            } else {
                canvas.clipRect(0, 0, right, bottom, Region.Op.REPLACE);
            }
            progressDrawable.draw(canvas);
            ViewTintHelper.getInstance().setTextColorField(this, progressColor);
            super.onDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();

        // The drawable covers the whole view, so the clip alone sets how much of it shows.
        progressDrawable.setBounds(0, 0, width, height);

    }

    @Override
    public void onWait(DownloadInfo item) {
        this.item = item;
        setSelected(false);
        // TYPE_DOWN_IDE shows different waiting text from every other waiting status.
        if (DownloadInfo.TYPE_DOWN_IDE == item.status) {
            setText(R.string.qf);
        } else {
            setText(R.string.yn);
        }
        // Only the waiting state is forwarded to the outside listener.
        if (null != listener) {
            listener.onWait(item);
        }
    }

    @Override
    public void onSuccess(DownloadInfo item) {
        this.item = item;
        setSelected(false);
        // After the status refresh, the finished archive is opened at once.
        ArchiveManager.refreshStatus(item, this);
        ArchiveManager.getInstance().openArchive(ViewUtils.getContext(getContext()), this.item, false);
    }

    @Override
    public void onAdded(DownloadInfo item) {
        this.item = item;
        setSelected(true);
        if (showProgress) {
            setText(FileUtils.formatPercentDecimal(item.currentBytes, item.getTotalBytes()));
        } else {
            setText(R.string.vk);
        }
    }

    @Override
    public void onRunning(DownloadInfo item) {
        this.item = item;
        setSelected(true);
        if (showProgress) {
            setText(FileUtils.formatPercentDecimal(item.currentBytes, item.getTotalBytes()));
        } else {
            setText(R.string.vk);
        }
    }

    @Override
    public void onCancel(DownloadInfo item) {
        this.item = item;
        setSelected(false);
        ArchiveManager.refreshStatus(item, this);
    }

    /**
     * Wraps every listener so each click syncs the current item first; l may be null.
     */
    @Override
    public void setOnClickListener(@Nullable final View.OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArchiveManager.getInstance().syncArchive(ViewUtils.getContext(getContext()), item);
                if (null != l) {
                    l.onClick(v);
                }
            }
        });
    }

    /**
     * The view stops listening to its previous item before binding the new one, so callbacks for
     * the old download no longer change this view. It then registers by the new item's url.
     */
    public void attachItem(DownloadInfo item, boolean showProgress) {
        ArchiveStateManager.getInstance().unregisterListener(this.item, this);
        bindItem(item);
        this.showProgress = showProgress;
        ArchiveStateManager.getInstance().addListener(ViewUtils.getContext(getContext()), item.url, this);
    }
}
