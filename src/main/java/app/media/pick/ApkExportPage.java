/*
 * Backs a page for one installed app's APK, read from the saved "data" PackageInfo. restoreState
 * must run before the other methods, because it sets packageInfo and appLabel, which both actions
 * read. copyApkToSdCard streams the APK at sourceDir into a cache path built from the label and
 * version name. shareApk hands the same source file to a share flow through a content or file URI.
 */
package app.media.pick;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.core.presenter.base.MediaPickPresenter;
import app.message.FileCacheManager;

import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.File;
import java.io.FileInputStream;

public class ApkExportPage extends MediaPickPresenter {

    public PackageInfo packageInfo;

    public String appLabel;

    public void onEmptyAction() {

    }

    public void copyApkToSdCard() {
        try {
            // The installed APK is read directly from applicationInfo.sourceDir, so no copy is
            // made before streaming.
            FileInputStream fis = new FileInputStream(packageInfo.applicationInfo.sourceDir);
            File apkFile = new File(FileCacheManager.getInstance().getApkFilePath(appLabel, packageInfo.versionName));
            // A fresh 1,048,576-byte array is passed as the copy buffer on each call; any failure
            // skips the success toast and only prints the stack trace.
            FileUtils.copyStreamToFile(fis, apkFile, true, new byte[1048576]);
            ToastUtils.getInstance().showShortImmediate("APK复制到SD卡成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareApk() {
        try {
            File file = new File(packageInfo.applicationInfo.sourceDir);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            ViewUtils.shareFile(activity, uri, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        packageInfo = savedInstanceState.getParcelable("data");
        try {
            // If loading the label throws, the package name stands in as appLabel, so the APK file
            // name still has a value.
            appLabel = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
        } catch (Exception e) {
            appLabel = packageInfo.packageName;
        }
    }
}
