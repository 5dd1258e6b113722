/*
 * Names the upload table that VideoUploadDao reads and writes, lists its columns, and holds the
 * statement that creates it. The id column is an autoincrementing integer key, which getMaxId
 * reads and insertUpload may supply. VideoUploadDao copies each of the other columns to and from a
 * matching VideoUploadItemBean field.
 */
package app.db.tables;

import android.net.Uri;

/**
 * <p>
 * Description:视频上传表
 */
public class VideoUploadTable {

    /**
     * The table name that replaces %s in the create statement.
     */
    public static final String TABLE_NAME = "upload";

    /**
     * This field is not final and starts as null, so it must be assigned before VideoUploadDao
     * queries, inserts, updates or deletes through it.
     */
    public static Uri CONTENT_URI = null;

    /**
     * 主键id
     */
    public static final String ID = "id";
    /**
     * 视频分类id
     */
    public static final String VIDEO_CATEGORY_ID = "video_category_id";
    /**
     * 视频封面path
     */
    public static final String VIDEO_COVER = "video_cover";
    /**
     * 视频封面网络path
     */
    public static final String VIDEO_NET_COVER = "video_net_cover";
    /**
     * 视频path
     */
    public static final String VIDEO_FILE = "video_file";
    /**
     * 视频网络path
     */
    public static final String VIDEO_NET_FILE = "video_net_file";
    /**
     * 内容
     */
    public static final String CONTENT = "content";
    /**
     * 时间
     */
    public static final String TIME = "time";
    /**
     * 水平垂直标记
     */
    public static final String HV_FLAG = "hv_flag";
    /**
     * 上传类型
     */
    public static final String TYPE = "type";
    /**
     * 上传状态
     */
    public static final String STATUS = "status";
    /**
     * 游戏id
     */
    public static final String GAME_ID = "game_id";
    /**
     * 游戏名称
     */
    public static final String GAME_NAME = "game_name";
    /**
     * 游戏图标
     */
    public static final String GAME_ICON = "game_icon";
    /**
     * 扩展字段
     */
    public static final String EXT = "ext";

    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";


    /**
     * 创建表语句
     */
    public static final String CREATE_TABLE_SQL = String.format(""
                    + "create table if not exists %s (" + ID + " integer primary key autoincrement,"
                    + VIDEO_CATEGORY_ID + " int,"
                    + VIDEO_COVER + " text,"
                    + VIDEO_NET_COVER + " text,"
                    + VIDEO_FILE + " text,"
                    + VIDEO_NET_FILE + " text,"
                    + CONTENT + " text,"
                    + TIME + " bigint,"
                    + HV_FLAG + " int,"
                    + TYPE + " int,"
                    + STATUS + " int,"
                    + GAME_ID + " int,"
                    + GAME_NAME + " text,"
                    + GAME_ICON + " text,"
                    + EXT + " ext,"
                    + USER_ID + " text"
                    + ")",
            TABLE_NAME);
}
