/*
 * Names the archives table and its columns, and holds the SQL that creates it. Rows are keyed by
 * download_url, the column the URL constant names, so each URL maps to at most one row. Byte
 * counts and timestamps are bigint so that values beyond int range fit, and ext is free text.
 */
package app.db.tables;

import android.net.Uri;

/**
 * <p>
 * Description:存档表
 */
public class ArchivesTable {

    public static final String TABLE_NAME = "archives";

    /**
     * This field is not final and starts as null, so it must be assigned before any code uses it
     * to reach this table.
     */
    public static Uri CONTENT_URI = null;

    public static final String GAME_ID = "game_id";
    public static final String URL = "download_url";
    public static final String ICON_URL = "icon_url";
    public static final String ARCHIVE_ID = "archive_id";
    public static final String PACKAGE_NAME = "package_name";
    public static final String ARCHIVE_NAME = "archive_name";
    public static final String SAVE_PATH = "destination_path";

    public static final String CURRENT_BYTES = "current_bytes";
    public static final String TOTAL_BYTES = "total_bytes";

    public static final String STATUS = "status";
    public static final String START_TIME = "start_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String COMPLETED_TIME = "completed_time";

    public static final String VERSION_CODE = "version_code";
    public static final String VERSION_NAME = "version_name";
    public static final String EXT = "ext";

    /**
     * The %s is replaced by TABLE_NAME. Because of if not exists, running the statement on a
     * database that already has the table changes nothing and raises no error. Unlike the
     * resources and downloads tables, game_id is declared int here and update_time is part of the
     * schema.
     */
    public static final String CREATE_TABLE_SQL = String.format(""
                    + "create table if not exists %s (" + URL + " text primary key," + GAME_ID + " int,"
                    + ARCHIVE_ID + " int,"
                    + ICON_URL + " text,"
                    + PACKAGE_NAME + " text,"
                    + ARCHIVE_NAME + " text,"
                    + SAVE_PATH + " text,"
                    + CURRENT_BYTES + " bigint,"
                    + TOTAL_BYTES + " bigint," + STATUS + " integer,"
                    + START_TIME + " bigint," + COMPLETED_TIME + " bigint," + UPDATE_TIME + " bigint,"
                    + VERSION_CODE + " integer,"
                    + VERSION_NAME + " text,"
                    + EXT + " text"
                    + ")",
            TABLE_NAME);
}
