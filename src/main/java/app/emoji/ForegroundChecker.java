/*
 * Static helpers that query ActivityManager. One checks whether the first recent task's base
 * intent mentions this app's package; the other checks whether the first running task's top
 * activity equals a given name. init and reset do nothing, and getInstance returns one shared
 * instance.
 */
package app.emoji;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import app.util.BaseUtils;

import java.util.List;

public class ForegroundChecker extends BaseUtils {

    public static void init(Context application) {
    }

    @Override
    public void reset() {
    }

    /**
     * 最近任务列表的第一项是否属于本应用
     */
    public static boolean isAppInRecentTask(Context context){
        // Integer.MAX_VALUE requests every task, but only index 0 is examined. The check is a
        // substring match of the package name in the base intent's string form. A null list gives
        // false.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = context.getPackageName();
        List<ActivityManager.RecentTaskInfo> appTask = manager.getRecentTasks(Integer.MAX_VALUE,
                ActivityManager.RECENT_WITH_EXCLUDED);
        if (appTask == null) return false;
        if (appTask.get(0).baseIntent.toString().contains(currentPackageName)) {
            return true;
        }
        return false;
    }

    /**
     * cn.toString() has ComponentName's "ComponentInfo{package/class}" form. clsName must be given
     * in that exact form to match; a bare class name never equals it.
     */
    public static boolean isTopActivity(String clsName, Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(Integer.MAX_VALUE);
        String topActivity=null;
        if (runningTaskInfo != null) {
            ComponentName cn = runningTaskInfo.get(0).topActivity;
            topActivity = cn.toString();
        }
        if (topActivity == null) {
            return false;
        }
        return topActivity.equals(clsName);
    }

    public static volatile ForegroundChecker instance = null;

    public static ForegroundChecker getInstance() {
        if (instance == null) {
            synchronized (ForegroundChecker.class) {
                if (instance == null) {
                    instance = new ForegroundChecker();
                }
            }
        }
        return instance;
    }
}
