/*
 * Builds, posts and cancels this app's notifications through one shared instance created lazily by
 * getInstance. The constructor inflates a shared RemoteViews layout and, on Android O and later,
 * registers two channel groups and three channels. Most notify methods fill the shared views with
 * setContent, wrap a broadcast PendingIntent from NotificationIntents and hand off to
 * buildNotification. buildNotification posts through sendNotification under a caller-chosen id, so
 * a later post with the same id replaces the earlier one. Channel checks report whether both the
 * app-wide switch and a given channel are on, and openNotificationSettings sends the user to the
 * matching system screen.
 */
package app.download.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import app.ocr.target.RemoteViewsBitmapTarget;
import app.util.BaseUtils;
import app.image.BitmapUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import com.ss.android.bean.VPNDataBean;

import java.util.ArrayList;
import java.util.List;

public class SpeedNotificationManager extends BaseUtils {

    /**
     * Volatile so the double-checked locking in getInstance cannot publish a reference before the
     * constructor's writes are visible to other threads.
     */
    public static volatile SpeedNotificationManager instance = null;

    public static final String GROUP_ID = "group_id";
    public static final String GROUP_ID_DOWN = "group_id_down";

    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANNEL_NAME_SPEED = "CC加速器通知栏";
    public static final String CHANNEL_ID_DOWN = "channel_id_down";
    public static final String CHANNEL_NAME_DOWN = "CC加速器下载通知栏";
    public static final String CHANNEL_ID_SPEED_TIME = "channel_id_speed_time";
    public static final String CHANNEL_NAME_SPEED_TIME = "加速时长提醒";

    public static final int NOTIFY_ID_1 = 1;
    public static final int NOTIFY_ID_2 = 2;
    public static final int NOTIFY_ID_3 = 3;
    public static final int NOTIFY_ID_4 = 4;
    public static final int NOTIFY_ID_5 = 5;
    public static final int NOTIFY_ID_6 = 6;
    public static final int NOTIFY_ID_7 = 7;
    public static final int NOTIFY_ID_8 = 8;
    public static final int NOTIFY_ID_9 = 9;
    public static final int NOTIFY_ID_10 = 10;
    public static final int NOTIFY_ID_11 = 11;
    public static final int NOTIFY_ID_12 = 12;
    public static final int NOTIFY_ID_13 = 13;
    public static final int NOTIFY_ID_14 = 14;
    public static final int NOTIFY_ID_15 = 15;
    public static final int NOTIFY_ID_16 = 16;

    /**
     * Set once in the constructor and used by sendNotification, cancelNotification and
     * createChannels.
     */
    public NotificationManager notificationManager = null;

    /**
     * Shared by the push, speed-detail and image notifications; each setContent call overwrites
     * its texts, so the views hold whatever the last call wrote.
     */
    public RemoteViews remoteViews = null;

    /**
     * On O and later a notification needs an existing channel, so the channels are registered here
     * before anything can be posted.
     */
    public SpeedNotificationManager() {
        remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.ba);
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static SpeedNotificationManager getInstance() {
        if (instance == null) {
            synchronized (SpeedNotificationManager.class) {
                if (instance == null) {
                    instance = new SpeedNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static and takes its own context, so it works without the singleton. On O and later, a
     * missing channel is created here at high importance, so checking an id also registers it. For
     * example, with app notifications on, an unregistered id comes back as a new high-importance
     * channel and the result is true. Below O only the app-wide switch counts.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isOpened = notification.areNotificationsEnabled();
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                NotificationChannel mChannel = new NotificationChannel(channelId, "我的推送类别", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
                channel = notificationManager.getNotificationChannel(channelId);
            }
            // Any importance except none counts as enabled, even min.
            return isOpened && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return isOpened;
        }
    }

    // 以通知id命名的静默渠道
    private void createNumberedChannel(NotificationManager manager, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id + "'", id + "'", NotificationManager.IMPORTANCE_MIN);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Fixes the flags to auto-cancel, so these notifications clear when tapped.
     */
    private void showNotification(String content, String placeholder, String ticker, PendingIntent pendingIntent, int id, RemoteViews remoteViews) {
        buildNotification(content, placeholder, ticker, pendingIntent, id, remoteViews, Notification.FLAG_AUTO_CANCEL);
    }

    /**
     * On O and later the builder always targets CHANNEL_ID, whichever notify method called; below
     * O the compat builder sets max priority instead. After building, the raw fields are
     * overwritten, so the arguments win over what the builder set.
     */
    private void buildNotification(String text, String placeholder, String ticker, PendingIntent pendingIntent, int id, RemoteViews remoteViews, int flags) {
        // An empty or null text falls back to the placeholder; for example, a push with an empty
        // title shows its body instead.
        if (TextUtils.isEmpty(text)) {
            text = placeholder;
        }

        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getContext(), CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.new__4))
                    .setSmallIcon(R.drawable.ta)
                    .setColor(appContext.getResources().getColor(R.color.p0))
                    .setContentTitle(ticker)
                    .setContentIntent(pendingIntent)
                    .setContentText(text)
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());

