/*
 * Reads and writes resource download records through the content resolver, and identifies each row
 * by its download URL at ResourcesTable.CONTENT_URI. Writers break a ResourceFileBean into
 * ContentValues, and readers rebuild beans with fromCursor, so the two column lists must stay in
 * step. The ext column holds ResourceInfo as text: its toString writes it, and ResourceInfo.build
 * parses it back. Status changes are made in bulk by matching numeric status values in SQL. Almost
 * every method catches any exception and prints it, so a caller sees a failure only as an empty or
 * unchanged result.
 */
package app.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import case_.try_.static_.download.ResourceFileBean;
import case_.try_.static_.download.ResourceInfo;
import app.db.tables.ResourcesTable;

import com.garnorio.provider.BaseProvider;

import app.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:  资源下载对应的数据库操作
 */

public class DownloadDao {

    /**
     * Removes the rows whose download_url equals url. The URL is passed as a bound argument rather
     * than pasted into the SQL, so quotes inside it need no escaping.
     */
    public static void deleteByUrl(Context context, String url) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {url};
            String where = ResourcesTable.URL + " = ? ";
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.delete(uri, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null selection and null arguments delete every row behind the resources URI.
     */
    public static void deleteAll(Context context) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null. When nothing matches, the cursor is null or the query throws, the caller
     * gets the blank bean created here, so a field such as url must be checked to tell a hit from
     * a miss.
     */
    public static ResourceFileBean findByUrl(Context context, String url) {
        ResourceFileBean bean = new ResourceFileBean();
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {url};
            String where = ResourcesTable.URL + " = ? ";
            // Rows are sorted by start_time descending, so if several rows match, the one read is
            // the latest started.
            Cursor cursor = context.getContentResolver().query(uri, null, where, whereArgs, ResourcesTable.START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    bean = fromCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Updates the given bean in place from the stored row with the same url, and returns that same
     * instance. Only status, current bytes and ext are refreshed; every other field keeps its
     * in-memory value. When no row matches, the bean comes back untouched.
     */
    public static ResourceFileBean refreshTask(Context context, ResourceFileBean bean) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {bean.url};
            String where = ResourcesTable.URL + " = ? ";
            Cursor cursor = context.getContentResolver().query(uri, null, where, whereArgs, ResourcesTable.START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    bean.status = BaseProvider.getColumnInt(cursor, ResourcesTable.STATUS);
                    bean.currentBytes = BaseProvider.getColumnInt(cursor, ResourcesTable.CURRENT_BYTES);
                    // ResourceInfo.build below replaces the whole ext object, so icpLwbaState is
                    // saved first and restored afterward. Otherwise the in-memory value would be
                    // overwritten by whatever the stored ext text holds. This line requires
                    // bean.resourceExtBean to be non-null.
                    int lwbaState = bean.resourceExtBean.icpLwbaState;
                    String ext = BaseProvider.getColumnStr(cursor, ResourcesTable.EXT);
                    bean.resourceExtBean = ResourceInfo.build(ext);
                    bean.resourceExtBean.icpLwbaState = lwbaState;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Writes one row built from the bean's fields, sent through bulkInsert as a one-element array.
     * If resourceExtBean is null, its toString call throws, the exception is caught and printed,
     * and no row is written.
     */
    public static void insert(Context context, ResourceFileBean bean) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            ContentValues resourceValue = new ContentValues();
            resourceValue.put(ResourcesTable.URL, bean.url);
            resourceValue.put(ResourcesTable.GAME_ID, bean.gameId);
            resourceValue.put(ResourcesTable.ICON_URL, bean.iconUrl);
            resourceValue.put(ResourcesTable.PACKAGE_NAME, bean.pkgName);
            resourceValue.put(ResourcesTable.RESOURCE_NAME, bean.resourceName);
            resourceValue.put(ResourcesTable.RESOURCE_ID, bean.resourceId);
            resourceValue.put(ResourcesTable.UNZIP_PATH, bean.unzipPath);
            resourceValue.put(ResourcesTable.SAVE_PATH, bean.savePath);
            resourceValue.put(ResourcesTable.CURRENT_BYTES, bean.currentBytes);
            resourceValue.put(ResourcesTable.TOTAL_BYTES, bean.getTotalBytes());
            resourceValue.put(ResourcesTable.STATUS, bean.status);
            resourceValue.put(ResourcesTable.START_TIME, bean.startTime);
            resourceValue.put(ResourcesTable.COMPLETED_TIME, bean.completeTime);
            resourceValue.put(ResourcesTable.VERSION_CODE, bean.versionCode);
            resourceValue.put(ResourcesTable.VERSION_NAME, bean.versionName);

            // The ext object is stored as its toString text. fromCursor and refreshTask turn it
            // back into an object with ResourceInfo.build, so both sides rely on the same text
            // format.
            resourceValue.put(ResourcesTable.EXT, bean.resourceExtBean.toString());

            ContentResolver resolver = context.getContentResolver();
            resolver.bulkInsert(uri, new ContentValues[]{resourceValue});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets status 16 on every row whose status is 4 or 8, across all URLs; rows with any other
     * status are left alone. Unlike the other methods, it also logs the exception message through
     * AppLogger.
     */
    public static void pauseActive(Context context) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {
                    String.valueOf(4), String.valueOf(8)
            };
            ContentValues resourceValue = new ContentValues();
            resourceValue.put(
                    ResourcesTable.STATUS,
                    16);
            String where = ResourcesTable.STATUS + " = ? "
                    + " OR "
                    + ResourcesTable.STATUS + " = ? ";
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.update(uri, resourceValue, where, whereArgs);
        } catch (Exception e) {
            AppLogger.logInfoTag(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Makes the same status change as pauseActive, limited to the row with this url. That row
     * moves to 16 only if its status is currently 4 or 8.
     */
    public static void pauseByUrl(Context context, String url) {
        try {
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {
                    String.valueOf(4), String.valueOf(8), url
            };
            ContentValues resourceValue = new ContentValues();
            resourceValue.put(
                    ResourcesTable.STATUS,
                    16);
            // The parentheses matter because SQL binds AND tighter than OR. Without them the
            // clause would read status = 4 OR (status = 8 AND url = ?), and every row with status
            // 4 would be paused regardless of URL. The three arguments fill the placeholders in
            // order: 4, 8, then url.
            String where = "(" + ResourcesTable.STATUS + " = ? "
                    + " OR "
                    + ResourcesTable.STATUS + " = ? ) And " + ResourcesTable.URL + " = ? ";
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.update(uri, resourceValue, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row whose status is 128, newest completed_time first, as a new list. The list
     * is empty, not null, when nothing matches or an error occurs.
     */
    public static List<ResourceFileBean> queryCompleted(Context context) {
        List<ResourceFileBean> list = new ArrayList<>();
        try {
            context.getPackageName();
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {
                    String.valueOf(128)
            };
            String where = ResourcesTable.STATUS + " = ?";
            Cursor cursor = context.getContentResolver().query(uri, null, where, whereArgs, ResourcesTable.COMPLETED_TIME + " desc");
            if (cursor != null) {
                // moveToFirst returns false on an empty cursor, so the loop runs only when a row
                // exists. Each pass converts the current row and advances, until the cursor moves
                // past the end.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        ResourceFileBean bean = fromCursor(cursor);
                        list.add(bean);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns every row whose status is anything but 128, sorted by status ascending, so rows with
     * the same status come out together. An error partway through returns whatever was collected
     * so far.
     */
    public static List<ResourceFileBean> queryUnfinished(Context context) {
        List<ResourceFileBean> list = new ArrayList<>();
        try {
            context.getPackageName();
            Uri uri = ResourcesTable.CONTENT_URI;
            String[] whereArgs = {
                    String.valueOf(128)
            };
            String where = ResourcesTable.STATUS + " != ?";
            Cursor cursor = context.getContentResolver().query(uri, null, where, whereArgs, ResourcesTable.STATUS);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        ResourceFileBean bean = fromCursor(cursor);
                        list.add(bean);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads the row the cursor currently points at without moving the cursor, so the caller must
     * position it first. Byte counts and times are read as long, and status and version code as
     * int.
     */
    public static ResourceFileBean fromCursor(Cursor cursor) {
        ResourceFileBean bean = new ResourceFileBean();
        bean.gameId = BaseProvider.getColumnStr(cursor, ResourcesTable.GAME_ID);
        bean.url = BaseProvider.getColumnStr(cursor, ResourcesTable.URL);
        bean.iconUrl = BaseProvider.getColumnStr(cursor, ResourcesTable.ICON_URL);
        bean.pkgName = BaseProvider.getColumnStr(cursor, ResourcesTable.PACKAGE_NAME);
        bean.resourceName = BaseProvider.getColumnStr(cursor, ResourcesTable.RESOURCE_NAME);
        bean.resourceId = BaseProvider.getColumnStr(cursor, ResourcesTable.RESOURCE_ID);
        bean.unzipPath = BaseProvider.getColumnStr(cursor, ResourcesTable.UNZIP_PATH);
        bean.savePath = BaseProvider.getColumnStr(cursor, ResourcesTable.SAVE_PATH);
        bean.currentBytes = BaseProvider.getColumnLong(cursor, ResourcesTable.CURRENT_BYTES);
        bean.setTotalBytes(BaseProvider.getColumnLong(cursor, ResourcesTable.TOTAL_BYTES));
        bean.status = BaseProvider.getColumnInt(cursor, ResourcesTable.STATUS);
        bean.startTime = BaseProvider.getColumnLong(cursor, ResourcesTable.START_TIME);
        bean.completeTime = BaseProvider.getColumnLong(cursor, ResourcesTable.COMPLETED_TIME);

        bean.resourceExtBean = ResourceInfo.build(BaseProvider.getColumnStr(cursor, ResourcesTable.EXT));
        bean.versionCode = BaseProvider.getColumnInt(cursor, ResourcesTable.VERSION_CODE);
        bean.versionName = BaseProvider.getColumnStr(cursor, ResourcesTable.VERSION_NAME);
        return bean;
    }

}
