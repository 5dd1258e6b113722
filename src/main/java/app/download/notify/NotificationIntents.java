/*
 * Builds broadcast and activity PendingIntents on the application context. Action intents are
 * addressed to NoticeReceiver and carry an optional payload under the ACTION_DATA extra.
 * buildAppUpdateIntent combines both steps for a list of ApkInfoBean.
 */
package app.download.notify;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcelable;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.receiver.NoticeReceiver;

import java.util.ArrayList;
import java.util.List;

public class NotificationIntents {

    public static PendingIntent getImmutableBroadcast(Intent mIntent) {
        // The current time cast to int is the request code, so calls in different milliseconds get
        // distinct PendingIntents rather than FLAG_UPDATE_CURRENT replacing one another's extras;
        // two calls in one millisecond share one.
        return PendingIntent.getBroadcast(BoxApplication.instance, (int) System.currentTimeMillis(),
                mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getBroadcastPendingIntent(Intent mIntent, int state) {
        return PendingIntent.getBroadcast(BoxApplication.instance, (int) System.currentTimeMillis(),
                mIntent, state);
    }

    /**
     * Only Parcelable or ArrayList arguments are attached; null or any other type leaves
     * ACTION_DATA unset, and an ArrayList is cast unchecked, so its elements must be Parcelable.
     */
    public static Intent buildActionIntent(String action, Object arg) {
        Intent intent = new Intent(BoxApplication.instance, NoticeReceiver.class);
        intent.setAction(action);

        if (arg instanceof Parcelable) {
            intent.putExtra("ACTION_DATA", (Parcelable) arg);
        } else if (arg instanceof ArrayList) {
            intent.putParcelableArrayListExtra("ACTION_DATA", (ArrayList<? extends Parcelable>) arg);
        }

        return intent;
    }

    public static PendingIntent buildAppUpdateIntent(List<ApkInfoBean> list) {
        // Copying into an ArrayList sends any List implementation down the parcelable-list branch
        // of buildActionIntent.
        ArrayList<ApkInfoBean> updates = new ArrayList<>();
        updates.addAll(list);

        Intent intent = buildActionIntent("ACTION_APP_UPDATE", updates);
        return NotificationIntents.getImmutableBroadcast(intent);
    }

    public static PendingIntent getActivityPendingIntent(Intent mIntent) {
        return PendingIntent.getActivity(BoxApplication.instance,
                (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
