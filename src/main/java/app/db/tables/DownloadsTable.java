/*
 * Names the downloads table and its columns, and holds its create statement. Rows are keyed by
 * download_url, and game_id is stored as text.
 */
package app.db.tables;

import android.net.Uri;

/**
 * <p>
 * Description:下载文件表
 */
public class DownloadsTable {

    public static final String TABLE_NAME = "downloads";

    /**
     * This field is not final and is null until assigned, so it must be set before the table is
     * reached through a resolver.
     */
    public static Uri CONTENT_URI = null;

    public static final String GAME_ID = "game_id";
    public static final String URL = "download_url";
    public static final String ICON_URL = "icon_url";
    public static final String PACKAGE_NAME = "package_name";
    public static final String APK_NAME = "apk_name";
    public static final String SAVE_PATH = "destination_path";

    public static final String CURRENT_BYTES = "current_bytes";
    public static final String TOTAL_BYTES = "total_bytes";

    public static final String STATUS = "status";
    public static final String START_TIME = "start_time";
    public static final String COMPLETED_TIME = "completed_time";

    public static final String VERSION_CODE = "version_code";
    public static final String VERSION_NAME = "version_name";
    public static final String EXT = "ext";

    /**
     * The column list is fixed here: adding a constant above adds no column unless it is also
     * added to this statement. Because of if not exists, repeated runs do not fail.
     */
    public static final String CREATE_TABLE_SQL = String.format(""
                    + "create table if not exists %s (" + URL + " text primary key," + GAME_ID + " text,"
                    + ICON_URL + " text,"
                    + PACKAGE_NAME + " text,"
                    + APK_NAME + " text,"
                    + SAVE_PATH + " text,"
                    + CURRENT_BYTES + " bigint,"
                    + TOTAL_BYTES + " bigint," + STATUS + " integer,"
                    + START_TIME + " bigint," + COMPLETED_TIME + " bigint,"
                    + VERSION_CODE + " integer," + VERSION_NAME + " text,"
                    + EXT + " text"
                    + ")",
            TABLE_NAME);
}
