/*
 * Keeps a registry of module Application objects grouped under process-name keys and fans the
 * host's lifecycle callbacks out to them through static methods. Each static dispatcher walks
 * every list in the map, and every application in each list, through ListenerList.
 * attachBaseContextStatic reaches every registered application. The other dispatchers choose one
 * by comparing its getCurrentProcessName() with mCurrentProcessName, which must be set through
 * setCurrentProcessName beforehand. Subclasses supply their process name and may override
 * runOnMainThread and runOnThread, which onCreate calls in that order.
 */
package com.garnorio.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.ui.input.ListenerList;
import app.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块ProcessApplication化类
 */
public abstract class ProcessApplication extends Application {

    /**
     * 当前进程名
     */
    public static String mCurrentProcessName = "";
    /**
     * 是否在主进程
     */
    public static boolean mainProcess = false;

    /**
     * 存放所有模块ProcessApplication的MapList
     */
    public static ConcurrentHashMap<String, List<ProcessApplication>> mProcessApplicationMap = new ConcurrentHashMap<String, List<ProcessApplication>>();

    public static void setMainProcess(boolean mainProcess) {
        ProcessApplication.mainProcess = mainProcess;
    }

    public static void setCurrentProcessName(String currentProcessName) {
        // Must run before onCreateStatic and the other filtered dispatchers, since they compare
        // each application's name against this value.
        mCurrentProcessName = currentProcessName;
    }

    /**
     * 添加Application
     *
     * @param processName
     * @param application
     */
    public static void addApplication(String processName, ProcessApplication application) {
        // Appends to the list for processName, creating the list on first use. The key only groups
        // entries: the dispatchers filter each application by its own getCurrentProcessName(), not
        // by the key. An application added twice is kept twice and receives each callback twice.
        List<ProcessApplication> applicationList = getProcessApplicationList(processName);
        applicationList.add(application);
    }

    /**
     * 获取进程对应的Application列表，不存在时创建一个空列表并保存
     *
     * @return
     */
    public static List<ProcessApplication> getProcessApplicationList(String processName) {
        // On a miss, an empty ArrayList is stored and returned, so anything the caller adds to the
        // result is also visible through the map.
        List<ProcessApplication> applicationList = mProcessApplicationMap.get(processName);
        if (applicationList == null) {
            applicationList = new ArrayList<ProcessApplication>();
            mProcessApplicationMap.put(processName, applicationList);
        }
        return applicationList;
    }

    /**
     * attachBaseContextStatic
     *
     * @param base
     */
    public static void attachBaseContextStatic(final Context base) {
        // Unlike the other dispatchers, this one applies no process filter. Each application's own
        // mAttach guard makes a repeat call return early.
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        value.attachBaseContext(base);
                    }
                });
            }
        });
    }

    /**
     * onConfigurationChangedStatic
     *
     * @param newConfig
     */
    public static void onConfigurationChangedStatic(final Configuration newConfig) {
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        // An empty process name means the application runs in every process;
                        // otherwise it runs only where its name equals mCurrentProcessName.
                        // Example: with mCurrentProcessName "app:remote", applications returning
                        // "" or "app:remote" get the call, while one returning "app" does not.
                        if (TextUtils.isEmpty(value.getCurrentProcessName())) {
                            value.onConfigurationChanged(newConfig);
                        } else {
                            if (mCurrentProcessName.equals(value.getCurrentProcessName())) {
                                value.onConfigurationChanged(newConfig);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * onCreateStatic
     */
    public static void onCreateStatic() {
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        if (TextUtils.isEmpty(value.getCurrentProcessName())) {
                            // This is the instance onCreate below, so a matching application also
                            // gets its runOnMainThread and runOnThread hooks.
                            value.onCreate();
                        } else {
                            if (mCurrentProcessName.equals(value.getCurrentProcessName())) {
                                value.onCreate();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * onLowMemoryStatic
     */
    public static void onLowMemoryStatic() {
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        if (TextUtils.isEmpty(value.getCurrentProcessName())) {
                            value.onLowMemory();
                        } else {
                            if (mCurrentProcessName.equals(value.getCurrentProcessName())) {
                                value.onLowMemory();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * onTerminateStatic
     */
    public static void onTerminateStatic() {
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        if (TextUtils.isEmpty(value.getCurrentProcessName())) {
                            value.onTerminate();
                        } else {
                            if (mCurrentProcessName.equals(value.getCurrentProcessName())) {
                                value.onTerminate();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * onTrimMemoryStatic
     *
     * @param level
     */
    public static void onTrimMemoryStatic(final int level) {
        ListenerList.execuRunnable(mProcessApplicationMap.values(), new ListenerList.Listener<List<ProcessApplication>>() {
            @Override
            public void run(List<ProcessApplication> value) {
                ListenerList.execuRunnable(value, new ListenerList.Listener<ProcessApplication>() {
                    @Override
                    public void run(ProcessApplication value) {
                        if (TextUtils.isEmpty(value.getCurrentProcessName())) {
                            value.onTrimMemory(level);
                        } else {
                            if (mCurrentProcessName.equals(value.getCurrentProcessName())) {
                                value.onTrimMemory(level);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 当前applicationd的所在进程
     *
     * @return
     */
    public abstract String getCurrentProcessName();

    /**
     * 在线程池中执行任务
     */
    public void runOnThread() {

    }

    /**
     * 在主线程执行任务
     */
    public void runOnMainThread() {

    }

    @Override
    public void attachBaseContext(Context base) {
        // ContextWrapper.attachBaseContext throws IllegalStateException if a base context is
        // already set. A second call, for example from attachBaseContextStatic after a direct
        // attach, therefore returns here instead.
        if (mAttach) {
            return;
        }
        mAttach = true;
        super.attachBaseContext(base);
    }

    /**
     * Set by the first attach and never reset, so each application is attached at most once.
     */
    public boolean mAttach;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs synchronously on whichever thread called onCreate, before the background task is
        // queued.
        runOnMainThread();
        // runOnThread is handed to the shared cached pool, so onCreate returns without waiting for
        // it to finish.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                runOnThread();
            }
        });
    }

}
