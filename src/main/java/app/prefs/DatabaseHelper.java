/*
 * Opens the app's SQLite database, named after the package with a .db suffix, and creates its
 * tables by running the CREATE_SQLS statements in array order. An upgrade runs the same statements
 * again on the existing database, without dropping anything here.
 */
package app.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.db.tables.ArchivesTable;
import app.db.tables.DownloadsTable;
import app.db.tables.ResourcesTable;
import app.db.tables.SearchHistoryTable;
import app.db.tables.VideoUploadTable;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper calls onUpgrade when this number is higher than the version stored in the
     * database file.
     */
    public static final int DATABASE_VERSION = 2023010514;
    public static final String[] TABLE_NAMES = {"downloads", "archives", "search_historys", "upload", "resources"};

    public static final String[] CREATE_SQLS = {DownloadsTable.CREATE_TABLE_SQL, ArchivesTable.CREATE_TABLE_SQL, SearchHistoryTable.CREATE_TABLE_SQL, VideoUploadTable.CREATE_TABLE_SQL, ResourcesTable.CREATE_TABLE_SQL};

    public DatabaseHelper(Context context) {
        super(context, context.getPackageName() + ".db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String createSQL : CREATE_SQLS) {
            db.execSQL(createSQL);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
