/*
 * Names the search history table and its three columns, and holds its create statement.
 */
package app.db.tables;

import android.net.Uri;

/**
 * <p>
 * Description:搜索历史表
 */
public class SearchHistoryTable {
    public static final String TABLE_NAME = "search_historys";

    public static Uri CONTENT_URI = null;

    public static final String CONTENT = "content";
    public static final String TIME = "time";
    public static final String SEARCH_TYPE = "search_type";

    /**
     * content is the primary key, so the table holds at most one row per distinct search text,
     * whatever its search_type.
     */
    public static final String CREATE_TABLE_SQL = String.format(""
                    + "create table if not exists %s (" + CONTENT + " text primary key," + TIME + " bigint,"
                    + SEARCH_TYPE + " text"
                    + ")",
            TABLE_NAME);

}
