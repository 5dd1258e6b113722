package com.garnorio.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * ContentProvider基类：按 UriMatcher 把请求落到 getTableNames() 的表上。每张表注册两个匹配码，
 * 偶数为整表，奇数为 "表/#" 单条记录(_id)。Binder 服务端子类通过 queryBinder 返回 Binder。
 */
public abstract class BaseProvider extends ContentProvider {

    public SQLiteOpenHelper mOpenHelper;

    public abstract SQLiteOpenHelper createOpenHelper();

    public abstract UriMatcher getUriMatcher();

    public abstract String[] getTableNames();

    /**
     * 以查询参数请求 Binder，不是 Binder 请求时返回 null
     */
    public Cursor queryBinder(String[] columns) {
        return null;
    }

    public static String getColumnStr(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static int getColumnInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static long getColumnLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    public SQLiteDatabase getDatabase() {
        if (mOpenHelper == null) {
            mOpenHelper = createOpenHelper();
        }
        return mOpenHelper.getWritableDatabase();
    }

    /**
     * 匹配码对应的表名，不匹配时为 null
     */
    public String getTable(Uri uri) {
        UriMatcher matcher = getUriMatcher();
        int code = matcher == null ? -1 : matcher.match(uri);
        String[] tables = getTableNames();
        if (code < 0 || tables == null || code / 2 >= tables.length) {
            return null;
        }
        return tables[code / 2];
    }

    /**
     * 单条记录的 Uri 把 _id 加到条件上
     */
    public String whereWithId(Uri uri, String selection) {
        if (getUriMatcher().match(uri) % 2 == 0) {
            return selection;
        }
        String idWhere = "_id=" + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? idWhere : idWhere + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor binderCursor = queryBinder(selectionArgs);
        if (binderCursor != null) {
            return binderCursor;
        }
        String table = getTable(uri);
        if (table == null) {
            return null;
        }
        Cursor cursor = getDatabase().query(table, projection, whereWithId(uri, selection), selectionArgs, null, null, sortOrder);
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = getTable(uri);
        if (table == null) {
            return null;
        }
        // The DAOs save each state change of a row through insert: a row with the same key is replaced.
        long id = getDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChange(uri);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = getTable(uri);
        if (table == null) {
            return 0;
        }
        int count = getDatabase().delete(table, whereWithId(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = getTable(uri);
        if (table == null) {
            return 0;
        }
        int count = getDatabase().update(table, values, whereWithId(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    public void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
