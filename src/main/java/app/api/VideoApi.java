/*
 * Lists relative endpoint paths for video listing, praise, info, deletion, submission, categories,
 * attention lists and today's reward points.
 */
package app.api;

public class VideoApi {

    //查找视频列表
    public static final String VIDEO_PAGE = "content/video/fing_page";

    //视频点赞
    public static final String VIDEO_CLICK = "content/video/click";

    //查找视频信息
    public static final String VIDEO_INFO = "content/video/find_video_info";

    // 删除视频
    public static final String DELETE_VIDEO = "content/video/delete_video";
    // 根据视频分类id查找游戏详情
    public static final String GAME_INFO_BY_VIDEO_CATEGORY = "content/indexPage/getGameInfoDtoByVideoCatagoryId";

    // 提交视频
    public static final String SUBMIT_VIDEO = "content/video/submit_video";

    // 视频分类列表
    public static final String VIDEO_CATEGORY_LIST = "content/video/find_video_catagory_list";
    // 视频关注
    public static final String VIDEO_ATTENTION_LIST = "content/video/find_video_attention_list";

    // 今日奖励积分
    public static final String TODAY_REWARD_INTEGRAL = "content/video/today_reward_integral";
}
