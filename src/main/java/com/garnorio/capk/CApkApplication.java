/*
 * Holds one InstallListener and relays install events to it from the static instance, which
 * InstallerReceiver reaches through getInstance. startInstall builds the object by hand, attaches
 * the given Application and runs onCreate, which publishes the instance and registers the
 * receiver. Only after that does it set the listener. Each notify method does nothing while the
 * listener is null.
 */
package com.garnorio.capk;

import android.app.Application;
import android.content.Intent;

import app.resource.copy.InstallCallback;

/**
 * CAPK 安装状态分发
 * 通过 InstallListener 接口把安装相关的通知转交给外部
 */
public class CApkApplication extends android.app.Application {

    /**
     * 启动安装界面时使用的请求码
     */
    public static final int REQUEST_CODE = 339 + 1;

    public static CApkApplication instance;

    /**
     * 创建并初始化实例，设置安装监听
     */
    public static void startInstall(Application application, InstallListener listener) {
        // Each call builds another object, registers another receiver and replaces instance.
        CApkApplication app = new CApkApplication();
        app.attachBaseContext(application);
        app.onCreate();
        // The listener is set after onCreate, so any event arriving before this line finds it null
        // and is dropped.
        app.setInstallListener(listener);
    }

    public static CApkApplication getInstance() {
        // Null until startInstall has run, so callers such as InstallerReceiver depend on that
        // call coming first.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the receiver is registered, so any broadcast that receiver handles can
        // already find the instance.
        instance = this;

        // 注册广播接收器
        InstallerReceiver.register(this);
    }

    /**
     * 用于通知当前分包安装相关状态
     */
    public interface InstallListener {
        /**
         * 开始安装
         */
        void onStarted();

        /**
         * 安装进度回调
         *
         * @param capkId
         * @param zipName
         * @param progress
         */
        void onProgress(String capkId, String zipName, String progress);

        /**
         * 需要用户处理
         *
         * @param intent
         * @param requestCode
         */
        void onUserActionRequired(Intent intent, int requestCode);

        /**
         * 通知安装结果
         *
         * @param success
         * @param callback
         */
        void onResult(boolean success, InstallCallback callback);

        /**
         * 安装取消或失败
         */
        void onCancelled();
    }

    public void notifyStarted() {
        if (installListener != null) {
            installListener.onStarted();
        }
    }

    public void notifyProgress(String capkId, String zipName, String progress) {
        if (installListener != null) {
            installListener.onProgress(capkId, zipName, progress);
        }
    }

    public void setInstallListener(InstallListener listener) {
        this.installListener = listener;
    }

    /**
     * 启动安装页面
     *
     * @param intent
     */
    public void launchInstallIntent(Intent intent) {
        if (installListener != null) {
            // 通知UI层，需要用户处理
            installListener.onUserActionRequired(intent, REQUEST_CODE);
        }
    }

    /**
     * 通知安装结果
     *
     * @param success
     * @param callback
     */
    public void notifyResult(boolean success, InstallCallback callback) {
        if (installListener != null) {
            installListener.onResult(success, callback);
        }
    }

    /**
     * 通知取消或失败
     */
    public void notifyCancelled() {
        if (installListener != null) {
            installListener.onCancelled();
        }
    }

    public InstallListener installListener;
}
