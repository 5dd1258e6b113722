/*
 * Ties the app's download flows to the application object. Static entry points wrap calls to
 * DownloadServer, ResourceDownloadServer and ArchiveDownloadServer. The download variants first
 * ask for storage access through BoxApplication.app, then check free space, report analytics
 * events and start the task. The instance registers itself on both download managers in
 * onPostInit: finished resources are unzipped, and finished packages are reported to the server
 * and installed. checkAndDownload installs a saved APK only after comparing its signing
 * certificate's MD5 with the expected value.
 */
package cn.jaldenex.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.archive.cache.DownloadInfo;
import app.download.speed.action.DownloadActionHandler;
import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import case_.try_.static_.goto_.settings.DownloadCompleteRequest;
import case_.try_.static_.download.ResourceDownloadHelper;
import case_.try_.static_.download.ResourceFileBean;
import app.image.AppShareHelper;
import app.navigation.PermissionNavigator;
import app.navigation.WebPageNavigator;
import app.emoji.SettingsHelper;
import app.common.listener.permission.PermissionListenerImpl;
import app.core.presenter.base.BaseDataPresenter;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.receiver.ArchiveReceiver;
import cn.jaldenex.services.ArchiveDownloadServer;
import cn.jaldenex.services.DownloadServer;
import cn.jaldenex.services.ResourceDownloadServer;

import app.util.Md5Utils;
import app.util.NetworkUtils;
import app.resource.copy.StorageUtils;
import app.util.ToastUtils;

public class DownloadApplication extends PermissionApplication implements DownloadListener, case_.try_.static_.download.DownloadListener {
    /**
     * Set in onCreate and used by the download methods below as the context for permission
     * requests and task starts; it is null until onCreate has run.
     */
    public static DownloadApplication instance;

    /**
     * Pauses every resource download through ResourceDownloadServer with the given context;
     * nothing is started here.
     */
    public static void startResourceService(Context context) {
        ResourceDownloadServer.pauseAll(context);
    }

    /**
     * Pauses the archive download keyed by packageName on BoxApplication.app; it does not start
     * one.
     */
    public static void startArchiveDownload(String packageName) {
        ArchiveDownloadServer.pauseItem(BoxApplication.app, packageName);
    }

    public static void pauseDownload(String pkgName) {
        DownloadServer.pauseItem(BoxApplication.app, pkgName);
    }

    /**
     * Pauses the single resource download keyed by identity; nothing is started here.
     */
    public static void startResourceDownload(String identity) {
        ResourceDownloadServer.pauseItem(BoxApplication.app, identity);
    }

    public static DownloadApplication getInstance() {
        return instance;
    }

