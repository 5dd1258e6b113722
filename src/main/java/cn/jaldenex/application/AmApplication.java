package cn.jaldenex.application;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the open pages that only one copy should exist of, keyed by page class, so a deep
 * link can bring an open page back instead of opening a second one.
 */
public class AmApplication {

    public static AmApplication instance;
    public static AmApplication application;
    public static AmApplication TASK_MANAGER;
    public static AmApplication eventBus;

    public Context context;
    public Map<Class, WeakReference<Fragment>> taskRecords = new HashMap<>();

    public static void init(Context context) {
        instance = new AmApplication();
        instance.context = context.getApplicationContext();
        application = instance;
        TASK_MANAGER = instance;
        eventBus = instance;
    }

    public void setTaskRecord(Fragment fragment) {
        taskRecords.put(fragment.getClass(), new WeakReference<>(fragment));
    }

    /**
     * Removes the record only when it still points at this fragment, so a newer copy stays.
     */
    public void clearTaskRecord(Fragment fragment) {
        WeakReference<Fragment> record = taskRecords.get(fragment.getClass());
        if (record != null && record.get() == fragment) {
            taskRecords.remove(fragment.getClass());
        }
    }

    public void register(Fragment fragment) {
        setTaskRecord(fragment);
    }

    public void unregister(Fragment fragment) {
        clearTaskRecord(fragment);
    }

    /**
     * With the page open, finishes the activities above its host so it comes to the front;
     * otherwise runs the runnable, which opens the page.
     */
    public void runOrBringToFront(Class pageClass, Runnable runnable) {
        WeakReference<Fragment> record = taskRecords.get(pageClass);
        Fragment fragment = record == null ? null : record.get();
        Activity host = fragment == null ? null : fragment.getActivity();
        List<Activity> stack = BoxApplication.instance.activityStack;
        if (host == null || host.isFinishing() || !stack.contains(host)) {
            runnable.run();
            return;
        }
        for (int i = stack.size() - 1; i >= 0 && stack.get(i) != host; i--) {
            stack.get(i).finish();
        }
    }
}
