/*
 * Reports a download item's status to a callback on a given handler. setCallback must run before
 * startCheck, because it builds the listener that startCheck hands over. startCheck drops any
 * queued run of this object, then on a cached pool thread asks ResourceDownloadHelper to dispatch
 * the item's status. Each of the four overridden listener events stores the item in currentItem
 * and posts this runnable to the handler. run then reports that item through the matching callback
 * method, but only when its URL still equals the callback's URL.
 */
package app.download.status;

import android.os.Handler;
import android.text.TextUtils;

import app.pay.huawei.DownloadIcpHelper;
import case_.try_.static_.download.DownloadListener;
import case_.try_.static_.download.DownloadListenerAdapter;
import case_.try_.static_.download.ResourceDownloadHelper;
import case_.try_.static_.download.ResourceFileBean;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;

public class StatusRunnable implements Runnable {


    /**
     * The URL returned here decides which dispatched items get reported; any other URL is ignored
     * in run.
     */
    public interface UrlProvider extends DownloadListener {


        String getUrl();
    }

    public UrlProvider                   callback;
    public ResourceFileBean              currentItem;
    public DownloadListenerAdapter       listener;
    /**
     * Must be set through setHandler; every listener event posts to it.
     */
    public Handler handler;

    public void setCallback(final UrlProvider callback) {
        this.callback = callback;

        // The listener only records and reposts; the mapping from status to callback method
        // happens in run, on the handler's thread.
        this.listener = new DownloadListenerAdapter() {
            @Override
            public void onReady(ResourceFileBean downloadTarget) {
                currentItem = downloadTarget;
                HandlerUtils.post(handler, StatusRunnable.this);
            }

            @Override
            public void onWaiting(ResourceFileBean downloadTarget) {
                currentItem = downloadTarget;
                HandlerUtils.post(handler, StatusRunnable.this);

            }

            @Override
            public void onPause(ResourceFileBean downloadTarget) {
                currentItem = downloadTarget;
                HandlerUtils.post(handler, StatusRunnable.this);
            }

            @Override
            public void onDownloading(ResourceFileBean downloadTarget) {
                currentItem = downloadTarget;
                HandlerUtils.post(handler, StatusRunnable.this);
            }
        };
    }

    public void startCheck(final ResourceFileBean target, final boolean isSimplePackage) {
        if (target == null) {
            return;
        }

        // Drops a post of this runnable still queued from an earlier check before a new dispatch
        // starts.
        HandlerUtils.removeCallbacks(handler, this);

        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                ResourceDownloadHelper.dispatchStatus(target, isSimplePackage, listener);
            }
        });
    }

    @Override
    public void run() {
        // Only report the status when the item still belongs to the URL the callback is tracking
        if (currentItem != null && !TextUtils.isEmpty(currentItem.url) && currentItem.url.equalsIgnoreCase(callback
                .getUrl())) {
            // The ICP adjustment replaces currentItem before the switch, so the status read below
            // is the adjusted one.
            currentItem = DownloadIcpHelper.getInstance().applyIcpStatusResource(currentItem);
            // Maps 8 to onWaiting, 4 to onDownloading, 16 and 32 to onPause, and any other value
            // to onReady; for example status 32 calls onPause.
            switch (currentItem.status) {
                case 8:
                    callback.onWaiting(currentItem);
                    break;

                case 4:
                    callback.onDownloading(currentItem);
                    break;

                case 16:
                case 32:
                    callback.onPause(currentItem);
                    break;

                default:
                    callback.onReady(currentItem);
                    break;

            }
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
