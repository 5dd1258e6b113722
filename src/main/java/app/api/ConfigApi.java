/*
 * Collects relative endpoint paths for app configuration, startup reporting, messages, upload
 * tokens, ads and the share-code check. Every member is a public String constant, and none of them
 * hold logic.
 */
package app.api;

public class ConfigApi {

    // 基础配置
    public static final String BASE_CONFIG = "config/getBaseConfig";

    // 获取开屏广告
    public static final String OPEN_SCREEN_CONF = "config/getOpenScreenConf";

    // 启动操作上报
    public static final String OPEN_APP_START = "openApp/startOperate";

    // 下载配置
    public static final String DOWNLOAD_GAME_CONFIG = "config/getDownloadGameConfig";
    // 游戏更新消息
    public static final String MESSAGE = "msg/getMessage";
    // 获取多七牛图片服务器上传的回调Token
    public static final String UPLOAD_IMAGE_TOKENS = "upload/getManyUploadImageTokensByQiNiu";
    // 获取多七牛文件服务器上传的回调Token
    public static final String UPLOAD_FILE_TOKENS = "upload/getManyUploadFileTokensByQiNiu";
    // QQ群展示
    public static final String QQ_GROUP_INDEX = "qqgroup/index";

    /**
     * A message endpoint that takes a type filter, separate from the unfiltered MESSAGE path
     * above.
     */
    public static final String MESSAGE_BY_TYPE = "msg/getMessageByType";

    // 获取视频上传Token
    public static final String UPLOAD_VIDEO_TOKEN = "upload/getUploadVideoToken";

    /**
     * Path for the latest release version of the app itself. It is separate from GameApi's
     * per-package version lookup.
     */
    public static final String LATEST_VERSION = "content/release/getLastestVersion";

    /**
     * Configuration endpoints for game download distribution, age groups and real-name
     * authentication.
     */
    public static final String DISTRIBUTE_CONFIG = "game/download/distribute/getConfig";

    public static final String AGE_GROUP_CONFIG = "ageGroup/config/getConfig";

    public static final String REAL_NAME_AUTH_CONFIG = "realNameAuth/config/getConfig";

    // 广告
    public static final String AD_PAGE_BY_CODE = "content/ad/getPageByCode";

    // 检测邀请码
    public static final String SHARE_CODE_CHECK = "score/checkShareCode";
}
