/*
 * Stores and reads search history entries through SearchHistoryTable.CONTENT_URI; each entry is a
 * content string tagged with a search type and stamped with the current time. Readers get a raw
 * Cursor and pull the text out with getContent. registerObserver lets callers hear about changes
 * under that URI.
 */
package app.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import app.db.tables.SearchHistoryTable;

import com.garnorio.provider.BaseProvider;

/**
 * <p>
 * Description: 搜索历史相关接口
 */

public class SearchHistoryDao {

    public static final String GAME_TYPE = "game";

    /**
     * 查询游戏搜索历史
     */
    public static Cursor queryGameHistory(Context context) {
        return queryByType(context, GAME_TYPE);
    }

    public static void deleteByType(Context context, String type) {
        try {
            String where = SearchHistoryTable.SEARCH_TYPE + "=?";
            String[] args = {type};
            context.getContentResolver().delete(SearchHistoryTable.CONTENT_URI, where, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteByContent(Context context, String content) {
        try {
            String where = SearchHistoryTable.CONTENT + "=?";
            String[] args = {content};
            context.getContentResolver().delete(SearchHistoryTable.CONTENT_URI, where, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the delete methods, this has no try block, so a failure from the resolver reaches the
     * caller. The time column is set to now, and queryByType sorts on that value.
     */
    public static void insert(Context context, String content, String gameType) {
        ContentValues searchValues = new ContentValues();
        searchValues.put(SearchHistoryTable.CONTENT, content);
        searchValues.put(SearchHistoryTable.SEARCH_TYPE, gameType);
        searchValues.put(SearchHistoryTable.TIME, System.currentTimeMillis());
        context.getContentResolver().bulkInsert(SearchHistoryTable.CONTENT_URI, new ContentValues[]{searchValues});
    }

    /**
     * Returns the cursor itself, newest entry first; the caller owns it and must close it. No
     * exceptions are caught here.
     */
    public static Cursor queryByType(Context context, String type) {
        Uri searchUri = SearchHistoryTable.CONTENT_URI;
        String select = SearchHistoryTable.SEARCH_TYPE + " = ? ";
        String[] selectArgs = {type};
        return context.getContentResolver().query(searchUri, null, select, selectArgs, SearchHistoryTable.TIME + " desc");
    }

    /**
     * Reads the content column of whatever row the cursor is on; moving the cursor is left to the
     * caller.
     */
    public static String getContent(Cursor cursor) {
        return BaseProvider.getColumnStr(cursor, SearchHistoryTable.CONTENT);
    }

    public static void registerObserver(ContentResolver resolver, ContentObserver observer) {
        // Passing true also notifies the observer for URIs beneath CONTENT_URI, not only for that
        // exact URI.
        resolver.registerContentObserver(SearchHistoryTable.CONTENT_URI, true, observer);
    }

    public static void clearGameHistory(Context context) {
        deleteByType(context, GAME_TYPE);
    }

}
