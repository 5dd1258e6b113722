/*
 * Content provider backed by DatabaseHelper, whose table list and the static URI_MATCHER reach
 * BaseProvider through the three overrides. initUris has to run before the provider handles URIs,
 * because it builds each table's CONTENT_URI under the package-name authority and fills the
 * matcher.
 */
package cn.jaldenex.providers;

import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.prefs.DatabaseHelper;
import app.db.tables.ArchivesTable;
import app.db.tables.DownloadsTable;
import app.db.tables.ResourcesTable;
import app.db.tables.SearchHistoryTable;
import app.db.tables.VideoUploadTable;

import com.garnorio.provider.BaseProvider;

public class DBProvider extends BaseProvider {
    /**
     * Static and shared by all instances. It stays empty, so every URI fails to match, until
     * initUris runs.
     */
    public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final SQLiteOpenHelper createOpenHelper() {
        return new DatabaseHelper(getContext());
    }

    @Override
    public final String[] getTableNames() {
        return DatabaseHelper.TABLE_NAMES;
    }

    @Override
    public final UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    public static void initUris(Context mContext) {
        //内容提供者对应的授权路径
        String authority = mContext.getPackageName();
        DownloadsTable.CONTENT_URI = Uri.parse("content://"+authority+"/downloads");
        ResourcesTable.CONTENT_URI = Uri.parse("content://"+authority+"/resources");
        ArchivesTable.CONTENT_URI = Uri.parse("content://"+authority+"/archives");
        SearchHistoryTable.CONTENT_URI = Uri.parse("content://"+authority+"/search_historys");
        VideoUploadTable.CONTENT_URI = Uri.parse("content://" + authority + "/upload");
        //每张表注册整表与单条记录两种路径
        int index = 0;
        for (String string : DatabaseHelper.TABLE_NAMES) {
            URI_MATCHER.addURI(authority, string, index++);
            URI_MATCHER.addURI(authority, string + "/#", index++);
        }
    }
}
