/*
 * Maps rows of the downloads table, reached through the ContentResolver at
 * DownloadsTable.CONTENT_URI, to DownloadFileBean objects and back. readBean is the row-to-bean
 * mapper used by the list and lookup queries, and saveBean writes the same columns the other way.
 * The ext column is written with ext.toString() and read back through GameVersionInfo.build, so
 * those two must stay in step. Every method except readBean catches any exception and prints it,
 * then returns an empty list, an empty bean or the bean it was given, instead of throwing. Status
 * 128 separates the completed list from the unfinished list, and both reset methods rewrite status
 * 4 or 8 to 16.
 */
package app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.download.speed.action.GameVersionInfo;

import cn.jaldenex.network.download.DownloadFileBean;

import com.garnorio.provider.BaseProvider;

import app.db.tables.DownloadsTable;
import app.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class DownloadFileDao {
    /**
     * Reads only the row the cursor is on now and never moves it, so the caller must place the
     * cursor on a valid row first. Total bytes go through setTotalBytes rather than a plain field,
     * and the ext string is rebuilt into a GameVersionInfo object.
     */
    public static DownloadFileBean readBean(Cursor cursor) {
        DownloadFileBean info = new DownloadFileBean();
        info.gameId = BaseProvider.getColumnStr(cursor, "game_id");
        info.url = BaseProvider.getColumnStr(cursor, "download_url");
        info.iconUrl = BaseProvider.getColumnStr(cursor, "icon_url");
        info.pkgName = BaseProvider.getColumnStr(cursor, "package_name");
        info.apkName = BaseProvider.getColumnStr(cursor, "apk_name");
        info.savePath = BaseProvider.getColumnStr(cursor, "destination_path");
        info.currentBytes = BaseProvider.getColumnLong(cursor, "current_bytes");
        info.setTotalBytes(BaseProvider.getColumnLong(cursor, "total_bytes"));
        info.status = BaseProvider.getColumnInt(cursor, "status");
        info.startTime = BaseProvider.getColumnLong(cursor, "start_time");
        info.completeTime = BaseProvider.getColumnLong(cursor, "completed_time");
        info.ext = GameVersionInfo.build(BaseProvider.getColumnStr(cursor, "ext"));
        // 版本号和版本名字
        info.versionCode = BaseProvider.getColumnInt(cursor, "version_code");
        info.versionName = BaseProvider.getColumnStr(cursor, "version_name");
        return info;
    }

    /**
     * 获取全部已完成并且不是自己的
     *
     * @param context
     * @return
     */
    public static List<DownloadFileBean> queryCompletedOfOtherApps(Context context) {
        // The list starts empty, so a failed query or a table with no matching rows both give an
        // empty list, never null.
        List<DownloadFileBean> beans = new ArrayList<>();
        try {
            String appPkg = context.getPackageName();
            Uri uri = DownloadsTable.CONTENT_URI;
            String selection = "status = ?";
            // The status is bound as the string "128", and only rows with exactly that status are
            // returned, newest completed_time first.
            String[] selectionArgs = new String[]{String.valueOf(128)};
            String sortOrder = "completed_time desc";
            // query can return null, and the check below skips the loop in that case, leaving the
            // list empty.
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    DownloadFileBean bean = readBean(cursor);
                    // String.equals returns false for a null argument, so rows with no package
                    // name are kept, and only rows naming this app's own package are dropped.
                    if (!appPkg.equals(bean.pkgName)) {
                        // Completed rows get view type 1, while queryUnfinishedOfOtherApps uses 0,
                        // so the two kinds of row stay apart when shown together.
                        bean.setViewType(1);
                        beans.add(bean);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 获取全部未完成并且不是自己的
     *
     * @param context
     * @return
     */
    public static List<DownloadFileBean> queryUnfinishedOfOtherApps(Context context) {
        List<DownloadFileBean> beans = new ArrayList<>();
        try {
            String appPkg = context.getPackageName();
            Uri uri = DownloadsTable.CONTENT_URI;
            // The same test as the completed query, but inverted: every row whose status is not
            // 128 is returned.
            String selection = "status != ?";
            String[] selectionArgs = new String[]{String.valueOf(128)};
            // The rows are sorted by the numeric status, ascending, so rows with the same status
            // end up next to each other.
            String sortOrder = "status";
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    DownloadFileBean bean = readBean(cursor);
                    if (!appPkg.equals(bean.pkgName)) {
                        bean.setViewType(0);
                        beans.add(bean);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 根据包名查询记录
     *
     * @param context
     * @return
     */
    public static DownloadFileBean queryByPackage(Context context, String pkgName) {
        // The default result is a new empty bean, not null, so when no row matches, callers get a
        // bean with default fields and must check those fields rather than test for null.
        DownloadFileBean result = new DownloadFileBean();
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String where;
            where = "package_name = ? ";
            String[] selectionArgs = new String[]{pkgName};
            // When several rows share a package, sorting by start_time descending puts the most
            // recently started row first, and only that row is read.
            String sortOrder = "start_time desc";
            Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = readBean(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Works like queryByPackage but matches on download_url, and returns the most recently started
     * match or an empty bean.
     */
    public static DownloadFileBean queryByUrl(Context context, String downloadUrl) {
        DownloadFileBean result = new DownloadFileBean();
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String where;
            where = "download_url = ? ";
            String[] selectionArgs = new String[]{downloadUrl};
            String sortOrder = "start_time desc";
            Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = readBean(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据下载地址删除记录
     *
     * @param downloadUrl
     * @param context
     */
    public static void deleteByUrl(Context context, String downloadUrl) {
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String[] selectionArgs = new String[]{downloadUrl};
            String where;
            where = "download_url = ? ";
            // Deletes every row with this exact URL, not just the newest one.
            context.getContentResolver().delete(uri, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存实体类到数据表
     *
     * @param context
     * @param downloadFileBean
     */
    public static void saveBean(Context context, DownloadFileBean downloadFileBean) {
        try {
            Uri url = DownloadsTable.CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put("download_url", downloadFileBean.url);
            values.put("game_id", downloadFileBean.gameId);
            values.put("icon_url", downloadFileBean.iconUrl);
            values.put("package_name", downloadFileBean.pkgName);
            values.put("apk_name", downloadFileBean.apkName);
            values.put("destination_path", downloadFileBean.savePath);
            values.put("current_bytes", downloadFileBean.currentBytes);
            values.put("total_bytes", downloadFileBean.getTotalBytes());
            values.put("status", downloadFileBean.status);
            values.put("start_time", downloadFileBean.startTime);
            values.put("completed_time", downloadFileBean.completeTime);

            values.put("version_code", downloadFileBean.versionCode);
            values.put("version_name", downloadFileBean.versionName);
            values.put("ext", downloadFileBean.ext.toString());
            // The row is sent as a single-element bulkInsert. If ext is null, the toString call
            // above throws, the catch prints it, and no row is written.
            context.getContentResolver().bulkInsert(url, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据下载地址更新数据，主要是状态的更新
     *
     * @param context
     */
    public static void resetInterruptedTasksByUrl(Context context, String downloadUrl) {
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String[] selectionArgs = new String[]{
                    String.valueOf(4),
                    String.valueOf(8),
                    downloadUrl};
            // The parentheses are needed because AND binds tighter than OR. Without them, status 4
            // rows for every URL would match, and only the status 8 rows would be limited to
            // downloadUrl.
            String selection = "(status = ?  OR status = ? ) And download_url = ? ";
            ContentValues values = new ContentValues();
            // Only the status column changes, so the byte counts and paths of the affected rows
            // are left as they were.
            values.put("status", 16);
            context.getContentResolver().update(uri, values, selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理正在处理的数据任务
     *
     * @param context
     */
    public static void resetInterruptedTasks(Context context) {
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String[] selectionArgs = new String[]{
                    String.valueOf(4),
                    String.valueOf(8)};
            // There is no URL filter, so every row in the table with status 4 or 8 is set to 16.
            String selection = "status = ?  OR status = ? ";

            ContentValues values = new ContentValues();
            values.put("status", 16);
            context.getContentResolver().update(uri, values, selection, selectionArgs);
        } catch (Exception e) {
            // Unlike the other methods, this one also sends the exception message to AppLogger
            // before printing the stack trace.
            AppLogger.logInfoTag(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Updates the given bean in place and returns that same instance. Only status, currentBytes,
     * ext and mLowVersion are refreshed, and only from the newest row with the bean's URL. If no
     * row matches, the bean comes back unchanged.
     */
    public static DownloadFileBean refreshBean(Context context, DownloadFileBean bean) {
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            String where;
            where = "download_url = ? ";
            String[] selectionArgs = new String[]{bean.url};
            String sortOrder = "start_time desc";
            Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // mLowVersion is set when the stored version_code is lower than the bean's own
                    // versionCode. For example, stored 5 against the bean's 7 gives true, and
                    // equal values give false.
                    bean.status = BaseProvider.getColumnInt(cursor, "status");
                    bean.currentBytes = BaseProvider.getColumnLong(cursor, "current_bytes");
                    // icpLwbaState is saved before ext is replaced and copied back afterwards, so
                    // the value in memory survives the rebuild from the stored string. bean.ext
                    // must not be null here, or the catch swallows the exception and the refresh
                    // stops partway.
                    int icpLwbaState = bean.ext.icpLwbaState;
                    bean.ext = GameVersionInfo.build(BaseProvider.getColumnStr(cursor, "ext"));
                    bean.ext.icpLwbaState = icpLwbaState;
                    // 更新当前低版本的状态
                    bean.mLowVersion = BaseProvider.getColumnInt(cursor, "version_code") < bean.versionCode;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * A null selection deletes every row in the downloads table.
     */
    public static void clearAll(Context context) {
        try {
            Uri uri = DownloadsTable.CONTENT_URI;
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
