package cn.jaldenex.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import app.view.ripple.HandlerUtils;

/**
 * Runs the start-up hooks in order: analytics in every process, then components and receivers in
 * the main process only, then afterInit. Also the activity lifecycle callbacks the subclasses
 * override.
 */
public class BaseApplication extends FilterApp implements Application.ActivityLifecycleCallbacks {

    /**
     * True when this process is the app's main process rather than a service process.
     */
    public boolean mainProcess = false;

    public Handler mainHandler = handler;

    @Override
    public void onCreate() {
        super.onCreate();
        mainProcess = getPackageName().equals(Application.getProcessName());
        initAnalytics();
        if (mainProcess) {
            initComponents();
            registerReceivers();
        }
        afterInit();
    }

    public void initAnalytics() {
    }

    public void initComponents() {
    }

    public void initFramework() {
    }

    public void afterInit() {
    }

    public void registerReceivers() {
    }

    public void onPostInit() {
    }

    /**
     * Off by default; the app keeps its own stored switch.
     */
    public boolean isFeatureEnabled() {
        return false;
    }

    public void postOnMainThread(Runnable task) {
        HandlerUtils.post(mainHandler, task);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        onMemoryLevel(level);
    }

    public void onMemoryLevel(int level) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
