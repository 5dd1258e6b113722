/*
 * Serves an IBinder to clients that query this provider with a matching key as the first
 * projection column, wrapping the binder in a one-column BinderCursor. Subclasses supply the
 * binder and the key. The database hooks return null or an empty table list, so the provider has
 * no tables.
 */
package com.garnorio.binder;

import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;

import com.garnorio.provider.BaseProvider;

import app.common.binder.BinderCursor;

/**
 * Binder 服务端Provider基类
 */
public abstract class BinderProvider extends BaseProvider {
    /**
     * IBinder的对应列名
     */
    public static final String COLUMNS_SERVICE = "server_binder";

    /**
     * 执行查询请求
     *
     * @param columns
     * @return
     */
    @Override
    public Cursor queryBinder(String[] columns) {
        // A null or empty projection, or any first column other than the key, yields null.
        if (columns == null || columns.length == 0) {
            return null;
        }
        // 匹配key，告知我们需要提供服务
        if (columns[0].equals(getBinderKey())) {
            IBinder binder = getBinder();
            return new BinderCursor(new String[]{COLUMNS_SERVICE}, binder);
        }
        return null;
    }

    /**
     * 获取Binder对象
     *
     * @return
     */
    public abstract IBinder getBinder();

    /**
     * 获取Binder的Key
     *
     * @return
     */
    public abstract String getBinderKey();

    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return null;
    }

    @Override
    public UriMatcher getUriMatcher() {
        return null;
    }

    @Override
    public String[] getTableNames() {
        return new String[0];
    }
}
