/*
 * Reacts to package broadcasts. A removed package is dropped from ApkManager. An added one is
 * reported through SubmitPlayGames, added to ApkManager, and looked up on the server for speed
 * items, which go to GameSpeedItemNotifier. If the install-then-delete setting is on, its
 * downloaded installer is removed on a pool thread when its version code matches the installed
 * one. Every exception in the handler is printed and swallowed.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.emoji.SettingsHelper;
import app.image.AppShareHelper;
import app.image.ApkManager;
import app.net.request.callback.CallbackDispatcher;
import app.request.user.playgames.SubmitPlayGames;
import app.server.request.MyGameListRequest;
import app.speed.launch.GameSpeedItemNotifier;
import app.util.AppLogger;
import app.util.ThreadPoolManager;

import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

public class PackageInstalledReceiver extends BroadcastReceiver {

    public static final String TAG = PackageInstalledReceiver.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Only ADDED and REMOVED have branches in onReceive; the other two actions reach it but do no
     * work.
     */
    public static final String[] PACKAGE_ACTIONS = {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_INSTALL, Intent.ACTION_MY_PACKAGE_REPLACED, Intent.ACTION_PACKAGE_REMOVED};

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        try {
            // Package broadcasts carry a "package:<name>" data URI, so the scheme-specific part is
            // the package name; a missing URI throws and lands in the outer catch.
            final String packageName = intent.getData().getSchemeSpecificPart();
            AppLogger.logDebugTag("PackageInstalledReceiver :" + packageName);
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                ApkManager.getInstance().uninstall(packageName);
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                SubmitPlayGames.submitPlayGame(context, packageName);
                // If the package can no longer be found, this throws into the outer catch, after
                // the play-game submission but before the ApkManager, server query and cleanup
                // steps.
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                // This catch is separate so an addApk failure does not skip the server query and
                // file cleanup.
                try {
                    ApkManager.getInstance().addApk(packageInfo, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queryGameItems(context, packageName);

                if (SettingsHelper.getInstance().isInstallEndToDel()) {
                    // The file checks and deletion run on a cached pool thread rather than the
                    // broadcast thread.
                    ThreadPoolManager.getInstance().executeCached(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final String path = AppShareHelper.getInstance().getDownloadPath(packageName);
                                if (!TextUtils.isEmpty(path)) {
                                    File mFile = new File(path);
                                    if (mFile.exists()) {
                                        try {
                                            PackageInfo localInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                            // The file is deleted only when its version code
                                            // equals the installed one. For example, an installed
                                            // 105 with a downloaded 105 deletes the file and its
                                            // URL record, but a downloaded 104 keeps both.
                                            if (localInfo != null && localInfo.versionCode == packageInfo.versionCode) {
                                                AppShareHelper.getInstance().removeUrl(packageName);
                                                // 清除文件
                                                mFile.delete();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AppLogger.logErrorWithThrowable(getTag(), packageName, e);
                                        }
                                    } else {
                                        // The file is already gone, so only the stored URL record
                                        // is cleared.
                                        AppShareHelper.getInstance().removeUrl(packageName);
                                    }
                                } else {
                                    // No download path is known, so only the URL record is
                                    // cleared.
                                    AppShareHelper.getInstance().removeUrl(packageName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryGameItems(Context context, String packageName) {
        // The server takes a JSON array of package names; here it holds just one.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(packageName);
        MyGameListRequest mGameListRequest = new MyGameListRequest();
        mGameListRequest.setPackageNames(jsonArray.toString());
        mGameListRequest.setListener(new CallbackDispatcher<List<GameSpeedItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> result) {
                super.onSuccess(result);
                // No list or an empty one means the server knows no speed items for this package,
                // so nothing is notified.
                if (result.data == null || result.data.isEmpty()) {
                    return;
                }
                GameSpeedItemNotifier.getInstance().onSpeedList(packageName, result.data);
            }
        });
        mGameListRequest.execute();
    }
}
