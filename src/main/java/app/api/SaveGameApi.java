/*
 * Holds relative endpoint paths for cloud game saves: config, my games, recommendations, backup
 * records, feedback, and saving and deleting records. Comment endpoints sit in the nested
 * SaveCommentApi class.
 */
package app.api;

public class SaveGameApi {

    // 获取规则信息
    public static final String CONFIG = "save/game/getConfig";

    // 获取云存档我的游戏
    public static final String MY_SAVE_GAME = "save/game/getMySaveGame";

    // 存档游戏推荐
    public static final String RECOMMEND_GAME = "save/game/getRecommendGame";

    // 云存档我的备份记录
    public static final String USER_RECORD = "save/game/getUserRecord";

    /**
     * Endpoint under the save/game hoping sub-path.
     */
    public static final String HOPING = "save/game/hoping";

    // 修改记录名称
    public static final String MODIFY_RECORD_NAME = "save/game/modifyRecordName";

    // 反馈类型
    public static final String FEEDBACK_TYPES = "save/game/getFeedbackTypes";

    // 反馈
    public static final String FEEDBACK = "save/game/feedback";

    // 云存档记录推荐
    public static final String RECOMMEND_RECORD = "save/game/getRecommendRecord";

    // 保存云端存档
    public static final String SAVE_RECORD = "save/game/saveGameRecord";

    // 删除存档
    public static final String DELETE_RECORD = "save/game/deleteRecord";

    /**
     * Paths under save/comment for comments on saves, alongside the save/game paths of the outer
     * class.
     */
    public static final class SaveCommentApi {

        // 保存点赞
        public static final String SAVE_PRAISE_RECORD = "save/comment/praiseRecord";

        // 保存回复
        public static final String SAVE_COMMENT_REPLY = "save/comment/reply";

        // 保存评论
        public static final String SAVE_COMMENT = "save/comment/comment";

        /**
         * List, reply-list and single-comment fetch paths for save comments.
         */
        public static final String SAVE_COMMENT_LIST = "save/comment/commentList";

        public static final String SAVE_REPLY_LIST = "save/comment/replyList";

        public static final String SAVE_GET_COMMENT = "save/comment/getComment";
    }
}