    public static void downloadArchive(Context context, DownloadInfo info) {
        // Permission is requested against instance, not the passed context; context only becomes
        // the sender string in the start broadcast.
        BoxApplication.app.requestStorageAccess(instance, new PermissionListenerImpl() {

            @Override
            public boolean onShowTipDialog() {
                return true;
            }

            @Override
            public void onSuccess(int requestCode) {
                // Too little room for getTotalBytes aborts before any broadcast or download start.
                if (!StorageUtils.hasEnoughSpace(info.getTotalBytes())) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.ar);
                    return;
                }

                // The start broadcast goes out before the archive download is queued.
                ArchiveReceiver.dispatchResult("start", context.toString(), "archive.action.action_archive_down", info);
                ArchiveDownloadServer.startDownload(BoxApplication.app, info);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Ep);
            }
        });
    }

    public static void downloadWithPermission(Context context, DownloadFileBean bean, String message, String event, String value) {
        BoxApplication.app.requestStorageAccess(instance, new PermissionListenerImpl() {

            @Override
            public boolean onShowTipDialog() {
                return true;
            }

            @Override
            public void onSuccess(int requestCode) {
                // The event is reported as soon as access is granted, even when the space check
                // below then stops the download.
                BaseDataPresenter.reportEvent(event, value);

                if (!StorageUtils.hasEnoughSpace(bean.getTotalBytes())) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.ar);
                    return;
                }

                // Example: on mobile data with the wifi-only setting on, the download page opens
                // instead of downloading. With no connection at all, the first condition fails and
                // downloadFile runs.
                if (NetworkUtils.getInstance().isNetworkConnected()
                        && !NetworkUtils.getInstance().isWifiConnected()
                        && SettingsHelper.getInstance().isDownByWifi()) {
                    WebPageNavigator.openDownloadPage(DownloadApplication.getInstance(), bean);
                } else {
                    // downloadFile asks for storage access again and does no space check of its
                    // own; that check was already made here.
                    downloadFile(DownloadApplication.getInstance(), bean, message);
                }
            }
        });
    }

    /**
     * Starts a package download once storage access is granted. Unlike the other variants, it
     * checks no free space and reports no event. The optional message is toasted only when
     * non-empty.
     */
    public static void downloadFile(Context context, DownloadFileBean bean, String message) {
        BoxApplication.app.requestStorageAccess(instance, new PermissionListenerImpl() {

            @Override
            public String getPermissionTip() {
                return DownloadApplication.getInstance().getString(R.string.Cq);
            }

            @Override
            public boolean onShowTipDialog() {
                return true;
            }

            @Override
            public void onSuccess(int requestCode) {
                DownloadServer.startDownload(DownloadApplication.getInstance(), bean);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.getInstance().showShortImmediate(message);
                }
            }
        });
    }

    public static void downloadResource(Context context, ResourceFileBean bean, String message, String event, String value) {
        BoxApplication.app.requestStorageAccess(instance, new PermissionListenerImpl() {

            @Override
            public String getPermissionTip() {
                return DownloadApplication.getInstance().getString(R.string.Cq);
            }

            @Override
            public boolean onShowTipDialog() {
                return true;
            }

            @Override
            public void onSuccess(int requestCode) {
                // Same order as downloadWithPermission: report the event, check space against
                // getTotalBytes, then queue the resource task and show the optional message.
                BaseDataPresenter.reportEvent(event, value);

                if (!StorageUtils.hasEnoughSpace(bean.getTotalBytes())) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.ar);
                    return;
                }

                ResourceDownloadServer.startTask(DownloadApplication.getInstance(), bean);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.getInstance().showShortImmediate(message);
                }
            }
        });
    }

    public static void cancelDownload(String pkgName) {
        DownloadServer.cancelItem(BoxApplication.app, pkgName);
    }

    public static void cancelResourceDownload(String identity) {
        ResourceDownloadServer.cancelItem(BoxApplication.app, identity);
    }

    /**
     * Parses the APK at path and returns true only when it declares packageName and the MD5 of its
     * first signing certificate equals signature, ignoring case. An unparsable file, a different
     * package or no signatures give false. Any exception, including one from a null signature,
     * also ends in false.
     */
    private boolean checkArchiveSignature(String packageName, String path, String signature) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return false;
            }

            if (!TextUtils.equals(packageName, packageInfo.packageName) || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
                return false;
            }

            String md5 = Md5Utils.md5(packageInfo.signatures[0].toByteArray());
            if (!signature.equalsIgnoreCase(md5)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Pauses every package download through DownloadServer.
     */
    public static void initDownloadService(Context context) {
        DownloadServer.pauseAll(context);
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Listens to both package and resource download events; the two managers use different
        // listener interfaces, and this class implements both.
        DownloadManager.getInstance().addListener(this);
        case_.try_.static_.download.DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onDone(ResourceFileBean bean) {
        // A finished resource is unpacked right away through ResourceDownloadHelper.
        ResourceDownloadHelper.getInstance().unzip(bean);
    }

    /**
     * The remaining listener callbacks do nothing; only onDone and onComplete act.
     */
    @Override
    public void onProgress(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadPause(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadCancel(DownloadFileBean bean) {

    }

    @Override
    public void onDownloading(ResourceFileBean bean) {

    }

    @Override
    public void onProgress(ResourceFileBean bean) {

    }

    @Override
    public void onCancel(ResourceFileBean bean) {

    }

    @Override
    public void onPause(ResourceFileBean bean) {

    }

    @Override
    public void onError(DownloadFileBean bean) {

    }

    @Override
    public void onDownloadStart(DownloadFileBean bean) {

    }

    @Override
    public void onStatusUpdate(DownloadFileBean bean) {

    }

    @Override
    public void onReady(ResourceFileBean bean) {

    }

    @Override
    public void onPrepare(DownloadFileBean bean) {

    }

    @Override
    public void onFailed(ResourceFileBean bean) {

    }

    @Override
    public void onWaiting(ResourceFileBean bean) {

    }

    @Override
    public void onComplete(final DownloadFileBean bean) {
        // The completion report is wrapped so that a failure while building it, such as a null
        // ext, cannot stop the install below.
        try {
            DownloadCompleteRequest request = new DownloadCompleteRequest();
            // Type is 2 when the finished package is this app itself and 1 for any other package.
            request.setVersionId(String.valueOf(bean.ext.versionId))
                    .setType(bean.pkgName.equals(getPackageName()) ? 2 : 1)
                    .setListener(new CallbackDispatcher<String>())
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the report whether or not the report succeeded.
        DownloadActionHandler.getInstance().installIfNotInstalled(bean, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate returns, so code run inside the parent's onCreate still
        // sees the previous value.
        instance = this;
    }

    /**
     * Installs the APK at savePath, guarded by the expected signature in ext. An empty signature
     * installs directly, and a matching archive installs. Otherwise the installed copy of the
     * package decides.
     */
    public void checkAndDownload(DownloadFileBean pkg) {
        final String pkgName = pkg.pkgName;
        final String path = pkg.savePath;
        final String signature = pkg.ext.signature;

        Runnable install = new Runnable() {

            @Override
            public void run() {
                AppShareHelper.getInstance().installApk(pkgName, path);
            }
        };

        if (TextUtils.isEmpty(signature)) {
            install.run();
            return;
        }

        // When the file's own check fails, the certificate of the already installed package
        // decides. A mismatch opens the page for pkgName instead of installing; a match installs.
        if (!checkArchiveSignature(pkgName, path, signature)) {
            try {
                PackageManager packageManager = getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                String md5 = Md5Utils.md5(info.signatures[0].toByteArray());
                if (!signature.equalsIgnoreCase(md5)) {
                    PermissionNavigator.openPackageNamePage(this, pkgName);
                    return;
                }
                install.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            install.run();
        }
    }
}