            // Lollipop and later take the drawable small icon with the accent color; older
            // versions use the mipmap as the small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(appContext.getResources().getColor(R.color.p0))
                        .setSmallIcon(R.drawable.ta);
            } else {
                builder.setSmallIcon(R.mipmap.new__4);
            }

            // Only an exact FLAG_AUTO_CANCEL value turns auto-cancel on here; a combined mask such
            // as auto-cancel plus ongoing would not match.
            boolean isAutoCancel = flags == Notification.FLAG_AUTO_CANCEL;
            notification = builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.new__4))
                    .setContentTitle(ticker)
                    .setContentIntent(pendingIntent)
                    .setContentText(text)
                    .setAutoCancel(isAutoCancel)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();
        }

        notification.tickerText = ticker;
        // A non-null RemoteViews replaces the standard content layout, so the views' texts are
        // shown rather than the builder's title and text; null keeps the builder's layout.
        if (remoteViews != null) {
            notification.contentView = remoteViews;
        }
        notification.contentIntent = pendingIntent;
        // Plain assignment replaces every flag the builder set; with FLAG_ONGOING_EVENT from
        // notifySpeedDetail the result is ongoing and not auto-cancel.
        notification.flags = flags;

        sendNotification(id, notification);
    }

    /**
     * Writes the icon, title, body and the current hour-minute time into the shared views, using a
     * string resource when the body is empty. It must run before buildNotification so the posted
     * notification carries these values.
     */
    public void setContent(String title, String content) {
        try {
            // Guarded separately so a failure setting the icon still lets the texts below be
            // written.
            remoteViews.setImageViewResource(R.id.yy, R.drawable.ta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.Ay, title);
        if (!TextUtils.isEmpty(content)) {
            remoteViews.setTextViewText(R.id.xy, content);
        } else {
            remoteViews.setTextViewText(R.id.xy, getResources().getString(R.string.t8));
        }
        remoteViews.setTextViewText(R.id.zy, DateFormatter.getInstance().formatHourMinuteDash(System.currentTimeMillis()));
    }

    public void sendNotification(int notifyId, Notification notify) {
        // Reusing an id updates the existing notification in place rather than adding another.
        notificationManager.notify(notifyId, notify);
    }

    public void cancelNotification(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    /**
     * The title serves as both ticker and text, and the body is used only when the title is empty.
     * The push's own noticeId becomes the notification id, so pushes sharing an id replace each
     * other.
     */
    public void notifyPush(PushBean data) {
        PendingIntent pendingIntent = NotificationIntents.getImmutableBroadcast(NotificationIntents.buildActionIntent("ACTION_PUSH_MSG", data));
        setContent(data.msgTitle, data.msgContent);
        showNotification(data.msgTitle, data.msgContent, data.msgTitle, pendingIntent, data.noticeId, remoteViews);
    }

    /**
     * Only name, game id and package are copied into the intent payload. The fixed NOTIFY_ID_7 and
     * FLAG_ONGOING_EVENT make repeated calls update one persistent notification instead of
     * stacking new ones.
     */
    public void notifySpeedDetail(VPNDataBean data) {
        GameSpeedCCBean bean = new GameSpeedCCBean();
        bean.name = data.name;
        bean.gameId = data.gameId;
        bean.packageName = data.packageName;
        PendingIntent pendingIntent = NotificationIntents.getBroadcastPendingIntent(NotificationIntents.buildActionIntent("ACTION_GAME_SPEED_DETAIL", bean), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        setContent(appContext.getString(com.qq.e.R.string.app_name), data.name);
        buildNotification(appContext.getString(com.qq.e.R.string.app_name), data.name, appContext.getString(com.qq.e.R.string.app_name), pendingIntent, NOTIFY_ID_7, remoteViews, Notification.FLAG_ONGOING_EVENT);
    }

    /**
     * Sets the texts and a default icon first, then loads the remote image asynchronously. Both
     * the success and the failure callback post the notification, so it appears whether or not the
     * image arrives. Because posting waits for the callback, the shared views hold whatever
     * setContent last wrote by then.
     */
    public void notifyWithImage(String content, String placeholder, String title, int id, String imageUrl, String imageCacheName) {
        Runnable showNotification = () -> {
            PendingIntent pendingIntent = NotificationIntents.getImmutableBroadcast(NotificationIntents.buildActionIntent("ACTION_DOWN", null));
            showNotification(content, placeholder, title, pendingIntent, id, remoteViews);
        };

        // The content becomes the title, and the empty body makes setContent show its fallback
        // string resource.
        setContent(content, "");
        try {
            // The default bitmap goes in before loading so the failure path still shows an icon.
            remoteViews.setBitmap(R.id.yy, "setImageBitmap", ((BitmapDrawable) getResources().getDrawable(R.mipmap.new__4)).getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RemoteViewsBitmapTarget target = new RemoteViewsBitmapTarget(imageUrl, remoteViews, imageCacheName) {
            @Override
            public void onBitmapReady(String downLoadUrl, BitmapDrawable bitmapDrawable, RemoteViews remoteViews, String imageCacheName) {
                // Swaps the default icon for the loaded bitmap before posting.
                remoteViews.setBitmap(R.id.yy, "setImageBitmap", bitmapDrawable.getBitmap());
                showNotification.run();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                showNotification.run();
            }
        };
        new ImageLoader
                .ImageRequestBuilder2()
                .context(getContext()).load(imageUrl)
                .placeholder(R.mipmap.new__4)
                .target(target)
                .start();
    }

    public boolean isMainChannelEnabled(Context context) {
        return isChannelEnabled(context, CHANNEL_ID);
    }

    public boolean isDownChannelEnabled(Context context) {
        return isChannelEnabled(context, CHANNEL_ID_DOWN);
    }

    /**
     * Checks a channel id given as a literal rather than a constant; like the other checks, it
     * creates the channel if it is missing.
     */
    public boolean isJPushChannelEnabled(Context context) {
        return isChannelEnabled(context, "JPush_2_0");
    }

    public boolean isSpeedTimeChannelEnabled(Context context) {
        return isChannelEnabled(context, CHANNEL_ID_SPEED_TIME);
    }

    /**
     * Chooses the settings screen by version. O and later open the app's notification page;
     * Lollipop through N open the same action with app_package and app_uid extras; older versions
     * open the general app details page.
     */
    public void openNotificationSettings(Context activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
        } catch (Exception e) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Launching only when some activity resolves avoids an ActivityNotFoundException on
        // devices without that screen.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows up to three app icons in a separate layout and posts under NOTIFY_ID_2, so a new call
     * replaces the previous summary. For example, five entries fill all three slots and the count
     * text is formatted with 3. One view's click intent is built from the whole list, while
     * tapping the notification body sends the update-manager broadcast.
     */
    public void notifyAppUpdates(List<ApkInfoBean> beanList) {
        // An empty list posts nothing; each entry used below must carry a non-null packageInfo
        // with its applicationInfo.
        if (beanList.isEmpty()) {
            return;
        }
        RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.M9);

        int[] ids = new int[3];
        ids[0] = R.id.my;
        ids[1] = R.id.ny;
        ids[2] = R.id.oy;

        // Slots past count keep whatever visibility the layout gives them.
        int count = Math.min(3, beanList.size());
        for (int i = 0; i < count; i++) {
            views.setViewVisibility(ids[i], View.VISIBLE);
            // 设置应用图标
            ApkInfoBean info = beanList.get(i);
            PackageInfo packageInfo = info.packageInfo;
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            setAppIcon(views, ids[i], applicationInfo);
        }
        String text = appContext.getResources().getString(R.string.p8, String.valueOf(count));
        views.setTextViewText(R.id.ky, text);
        views.setOnClickPendingIntent(R.id.ly, NotificationIntents.buildAppUpdateIntent(beanList));
        showNotification(text, text, text, NotificationIntents.getImmutableBroadcast(NotificationIntents.buildActionIntent("ACTION_MANAGER_UPDATE", null)), NOTIFY_ID_2, views);
    }

    /**
     * Builds its own notification without the shared views and posts it under NOTIFY_ID_16. On O
     * and later it uses the high-importance speed-time channel rather than CHANNEL_ID. Auto-cancel
     * means tapping it clears it and fires the free-time broadcast.
     */
    public void notifyFreeSpeedTime() {
        String tickerText = getResources().getString(R.string.hd);
        String content = getResources().getString(R.string.gd);

        PendingIntent pendingIntent = NotificationIntents.getBroadcastPendingIntent(NotificationIntents.buildActionIntent("ACTION_FREE_SPEED_TIME_TASK", null), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getContext(), CHANNEL_ID_SPEED_TIME)
                    .setSmallIcon(R.drawable.ta)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.new__4))
                    .setColor(getResources().getColor(R.color.p0))
                    .setContentTitle(tickerText)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_REMINDER)
                    .setAutoCancel(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(getContext())
                    .setSmallIcon(R.drawable.ta)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.new__4))
                    .setColor(getResources().getColor(R.color.p0))
                    .setContentTitle(tickerText)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_REMINDER)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .build();
        }

        sendNotification(NOTIFY_ID_16, notification);
    }

    /**
     * Groups are created before channels so the group ids set on the channels already exist. The
     * speed-time reminder sits in the main group but at high importance, while the main and
     * download channels are low.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels() {
        // create android channel
        List<NotificationChannelGroup> groups = new ArrayList<>();
        groups.add(new NotificationChannelGroup(GROUP_ID, CHANNEL_NAME_SPEED));
        groups.add(new NotificationChannelGroup(GROUP_ID_DOWN, CHANNEL_NAME_DOWN));
        notificationManager.createNotificationChannelGroups(groups);

        List<NotificationChannel> channels = new ArrayList<>();

        NotificationChannel mainChannel = buildChannel(GROUP_ID, CHANNEL_ID, CHANNEL_NAME_SPEED, NotificationManager.IMPORTANCE_LOW);
        channels.add(mainChannel);

        NotificationChannel downChannel = buildChannel(GROUP_ID_DOWN, CHANNEL_ID_DOWN, CHANNEL_NAME_DOWN, NotificationManager.IMPORTANCE_LOW);
        channels.add(downChannel);

        NotificationChannel speedTimeChannel = buildChannel(GROUP_ID, CHANNEL_ID_SPEED_TIME, CHANNEL_NAME_SPEED_TIME, NotificationManager.IMPORTANCE_HIGH);
        channels.add(speedTimeChannel);

        notificationManager.createNotificationChannels(channels);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel buildChannel(String groupId, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setGroup(groupId);
        // 关闭震动
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        return channel;
    }

    /**
     * A null icon leaves that slot's image as the layout sets it.
     */
    private void setAppIcon(RemoteViews remoteViews, int id, ApplicationInfo applicationInfo) {
        Bitmap icon = BitmapUtils.getAppIcon(appContext.getPackageManager(), applicationInfo.packageName);
        if (icon != null) {
            remoteViews.setImageViewBitmap(id, icon);
        }
    }

    /**
     * The && chain short-circuits, so the first disabled channel stops it and the later channels
     * are neither checked nor created.
     */
    public boolean areAllChannelsEnabled(Context context) {
        return isDownChannelEnabled(context) && isMainChannelEnabled(context) && isJPushChannelEnabled(context) && isSpeedTimeChannelEnabled(context);
    }
}
