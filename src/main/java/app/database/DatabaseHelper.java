package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens the database either through the default SQLiteOpenHelper location (backup true) or as a
 * file under the app's database directory named by name (Context.getDatabasePath).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean backup) {
        super(context, name, factory, version);
        if (backup) {
            databaseFile = null;
        } else {
            this.databaseFile = context.getDatabasePath(name);
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        if (databaseFile == null) {
            db = super.getReadableDatabase();
        } else {
            // Opening the file directly skips the helper's version tracking, so onUpgrade never
            // runs on this path.
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        }
        // onCreate runs on every open, not just first creation, so anything added there must be
        // safe to repeat.
        onCreate(db);
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        if (databaseFile == null) {
            db = super.getWritableDatabase();
        } else {
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        }
        onCreate(db);
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // When null, the database is opened through the default SQLiteOpenHelper location
    public File databaseFile;
}
