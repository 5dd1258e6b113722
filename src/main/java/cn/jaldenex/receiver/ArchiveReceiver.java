/*
 * Receives archive operation results as broadcasts and relays them to ListenerBroadcaster. Each
 * broadcast carries a result string and a JSON ext string holding target, file path, archive id,
 * game id and game name. onReceive parses ext and builds a DownloadInfo for load, clear and
 * archive actions. It forwards success or fail results through dispatchResult, which maps each
 * result word to one broadcaster callback.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.archive.cache.DownloadInfo;
import app.emoji.ListenerBroadcaster;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveReceiver extends BroadcastReceiver {
    public static final String ACTION_ARCHIVE = "archive.action.action_archive";
    public static final String ACTION_LOAD = "archive.action.action_archive_load";
    public static final String ACTION_CLEAR = "archive.action.action_archive_clear";
    public static final String ACTION_DELETE = "archive.action.action_archive_del";
    public static final String ACTION_DOWNLOAD = "archive.action.action_archive_down";

    /**
     * Lists all five actions, one per constant above.
     */
    public static final String[] ACTIONS = new String[]{ACTION_ARCHIVE,
            ACTION_LOAD, ACTION_CLEAR, ACTION_DELETE, ACTION_DOWNLOAD};

    public static final String EXTRA_NAME_PACKAGE_NAME = "extra_name_package_name";
    public static final String EXTRA_NAME_RESULT = "extra_name_result";
    public static final String EXTRA_NAME_PROGRESS = "extra_name_progress";
    public static final String EXTRA_NAME_TOTAL = "extra_name_total";
    public static final String EXTRA_NAME_EXT = "extra_name_ext";

    public static final String EXTRA_NAME_VERSION_CODE = "extra_name_version_code";
    public static final String EXTRA_NAME_VERSION_NAME = "extra_name_version_name";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";

    public static final String RESULT_START = "start";

    // 目标对象
    public static final String KEY_TARGET = "target";
    // 文件路径
    public static final String KEY_FILE_PATH = "file_path";
    // 存档id
    public static final String KEY_ARCHIVE_ID = "archiveId";
    // 游戏id
    public static final String KEY_GAME_ID = "game_id";
    // 游戏名字
    public static final String KEY_GAME_NAME = "game_name";

    /**
     * Matches the result case-insensitively: success calls onKeyValueChanged, fail calls
     * onKeyValueRemoved, and start calls onKeyValue without the DownloadInfo. Any other value,
     * null included, does nothing. The method is public, so callers other than onReceive can send
     * start.
     */
    public static void dispatchResult(String result, String target, String action, DownloadInfo downloadInfo) {
        if (RESULT_SUCCESS.equalsIgnoreCase(result)) {
            ListenerBroadcaster.getInstance().onKeyValueChanged(target, action, downloadInfo);
        } else if (RESULT_FAIL.equalsIgnoreCase(result)) {
            ListenerBroadcaster.getInstance().onKeyValueRemoved(target, action, downloadInfo);
        } else if (RESULT_START.equalsIgnoreCase(result)) {
            ListenerBroadcaster.getInstance().onKeyValue(target, action);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取动作
        String action = intent.getAction();
        String result = intent.getStringExtra(EXTRA_NAME_RESULT);
        intent.getStringExtra(EXTRA_NAME_PACKAGE_NAME);
        intent.getLongExtra(EXTRA_NAME_PROGRESS, 0);
        intent.getLongExtra(EXTRA_NAME_TOTAL, 1);
        String ext = intent.getStringExtra(EXTRA_NAME_EXT);
        // Defaults to 1 when the extra is absent.
        int versionCode = intent.getIntExtra(EXTRA_NAME_VERSION_CODE, 1);
        String versionName = intent.getStringExtra(EXTRA_NAME_VERSION_NAME);
        try {
            // Parsing runs before the empty-result check. A malformed ext or any of the five keys
            // missing throws JSONException, which is caught below, so nothing is dispatched.
            // getInt also accepts numbers sent as strings.
            JSONObject jsonObject = new JSONObject(ext);
            String target = jsonObject.getString(KEY_TARGET);
            String filePath = jsonObject.getString(KEY_FILE_PATH);
            int archiveId = jsonObject.getInt(KEY_ARCHIVE_ID);
            int gameId = jsonObject.getInt(KEY_GAME_ID);
            String gameName = jsonObject.getString(KEY_GAME_NAME);

            // An empty or null result stops here, after ext has already been parsed.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Only load, clear and archive are handled; delete and download broadcasts pass
            // without effect.
            if (ACTION_LOAD.equalsIgnoreCase(action)
                    || ACTION_CLEAR.equalsIgnoreCase(action)
                    || ACTION_ARCHIVE.equalsIgnoreCase(action)) {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.archiveId = archiveId;
                downloadInfo.versionCode = versionCode;
                downloadInfo.versionName = versionName;
                downloadInfo.gameId = gameId;
                downloadInfo.savePath = filePath;
                // The game name travels in the ext field of DownloadInfo.
                downloadInfo.ext = gameName;

                // Start results are filtered out here, so the start branch of dispatchResult is
                // only reached by other callers. Example: result "SUCCESS" with ACTION_LOAD and
                // target "t" in ext calls onKeyValueChanged("t", action, info), with the parsed
                // ids, path and version filled in.
                if (RESULT_SUCCESS.equalsIgnoreCase(result)
                        || RESULT_FAIL.equalsIgnoreCase(result)) {
                    dispatchResult(result, target, action, downloadInfo);
                }
            }
        } catch (JSONException e) {
            // The exception is only printed, and the broadcast ends without any callback.
            e.printStackTrace();
        }
    }
}
