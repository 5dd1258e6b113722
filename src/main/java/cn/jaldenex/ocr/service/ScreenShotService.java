/*
 * Runs a started, unbound foreground service that hosts screen capture through the
 * ScreenshotManager singleton. The static helpers build explicit intents that carry a start or
 * stop action plus a key string, and onStartCommand reads them back. A start either registers the
 * key with an existing capture grant or hands over the grant result Intent. A stop cancels the key
 * and shuts the service down. onCreate sets up the notification and the manager before any command
 * arrives, and onDestroy releases the projection.
 */
package cn.jaldenex.ocr.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.ocr.translate.ScreenshotManager;
import app.ocr.util.LogUtils;

import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.ocr.R;

public class ScreenShotService extends Service {

    public static final String TAG = "ScreenShotService";

    public static final String START_ACTION = "start_floating";
    public static final String STOP_ACTION = "stop_floating";

    /**
     * Starts with no extras, so onStartCommand reads a null data Intent and a null key for this
     * request. On Android O and later startForegroundService is used, which obliges the service to
     * go foreground soon after it is created.
     */
    public static void startFloating(Context context) {
        Intent intent = new Intent(START_ACTION);
        intent.setClass(context, ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The data Intent is the screen-capture grant result. It travels as a parcelable extra under
     * "data" and is only read when the manager does not yet hold a grant.
     */
    public static void startFloatingWithData(Context context, String context_hashcode, Intent data) {
        Intent intent = new Intent(START_ACTION);
        intent.putExtra("data", data);
        intent.putExtra("package_name", context_hashcode);
        intent.setClass(context, ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stopping also goes through startForegroundService on O and later, so the service may be
     * created just to process the stop.
     */
    public static void stopFloating(Context context, String context_hashcode) {
        Intent intent = new Intent(STOP_ACTION);
        intent.putExtra("package_name", context_hashcode);
        intent.setClass(context, ScreenShotService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logAll(TAG, "ScreenShotService-onCreate");
        // Runs in onCreate, which precedes every onStartCommand, so the notification setup and
        // manager init are done before the first start or stop command is handled.
        LibApplication.instance.createNotificationChannel(ScreenShotService.this);
        String title = String.format("\"%s\"正在运行", getString(R.string.app_name));
        String content = "触摸即可了解详情或停止应用";
        LibApplication.instance.startServiceForeground(this, title, content);
        //录屏准备
        ScreenshotManager.getInstance().init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logAll(TAG, "onDestroy");
        ScreenshotManager.getInstance().releaseProjection();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can deliver a null intent when it restarts the service; no command is run
        // then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        LogUtils.logAll(TAG, "ScreenShotService-onStartCommand");
        String action = intent.getAction();
        String context_hashcode = intent.getStringExtra("package_name");
        if (START_ACTION.equals(action)) {
            // Null when the start came through startFloating.
            Intent data = intent.getParcelableExtra("data");
            //如果已有录屏权限
            if (ScreenshotManager.getInstance().hasIntent()) {
                LogUtils.logAll(TAG, "ScreenShotService-hasMedia");
                // With an existing grant only the key is registered; the newly passed data Intent
                // is not used.
                ScreenshotManager.getInstance().registerContext(context_hashcode);
            } else {
                //录屏准备
                ScreenshotManager.getInstance().init(this);
                LogUtils.logAll(TAG, "ScreenShotService-has-not-Media");
                // init runs again here, on top of the call in onCreate, before the result and key
                // are handed over.
                ScreenshotManager.getInstance().handleProjectionResult(context_hashcode, data);
            }
        } else if (STOP_ACTION.equals(action)) {
            ScreenshotManager.getInstance().cancelContext(context_hashcode);
            // stopForeground(true) also removes the notification. stopSelf then ends the whole
            // service whatever other keys are still registered, which leads to onDestroy and
            // releasing the projection.
            stopForeground(true);
            stopSelf();

        }
        return super.onStartCommand(intent, flags, startId);
    }


}
