/*
 * Keeps the local record of video uploads through VideoUploadTable.CONTENT_URI; fromCursor maps
 * rows to VideoUploadItemBean, and insertUpload maps beans back to rows. queryUploads returns only
 * the current user's rows whose status is not 2, optionally within one category, newest first.
 * getMaxId reads the largest stored id, and insertUpload writes the id column explicitly along
 * with the rest. resetUploadingStatus moves every row whose status is not 2 to status 1. Reads and
 * inserts catch and print errors, while deleteUpload and resetUploadingStatus let them reach the
 * caller.
 */
package app.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.db.tables.VideoUploadTable;
import app.pay.huawei.UserManager;

import cn.jaldenex.bean.video.VideoUploadItemBean;

import com.garnorio.provider.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 视频上传 对应数据库操作
 */

public class VideoUploadDao {
    /**
     * Returns a new list, which is empty when nothing matches or an error occurs. A null or empty
     * videoCategoryId drops the category filter, rather than matching an empty category.
     */
    public static List<VideoUploadItemBean> queryUploads(Context context, String videoCategoryId) {
        List<VideoUploadItemBean> videoUploadItemBeanList = new ArrayList<>();
        try {
            Uri uploadUri = VideoUploadTable.CONTENT_URI;
            // The where clause and the argument array are chosen by the same test, so the number
            // of placeholders always matches the number of arguments: two and two, or three and
            // three. For example, with videoCategoryId "7" the arguments are 2, the current user
            // id, then "7", filling status, user_id and video_category_id in that order.
            String where = TextUtils.isEmpty(videoCategoryId) ?
                    String.format("%s != ? and %s = ?", VideoUploadTable.STATUS, VideoUploadTable.USER_ID) :
                    String.format("%s != ? and %s = ? and %s = ?",
                            VideoUploadTable.STATUS, VideoUploadTable.USER_ID, VideoUploadTable.VIDEO_CATEGORY_ID);
            String[] selectionArgs = TextUtils.isEmpty(videoCategoryId) ?
                    new String[]{String.valueOf(2), UserManager.getInstance().getUserId()} :
                    new String[]{String.valueOf(2), UserManager.getInstance().getUserId(), videoCategoryId};
            String order = VideoUploadTable.TIME + " DESC";
            Cursor cursor = context.getContentResolver().query(uploadUri, null, where, selectionArgs, order);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        VideoUploadItemBean uploadItemBean = VideoUploadDao.fromCursor(cursor);
                        videoUploadItemBeanList.add(uploadItemBean);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoUploadItemBeanList;
    }

    /**
     * Deletes by the bean's id alone; the other fields of item are ignored. There is no try block,
     * so resolver failures propagate to the caller.
     */
    public static void deleteUpload(Context context, VideoUploadItemBean item) {
        Uri uploadUri = VideoUploadTable.CONTENT_URI;
        String where = String.format("%s = ?", VideoUploadTable.ID);
        String[] selectionArgs = new String[]{String.valueOf(item.id)};
        context.getContentResolver().delete(uploadUri, where, selectionArgs);
    }

    /**
     * Reads the current row without moving the cursor; the caller must position it first.
     */
    public static VideoUploadItemBean fromCursor(Cursor cursor) {
        VideoUploadItemBean uploadItemBean = new VideoUploadItemBean();

        uploadItemBean.id = BaseProvider.getColumnInt(cursor, VideoUploadTable.ID);
        uploadItemBean.videoCategoryId = BaseProvider.getColumnInt(cursor, VideoUploadTable.VIDEO_CATEGORY_ID);
        uploadItemBean.videoCover = BaseProvider.getColumnStr(cursor, VideoUploadTable.VIDEO_COVER);
        uploadItemBean.videoNetCover = BaseProvider.getColumnStr(cursor, VideoUploadTable.VIDEO_NET_COVER);
        uploadItemBean.videoFile = BaseProvider.getColumnStr(cursor, VideoUploadTable.VIDEO_FILE);
        uploadItemBean.videoNetFile = BaseProvider.getColumnStr(cursor, VideoUploadTable.VIDEO_NET_FILE);
        uploadItemBean.content = BaseProvider.getColumnStr(cursor, VideoUploadTable.CONTENT);
        uploadItemBean.time = BaseProvider.getColumnLong(cursor, VideoUploadTable.TIME);
        uploadItemBean.hvFlag = BaseProvider.getColumnInt(cursor, VideoUploadTable.HV_FLAG);
        uploadItemBean.type = BaseProvider.getColumnInt(cursor, VideoUploadTable.TYPE);
        uploadItemBean.status = BaseProvider.getColumnInt(cursor, VideoUploadTable.STATUS);
        uploadItemBean.userId = BaseProvider.getColumnStr(cursor, VideoUploadTable.USER_ID);
        uploadItemBean.gameId = BaseProvider.getColumnInt(cursor, VideoUploadTable.GAME_ID);
        uploadItemBean.gameIcon = BaseProvider.getColumnStr(cursor, VideoUploadTable.GAME_ICON);
        uploadItemBean.gameName = BaseProvider.getColumnStr(cursor, VideoUploadTable.GAME_NAME);
        uploadItemBean.ext = BaseProvider.getColumnStr(cursor, VideoUploadTable.EXT);

        return uploadItemBean;
    }

    /**
     * Writes every column, including id. Because id is the table's integer primary key, a supplied
     * value becomes the row key instead of one chosen by SQLite. The single row goes through
     * bulkInsert as a one-element array.
     */
    public static void insertUpload(Context context, VideoUploadItemBean uploadItemBean) {
        try {
            Uri videoUploadUri = VideoUploadTable.CONTENT_URI;
            ContentValues uploadValues = new ContentValues();
            uploadValues.put(VideoUploadTable.ID, uploadItemBean.id);
            uploadValues.put(VideoUploadTable.VIDEO_CATEGORY_ID, uploadItemBean.videoCategoryId);
            uploadValues.put(VideoUploadTable.VIDEO_COVER, uploadItemBean.videoCover);
            uploadValues.put(VideoUploadTable.VIDEO_NET_COVER, uploadItemBean.videoNetCover);
            uploadValues.put(VideoUploadTable.VIDEO_FILE, uploadItemBean.videoFile);
            uploadValues.put(VideoUploadTable.VIDEO_NET_FILE, uploadItemBean.videoNetFile);
            uploadValues.put(VideoUploadTable.CONTENT, uploadItemBean.content);
            uploadValues.put(VideoUploadTable.TIME, uploadItemBean.time);
            uploadValues.put(VideoUploadTable.HV_FLAG, uploadItemBean.hvFlag);
            uploadValues.put(VideoUploadTable.TYPE, uploadItemBean.type);
            uploadValues.put(VideoUploadTable.STATUS, uploadItemBean.status);
            uploadValues.put(VideoUploadTable.USER_ID, uploadItemBean.userId);
            uploadValues.put(VideoUploadTable.GAME_ID, uploadItemBean.gameId);
            uploadValues.put(VideoUploadTable.GAME_ICON, uploadItemBean.gameIcon);
            uploadValues.put(VideoUploadTable.GAME_NAME, uploadItemBean.gameName);
            uploadValues.put(VideoUploadTable.EXT, uploadItemBean.ext);

            ContentResolver resolver = context.getContentResolver();
            resolver.bulkInsert(videoUploadUri, new ContentValues[]{uploadValues});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int getMaxId(Context context) {
        int maxId = 0;
        try {
            Uri uploadUri = VideoUploadTable.CONTENT_URI;
            // This array is the projection, not selection arguments: it asks for the single
            // computed column max(id), which is then read at index 0.
            String[] selectArgs = new String[]{String.format("max(%s)", VideoUploadTable.ID)};
            String sortOrder = VideoUploadTable.ID + " DESC";
            Cursor cursor = context.getContentResolver().query(uploadUri, selectArgs, null, null, sortOrder);
            if (cursor != null) {
                // maxId stays 0 when the cursor is null, has no row, or the query throws.
                if (cursor.moveToFirst()) {
                    maxId = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxId;
    }

    /**
     * Sets status 1 on every row whose status is not 2, for all users and categories; rows already
     * at 2 are left alone.
     */
    public static void resetUploadingStatus(Context context) {
        Uri videoUploadUri = VideoUploadTable.CONTENT_URI;

        ContentValues uploadValues = new ContentValues();
        uploadValues.put(VideoUploadTable.STATUS, 1);

        String selection = String.format("%s != ?", VideoUploadTable.STATUS);
        String[] selectionArgs = {String.valueOf(2)};

        ContentResolver resolver = context.getContentResolver();
        resolver.update(videoUploadUri, uploadValues, selection, selectionArgs);
    }
}
