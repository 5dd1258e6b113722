/*
 * Names the resources table that DownloadDao reads and writes, and holds its create statement.
 * Rows are keyed by download_url, so under this schema DownloadDao's lookups and deletes by URL
 * touch at most one row. Compared with the downloads table, it adds resource_id and
 * unzip_destination_path.
 */
package app.db.tables;

import android.net.Uri;

/**
 * <p>
 * Description:资源文件表
 */
public class ResourcesTable {

    public static final String TABLE_NAME = "resources";

    /**
     * This field is null until assigned. Every DownloadDao method reads it at call time, so it
     * must be set first.
     */
    public static Uri CONTENT_URI = null;

    public static final String GAME_ID = "game_id";
    public static final String URL = "download_url";
    public static final String ICON_URL = "icon_url";
    public static final String PACKAGE_NAME = "package_name";
    public static final String RESOURCE_NAME = "resource_name";
    public static final String RESOURCE_ID = "resource_id";
    public static final String UNZIP_PATH = "unzip_destination_path";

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
     * The statement is built once when the class loads, with %s set to TABLE_NAME. Because of if
     * not exists, running it again is harmless.
     */
    public static final String CREATE_TABLE_SQL = String.format(""
                    + "create table if not exists %s (" + URL + " text primary key," + GAME_ID + " text,"
                    + RESOURCE_ID + " text,"
                    + ICON_URL + " text,"
                    + PACKAGE_NAME + " text,"
                    + RESOURCE_NAME + " text,"
                    + UNZIP_PATH + " text,"
                    + SAVE_PATH + " text,"
                    + CURRENT_BYTES + " bigint,"
                    + TOTAL_BYTES + " bigint," + STATUS + " integer,"
                    + START_TIME + " bigint," + COMPLETED_TIME + " bigint,"
                    + VERSION_CODE + " integer," + VERSION_NAME + " text,"
                    + EXT + " text"
                    + ")",
            TABLE_NAME);
}
