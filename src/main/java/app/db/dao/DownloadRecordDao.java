/*
 * Stores and reads archive download records through the ContentResolver at
 * ArchivesTable.CONTENT_URI, using DownloadInfo objects. readTask maps a cursor row to an object,
 * and saveTask writes the same columns back, including update_time and archive_id, which the
 * downloads table lacks. Here ext stays a plain string in both directions. The query, reset and
 * delete methods follow the same pattern as the downloads table: any exception is caught and
 * printed, and lookups return an empty DownloadInfo when nothing is found.
 */
package app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.garnorio.provider.BaseProvider;

import app.archive.cache.DownloadInfo;
import app.db.tables.ArchivesTable;
import app.util.AppLogger;

public class DownloadRecordDao {

    /**
     * Reads only the cursor's current row and does not move the cursor. game_id and archive_id are
     * read as ints, so the stored values must fit an int.
     */
    public static DownloadInfo readTask(Cursor cursor) {
        DownloadInfo info = new DownloadInfo();
        info.gameId = BaseProvider.getColumnInt(cursor, "game_id");
        info.archiveId = BaseProvider.getColumnInt(cursor, "archive_id");
        info.url = BaseProvider.getColumnStr(cursor, "download_url");
        info.iconUrl = BaseProvider.getColumnStr(cursor, "icon_url");
        info.pkgName = BaseProvider.getColumnStr(cursor, "package_name");
        info.archiveName = BaseProvider.getColumnStr(cursor, "archive_name");
        info.savePath = BaseProvider.getColumnStr(cursor, "destination_path");
        info.currentBytes = BaseProvider.getColumnLong(cursor, "current_bytes");
        info.totalBytes = BaseProvider.getColumnLong(cursor, "total_bytes");
        info.status = BaseProvider.getColumnInt(cursor, "status");
        info.startTime = BaseProvider.getColumnLong(cursor, "start_time");
        info.completeTime = BaseProvider.getColumnLong(cursor, "completed_time");
        info.updateTime = BaseProvider.getColumnLong(cursor, "update_time");
        info.ext = BaseProvider.getColumnStr(cursor, "ext");
        info.versionCode = BaseProvider.getColumnInt(cursor, "version_code");
        info.versionName = BaseProvider.getColumnStr(cursor, "version_name");
        return info;
    }

    /**
     * The values are written as one row through a single-element bulkInsert. Any failure is
     * printed and dropped, so the caller cannot tell whether the row was saved.
     */
    public static void saveTask(Context context, DownloadInfo downloadInfo) {
        ContentValues values;// 设置对数据库操作的内容
        try {
            Uri url = ArchivesTable.CONTENT_URI;
            values = new ContentValues();
            values.put("download_url", downloadInfo.url);
            values.put("game_id", downloadInfo.gameId);
            values.put("archive_id", downloadInfo.archiveId);
            values.put("icon_url", downloadInfo.iconUrl);
            values.put("package_name", downloadInfo.pkgName);
            values.put("archive_name", downloadInfo.archiveName);
            values.put("destination_path", downloadInfo.savePath);
            values.put("current_bytes", downloadInfo.currentBytes);
            values.put("total_bytes", downloadInfo.totalBytes);
            values.put("status", downloadInfo.status);
            values.put("start_time", downloadInfo.startTime);
            values.put("completed_time", downloadInfo.completeTime);
            values.put("update_time", downloadInfo.updateTime);

            values.put("version_code", downloadInfo.versionCode);
            values.put("version_name", downloadInfo.versionName);
            // ext is stored exactly as given, with no conversion, matching the plain string read
            // back in readTask.
            values.put("ext", downloadInfo.ext);
            context.getContentResolver().bulkInsert(url, new ContentValues[]{values});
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
            Uri uri = ArchivesTable.CONTENT_URI;
            String[] selectionArgs = new String[]{
                    String.valueOf(4),
                    String.valueOf(8)};
            // Every archive row with status 4 or 8, whatever its URL, is rewritten to status 16.
            String selection = "status = ?  OR status = ? ";

            ContentValues values = new ContentValues();
            values.put("status", 16);
            context.getContentResolver().update(uri, values, selection, selectionArgs);
        } catch (Exception e) {
            // The exception message is also sent to AppLogger before the stack trace is printed.
            AppLogger.logInfoTag(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * 根据下载地址删除记录
     *
     * @param downloadUrl
     * @param context
     */
    public static void deleteByUrl(Context context, String downloadUrl) {
        try {
            Uri uri = ArchivesTable.CONTENT_URI;
            String[] selectionArgs = new String[]{downloadUrl};
            String where;
            where = "download_url = ? ";
            // Removes every archive row whose download_url equals the argument.
            context.getContentResolver().delete(uri, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DownloadInfo queryByPackage(Context context, String pkgName) {
        // Starts as an empty DownloadInfo, so a missing row or a failed query gives a default
        // object rather than null.
        DownloadInfo beans = new DownloadInfo();
        try {
            Uri uri = ArchivesTable.CONTENT_URI;
            String[] selectionArgs = new String[]{pkgName};
            String where;
            where = "package_name = ? ";
            // If several rows share the package, sorting by start_time descending makes the most
            // recently started one the row that is read.
            Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, "start_time desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    beans = readTask(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Works like queryByPackage but matches on download_url, returning the newest match by
     * start_time or an empty DownloadInfo.
     */
    public static DownloadInfo queryByUrl(Context context, String downloadUrl) {
        DownloadInfo beans = new DownloadInfo();
        try {
            Uri uri = ArchivesTable.CONTENT_URI;
            String[] selectionArgs = new String[]{downloadUrl};
            String where;
            where = "download_url = ? ";
            String sortOrder = "start_time desc";
            Cursor cursor = context.getContentResolver().query(uri, null, where, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    beans = readTask(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }
}
