/*
 * Runs archive operations for a game: listing, loading, opening, clearing, syncing and deleting
 * saved archives. Each load-style action reports a start result through ArchiveReceiver and
 * requests the game's archive config from the server. On success it starts the cache activity
 * inside the game's own package, passing paths and the file location as extras; failures report a
 * fail result under the same action string. Download state is read through ArchiveStateManager.
 * The archive file path is built from package, name, id, version and update time, and whether that
 * file exists decides if an archive is opened or downloaded first.
 */
package app.archive.cache;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.listener.ClickDispatcher;
import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.message.FileCacheManager;
import app.net.request.callback.CallbackDispatcher;
import case_.try_.static_.goto_.archive.DeleteRecordRequest;
import case_.try_.static_.goto_.archive.GameArchiveConfigRequest;
import case_.try_.static_.goto_.archive.UserRecordRequest;

import app.util.BaseUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.archive.ArchiveConfigBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.receiver.ArchiveReceiver;
import cn.jaldenex.services.ArchiveDownloadServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class ArchiveManager extends BaseUtils {

    /**
     * Class name of the activity started inside the target game's package; the package comes from
     * DownloadInfo.pkgName at launch time.
     */
    public static final String CACHE_ACTIVITY = "com.shibahanhua.activity.CacheActivity";
    /**
     * Intent extra keys read on the launch: the path list split from the config, the local file
     * path, and the action string.
     */
    public static final String KEY_PATH_LIST = "archive_path_list";
    public static final String KEY_FILE_PATH = "archive_file_path";
    public static final String KEY_ACTION = "ACTION";

    /**
     * Record count at which ArchiveListCallback shows a chooser instead of loading directly; only
     * an exact match triggers it.
     */
    public static final int MAX_ARCHIVE_COUNT = 5;

    public volatile static ArchiveManager mInstance = null;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create only
     * one instance.
     */
    public static ArchiveManager getInstance() {
        if (mInstance == null) {
            synchronized (ArchiveManager.class) {
                if (mInstance == null) {
                    mInstance = new ArchiveManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reports an archive's current download state to a listener. A local item goes straight to
     * onWait. Otherwise the stored record for the url decides: running maps to onPause, waiting to
     * onProgress, paused or failed to onFail, and idle or success go through a file check.
     */
    public static void refreshStatus(DownloadInfo info, DownloadListener listener) {
        if (DownloadInfo.TYPE_DOWN_LOCAL == info.status) {
            listener.onWait(info);
            return;
        }
        DownloadInfo cache = ArchiveStateManager.getInstance().loadTask(info.url);
        switch (cache.status) {
            case DownloadInfo.TYPE_DOWN_RUNNING:
                listener.onPause(cache);
                break;
            case DownloadInfo.TYPE_DOWN_IDE:
                cache = info;
                // falls through to the file check
            case DownloadInfo.TYPE_DOWN_SUCCESS: {
                // Idle uses the caller's info and success uses the stored record, but the update
                // time always comes from the caller's info. The file's presence then sets the
                // status to success or idle before onWait.
                String filePath = FileCacheManager.getInstance().getArchiveFilePath(cache.pkgName, cache.archiveName, String.valueOf(cache.archiveId), cache.versionName, info.updateTime);
                File file = new File(filePath);
                if (!file.exists()) {
                    cache.status = DownloadInfo.TYPE_DOWN_IDE;
                } else {
                    cache.status = DownloadInfo.TYPE_DOWN_SUCCESS;
                }
                listener.onWait(cache);
            }
            break;
            case DownloadInfo.TYPE_DOWN_WAIT:
                listener.onProgress(cache);
                break;
            case DownloadInfo.TYPE_DOWN_PAUSE:
            case DownloadInfo.TYPE_DOWN_FAIL:
                listener.onFail(cache);
                break;
        }
    }

    /**
     * Starts the cache activity in the game named by info.pkgName. filePath holds paths separated
     * by CRLF, and copyStr holds the local archive file. Any exception, such as a missing
     * activity, is caught and reported as a fail result under the given action.
     */
    public void launchCacheActivity(Context context, DownloadInfo info, String filePath, String copyStr, String action) {
        try {
            // For example, a path, then CRLF, then a second path becomes a two-element list; a
            // string without CRLF gives a one-element list.
            String[] paths = filePath.split("\r\n");
            ArrayList<String> pathList = new ArrayList<>();
            pathList.addAll(Arrays.asList(paths));
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName(info.pkgName, CACHE_ACTIVITY);
            intent.setComponent(comp);
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_PATH_LIST, pathList);
            intent.putExtra(KEY_FILE_PATH, copyStr);
            // The file path, archive id, game id and ext name also go out as one JSON string
            // extra, with the caller's context string as target.
            JSONObject object = new JSONObject();
            object.put("target", context.toString());
            object.put("file_path", copyStr);
            object.put("archiveId", info.archiveId);
            object.put("game_id", info.gameId);
            object.put("game_name", info.ext);
            intent.putExtra("extra_name_ext", object.toString());
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            info.errorMsg = context.getResources().getString(R.string.kp);
            ArchiveReceiver.dispatchResult("fail", context.toString(), action, info);
        }
    }

    /**
     * Requests the user's saved records for the game; ArchiveListCallback then picks or keeps an
     * archive id and continues into ArchiveLoadTask.
     */
    public void loadArchiveList(Context context, DownloadInfo item) {
        UserRecordRequest userRecordRequest = new UserRecordRequest();
        userRecordRequest.setGameId(String.valueOf(item.gameId));
        userRecordRequest.attach(context);
        userRecordRequest.setListener(new ArchiveListCallback(this, context, item));
        userRecordRequest.execute();
    }

    /**
     * Opens a downloaded archive in the game. If the file does not exist, the archive is
     * downloaded only when isDownAndOpen is set, and the method returns either way.
     */
    public void openArchive(Context context, DownloadInfo item, boolean isDownAndOpen) {
        String filePath = FileCacheManager.getInstance().getArchiveFilePath(item.pkgName, item.archiveName, String.valueOf(item.archiveId), item.versionName, item.updateTime);
        File file = new File(filePath);
        if (!file.exists()) {
            if (isDownAndOpen) {
                DownloadApplication.downloadArchive(context, item);
            }
            return;
        }
        // Stops here unless BoxApplication reports this context as the current activity.
        boolean isCurrentActivity = BoxApplication.sInstance.isCurrentActivity(context);
        if (!isCurrentActivity) {
            return;
        }
        DownloadInfo info = new DownloadInfo();
        ArchiveReceiver.dispatchResult("start", context.toString(), "archive.action.action_archive_load", info);
        // The load action string is passed through, so the start, fail and launch steps all carry
        // it.
        fetchArchiveConfig(context, item, file.getAbsolutePath(), "archive.action.action_archive_load");
    }

    /**
     * Follows the same steps as ArchiveLoadTask but under the clear action, so the cache activity
     * receives a clear request for the game's archive file.
     */
    public void clearArchive(Context context, DownloadInfo info) {
        ArchiveReceiver.dispatchResult("start", context.toString(), "archive.action.action_archive_clear", info);
        String filePath = FileCacheManager.getInstance().getArchiveFile(info.pkgName).getAbsolutePath();
        fetchArchiveConfig(context, info, filePath, "archive.action.action_archive_clear");
    }

    /**
     * Requests the archive config for the game id and version code, then either launches the cache
     * activity or reports a failure. The config string becomes the path list and filePath becomes
     * the file-path extra, because launchCacheActivity takes them in that order.
     */
    public void fetchArchiveConfig(Context context, DownloadInfo info, String filePath, String action) {
        GameArchiveConfigRequest configRequest = new GameArchiveConfigRequest();
        configRequest.setGameId(String.valueOf(info.gameId));
        configRequest.setVersionCode(String.valueOf(info.versionCode));
        configRequest.attach(context);
        configRequest.setListener(new CallbackDispatcher<ArchiveConfigBean>() {
            @Override
            public void onSuccess(EntityResponseBean<ArchiveConfigBean> value) {
                super.onSuccess(value);
                launchCacheActivity(context, info, value.data.config, filePath, action);
            }

            @Override
            public void onFailure(EntityResponseBean<ArchiveConfigBean> value) {
                super.onFailure(value);
                // The server's message becomes the error text carried by the fail result.
                info.errorMsg = value.msg;
                ArchiveReceiver.dispatchResult("fail", context.toString(), action, info);
            }
        });
        configRequest.execute();
    }

    /**
     * Brings an archive's download in line with its stored state. It cancels when the item asks
     * for it, resumes running or waiting tasks, restarts paused or failed ones, and opens idle or
     * finished ones, downloading first if the file is missing. A null item or empty url is
     * ignored.
     */
    public void syncArchive(Context context, final DownloadInfo item) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.url)) {
            return;
        }
        // Runs once the user is logged in. Exceptions are printed and swallowed.
        BoxApplication.sInstance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                DownloadInfo info = item;
                String downloadKey = info.url;
                try {
                    // Status 64 cancels the archive download instead of resuming it.
                    if (DownloadInfo.TYPE_DOWN_CANCEL == info.status) {
                        ArchiveDownloadServer.cancelItem(context, downloadKey);
                    } else {
                        // The stored record, not the caller's item, decides the branch; the url
                        // serves as the download key.
                        DownloadInfo cache = ArchiveStateManager.getInstance().loadTask(downloadKey);
                        switch (cache.status) {
                            case DownloadInfo.TYPE_DOWN_RUNNING:
                            case DownloadInfo.TYPE_DOWN_WAIT:
                                DownloadApplication.startArchiveDownload(downloadKey);
                                break;
                            case DownloadInfo.TYPE_DOWN_PAUSE:
                            case DownloadInfo.TYPE_DOWN_FAIL:
                                DownloadApplication.downloadArchive(context, cache);
                                break;
                            case DownloadInfo.TYPE_DOWN_IDE:
                                // The caller's item replaces the idle record and is itself set to
                                // idle, so the caller sees the changed status.
                                cache = info;
                                cache.status = DownloadInfo.TYPE_DOWN_IDE;
                                // falls through to open the archive
                            case DownloadInfo.TYPE_DOWN_SUCCESS: {
                                // Passing true makes openArchive download the archive when its
                                // file is missing.
                                openArchive(context, cache, true);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes a saved record on the server, using the archive id as the record id, and reports
     * start, then success or fail, under the del action.
     */
    public void deleteArchive(Context context, final ArchiveListItem item) {
        DownloadInfo info = DownloadInfo.buildArchiveFileBean(item.archiveBean, item.gameInfo.getGameInfo());
        ArchiveReceiver.dispatchResult("start", context.toString(), "archive.action.action_archive_del", info);
        DeleteRecordRequest deleteRecordRequest = new DeleteRecordRequest();
        deleteRecordRequest.setRecordId(String.valueOf(info.archiveId));
        deleteRecordRequest.attach(context);
        deleteRecordRequest.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> value) {
                super.onSuccess(value);
                info.errorMsg = context.getResources().getString(R.string.jp);
                ArchiveReceiver.dispatchResult("success", context.toString(), "archive.action.action_archive_del", info);
                // After a successful delete, the original list item is handed to
                // GameArchiveDispatcher.onArchiveItemSelected.
                GameArchiveDispatcher.getInstance().onArchiveItemSelected(item);
            }

            @Override
            public void onFailure(EntityResponseBean<String> value) {
                super.onFailure(value);
                info.errorMsg = context.getResources().getString(R.string.gp);
                ArchiveReceiver.dispatchResult("fail", context.toString(), "archive.action.action_archive_del", info);
            }
        });
        deleteRecordRequest.execute();
    }
}
