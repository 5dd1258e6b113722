/*
 * Holds one shared CacheBuilder, configured and started by init, and forwards cancel and stop to
 * it; it also reports whether an activity class is at the top of the running task. Both forwarding
 * methods do nothing before init, and each init call replaces the held builder.
 */
package app.http;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import cn.jaldenex.ocr.base.OcrApplication;

import java.util.List;

public class TopActivityChecker {
    /**
     * Volatile so double-checked locking never hands out a partly constructed instance.
     */
    public static volatile TopActivityChecker instance;

    public static final TopActivityChecker getInstance() {
        if (instance == null) {
            synchronized (TopActivityChecker.class) {
                // Rechecked under the lock so two threads passing the first check create only one
                // instance.
                if (instance == null) {
                    instance = new TopActivityChecker();
                }
            }
        }

        return instance;
    }

    public CacheBuilder cacheBuilder;

    public void cancel() {
        // Copied to a local so the null check and the call see the same reference.
        CacheBuilder cacheBuilder = this.cacheBuilder;
        if (cacheBuilder != null) {
            cacheBuilder.cancel();
        }
    }

    public void init(Controller controller) {
        cacheBuilder = new CacheBuilder.Builder()
                .setApplication(OcrApplication.getInstance())
                .setCacheDuration(getCacheDuration())
                .setMaxCacheSize(getMaxCacheSize())
                .setController(controller)
                .build();
        cacheBuilder.start();
    }

    public void stop() {
        CacheBuilder cacheBuilder = this.cacheBuilder;
        if (cacheBuilder != null) {
            cacheBuilder.stop();
        }
    }

    public Boolean isRunning() {
        return false;
    }

    private int getMaxCacheSize() {
        // 5 * 1024 * 1024 = 5,242,880.
        return 5 * 1024 * 1024;
    }

    private int getCacheDuration() {
        return 24;
    }

    public boolean isCurrentActivity(Activity activity) {
        // Activity must be non-null here, because its class is read before the null check in
        // isTopActivity.
        return isTopActivity(activity, activity.getClass().getName());
    }

    public boolean isTopActivity(Activity activity, String className) {
        boolean isTop = false;
        if (activity != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // 获取栈顶的activity名
            List<ActivityManager.RunningTaskInfo> localList = am.getRunningTasks(1);
            // An empty task list or a different fully qualified name leaves the result false.
            if (localList != null && localList.size() > 0 && className.equals(localList.get(0).topActivity.getClassName())) {
                isTop = true;
            }
        }
        return isTop;
    }
}
