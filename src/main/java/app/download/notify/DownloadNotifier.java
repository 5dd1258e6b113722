/*
 * Turns download events into status-bar notifications, choosing a branch from the bean's numeric
 * status in onDownloadStatusChanged. Statuses 64 and 16 cancel the progress notification. Statuses
 * 32 and 128 also post a separate text notification. Any other status refreshes a per-download
 * RemoteViews progress layout. One Notification object, built once in the constructor, is reused
 * for every download: each post swaps in that download's layout and sends it under an id derived
 * from the game id. Image targets are kept in activeNotifiers by URL, so the icon loader can
 * re-post the same layout once its bitmap arrives.
 */
package app.download.notify;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.image.ImageLoader;

import app.ocr.target.RemoteViewsBitmapTarget;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;

import app.util.FileUtils;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadNotifier {
    /**
     * Shared by all downloads: showNotification overwrites its contentView and contentIntent, and
     * updateProgress its tickerText, before each send, so each post carries only the values set
     * just before it.
     */
    public Notification notification;
    public Context context;
    /**
     * Holds one entry per download URL that has reached the progress branch; the entry is created
     * on the first progress update and removed by the 64, 16, 32 and 128 branches.
     */
    public ConcurrentHashMap<String, RemoteViewsBitmapTarget> activeNotifiers;
    public String downloadingText;
    public String finishedText;
    public String pausedText;
    public String failedText;

    public DownloadNotifier(Context context) {
        this.context = context;
        downloadingText = context.getResources().getString(R.string.t8);
        finishedText = context.getResources().getString(R.string.r8);
        pausedText = context.getResources().getString(R.string.q8);
        failedText = context.getResources().getString(R.string.s8);
        activeNotifiers = new ConcurrentHashMap<>();

        // From API 26 a notification must name a channel, so the platform builder gets the channel
        // id; older versions use the compat builder without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*API>= 26*/
            notification = new Notification.Builder(context, "channel_id_down")
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.new__4))
                    .setSmallIcon(R.drawable.ta)
                    .setColor(context.getResources().getColor(R.color.p0)).build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // Color tint and the R.drawable.ta small icon are applied only from Lollipop on;
            // earlier versions fall back to the mipmap as small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                /* lollipop~ */
                builder.setColor(context.getResources().getColor(R.color.p0))
                        .setSmallIcon(R.drawable.ta);
            } else {
                builder.setSmallIcon(R.mipmap.new__4);
            }
            notification = builder
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.new__4))
                    .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).build();
        }
        // Plain assignment replaces every flag the builders set, including the auto-cancel flag
        // from setAutoCancel(true), leaving only FLAG_NO_CLEAR so the notification cannot be
        // cleared by the user.
        notification.flags = Notification.FLAG_NO_CLEAR;
    }

    /**
     * Fills the layout from the bean and posts it at once, then starts an icon load into the same
     * target, whose onBitmapReady posts again with the icon set.
     */
    private void updateProgress(DownloadFileBean bean, RemoteViewsBitmapTarget imageTarget, String gameId) {
        final long currentBytes = bean.currentBytes;
        final long totalBytes = bean.getTotalBytes();

        final String apkname = bean.apkName;
        final String info = FileUtils.formatSpeed(bean.speed);
        final String progress = FileUtils.formatPercentDecimal(currentBytes, totalBytes);
        // Both byte counts are divided by 100 before the int cast, which keeps totals up to about
        // 214 GB within int range; e.g. 5,000,000,000 total and 1,250,000,000 current give max
        // 50,000,000 and progress 12,500,000, still 25%.
        final int max = (int) (totalBytes / 100);
        final int curr = (int) (currentBytes / 100);
        RemoteViews remoteViews = imageTarget.getRemoteViews();
        remoteViews.setProgressBar(R.id.sy, max, curr, false);
        remoteViews.setTextViewText(R.id.ry, progress);
        remoteViews.setTextViewText(R.id.uy, apkname);
        remoteViews.setTextViewText(R.id.ty, info);

        notification.tickerText = apkname;
        // Posting before the image request lets text and progress show even if the icon never
        // loads.
        showNotification(remoteViews, gameId);
        new ImageLoader.ImageRequestBuilder2()
                .context(context)
                .load(bean.iconUrl)
                .placeholder(R.mipmap.new__4)
                .target(imageTarget)
                .start();
    }

    /**
     * Tapping the posted notification fires an ACTION_DOWN broadcast to NoticeReceiver with no
     * payload.
     */
    private void showNotification(RemoteViews remoteViews, String gameId) {
        notification.contentView = remoteViews;

        Intent mainIntent = NotificationIntents.buildActionIntent("ACTION_DOWN", null);
        // getImmutableBroadcast takes the current time as request code, so each post gets its own
        // PendingIntent.
        notification.contentIntent = NotificationIntents.getImmutableBroadcast(mainIntent);

        SpeedNotificationManager.getInstance().sendNotification(DownloadNotifyHub.downloadNotificationId(gameId), notification);
    }

    /**
     * Static route the anonymous image target uses to post its updated views through this
     * notifier.
     */
    public static void publishNotification(DownloadNotifier notifier, RemoteViews views, String gameId) {
        notifier.showNotification(views, gameId);
    }

    /**
     * An unknown URL is ignored; otherwise the target is dropped and setDelivered(false) is called
     * on it.
     */
    private void removeTask(DownloadFileBean task) {
        RemoteViewsBitmapTarget target = activeNotifiers.remove(task.url);
        if (target != null) {
            target.setDelivered(false);
        }
    }

    /**
     * Seven-character truncation feeds only the 32 branch; 64 and 16 just cancel and drop the
     * target, 32 and 128 first post a text notification under the update id, and any other status
     * creates or reuses the target and refreshes progress.
     */
    public void onDownloadStatusChanged(DownloadFileBean mTask) {
        String name = mTask.apkName;
        // For example "ExampleGame" becomes "Example" before finishedText is appended.
        if (name.length() > 7) {
            name = name.substring(0, 7);
        }
        if (64 == mTask.status) {
            SpeedNotificationManager.getInstance().cancelNotification(DownloadNotifyHub.downloadNotificationId(mTask.gameId));
            removeTask(mTask);
        } else if (16 == mTask.status) {
            removeTask(mTask);
            SpeedNotificationManager.getInstance().cancelNotification(DownloadNotifyHub.downloadNotificationId(mTask.gameId));

        } else if (32 == mTask.status) {
            name = name + finishedText;
            SpeedNotificationManager.getInstance().notifyWithImage(name, downloadingText, name, DownloadNotifyHub.updateNotificationId(mTask.gameId), mTask.iconUrl, mTask.gameId);
            removeTask(mTask);
            SpeedNotificationManager.getInstance().cancelNotification(DownloadNotifyHub.downloadNotificationId(mTask.gameId));

        } else if (128 == mTask.status) {
            // Starts again from the full apkName, so this text is not truncated to seven
            // characters.
            name = mTask.apkName + failedText;
            SpeedNotificationManager.getInstance().notifyWithImage(name, downloadingText, name, DownloadNotifyHub.updateNotificationId(mTask.gameId), mTask.iconUrl, mTask.gameId);

            RemoteViewsBitmapTarget target = activeNotifiers.remove(mTask.url);
            if (target != null) {
                target.setDelivered(false);
            }

            SpeedNotificationManager.getInstance().cancelNotification(DownloadNotifyHub.downloadNotificationId(mTask.gameId));
        } else {
            // Later updates reuse the stored RemoteViews, so an icon already set on it stays while
            // progress changes.
            RemoteViewsBitmapTarget imageTarget = activeNotifiers.get(mTask.url);
            if (imageTarget == null) {
                RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.N9);
                imageTarget = new RemoteViewsBitmapTarget(mTask.url, contentView, mTask.gameId) {
                    @Override
                    public void onBitmapReady(String url, BitmapDrawable drawable, RemoteViews views, String token) {
                        // Sets the loaded icon on the views the target hands back and re-posts
                        // them, with the token used as the game id for the notification id.
                        views.setBitmap(R.id.qy, "setImageBitmap", drawable.getBitmap());
                        publishNotification(DownloadNotifier.this, views, token);
                    }
                };
                activeNotifiers.put(mTask.url, imageTarget);
            }
            updateProgress(mTask, imageTarget, mTask.gameId);
        }
    }

}
