/*
 * Row layout that shows one download's progress in a progress bar and two text views, listening to
 * the download manager for the URL it is bound to. bindDownloadFile drops the listener for the
 * previous URL, renders the new bean at once and registers for updates. Every callback except
 * onStatusUpdate then re-renders through onPrepare. The child views are looked up in
 * onFinishInflate, so binding must come after inflation.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;

import app.util.FileUtils;
import app.util.ViewUtils;

public class GameDownIngItemProgressLayout extends ConstraintLayout implements DownloadListener {

    public String currentUrl;

    public ProgressBar progressBar;
    public TextView speedText;
    public TextView progressText;

    public GameDownIngItemProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepare(DownloadFileBean bean) {
        // Byte counts are divided by 100 before the int cast so larger files fit the bar's int
        // range. For example, 500,000,000 total bytes gives a max of 5,000,000; a total under 100
        // bytes gives a max of 0.
        progressBar.setMax((int) (bean.getTotalBytes() / 100L));
        progressBar.setProgress((int) (bean.currentBytes / 100L));
        speedText.setText(FileUtils.formatSpeed(bean.speed));
        // The percentage text is computed from the raw byte counts, not from the scaled bar
        // values.
        progressText.setText(FileUtils.formatPercentDecimal(bean.currentBytes, bean.getTotalBytes
                ()));
    }

    @Override
    public void onError(DownloadFileBean bean) {
        onPrepare(bean);
    }

    @Override
    public void onDownloadCancel(DownloadFileBean bean) {
        onPrepare(bean);
    }

    @Override
    public void onComplete(DownloadFileBean bean) {
        onPrepare(bean);
    }

    @Override
    public void onDownloadPause(DownloadFileBean bean) {
        onPrepare(bean);
    }

    @Override
    public void onDownloadStart(DownloadFileBean bean) {
        onPrepare(bean);
    }

    @Override
    public void onStatusUpdate(DownloadFileBean bean) {

    }

    @Override
    public void onProgress(DownloadFileBean bean) {
        onPrepare(bean);
    }

    public void bindDownloadFile(DownloadFileBean downloadFileBean) {
        // Empty on the first bind, so nothing is removed. On a rebind, the old URL's listener is
        // removed so this view stops getting the previous file's callbacks.
        if (!TextUtils.isEmpty(currentUrl)) {
            DownloadManager.getInstance().removeListener(currentUrl, this);
        }
        // The URL is saved before registering so that the next bind can unregister it.
        currentUrl = downloadFileBean.url;
        onPrepare(downloadFileBean);
        DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()),
                downloadFileBean.url, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.fg);
        speedText = findViewById(R.id.hg);
        progressText = findViewById(R.id.eg);
    }
}
