/*
 * A game detail model that extends the tag-bearing game info with detail text, articles, comments,
 * pictures, regions, publisher and tab settings. The nested DetailBean keeps pictures and tool
 * tags as raw strings and parses them on each getter call. buildGameDetailBean makes a switch-type
 * detail from a SwitchSpeedItemBean by setting the inherited game type to 1, which isSwitchGame
 * checks, and by copying its topics, regions, pictures and game info.
 */
package cn.jaldenex.bean.game;

import android.text.TextUtils;

import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean extends GameInfoAndTagBean {

    /**
     * This is an integer flag: isHasSave treats only 1 as saved, so 0 or any other value reads as
     * not saved.
     */
    public int hasSave = 0;

    public int hopingCount = 0;
    public List<GameContactBean> contactInfoList;

    public DetailBean detail;

    public GameDetailTopic evaluationArticle;

    public List<GameDetailTopic> topArticleList;

    public List<CommentItemBean> commentDtos;

    //自己的评论
    @JSONField(serialize = false)
    public CommentItemBean mUserCommentBean;

    //是否请求过自己的评论
    public boolean mUserCommentRequest;

    public String defaultPrivacyPolicyUrl;
    public String defaultPermissionDescUrl;

    public BlwConfigBean blwIdentContentConfig;
    public AssistPlugItemBean baseInfo;

    public SwitchSpeedItemBean mSwitchSpeedItemBean;

    public GameDetailTabBean tabs;

    public GameDetailTopic topArticle;
    public List<GamePictureBean> pictures;

    public int videoCategoryId = 0;

    public boolean isHasSave() {
        return hasSave == 1;
    }

    public GamePublisherBean publisher;
    public List<RegionInfo> regions;

    /**
     * Console (switch) games are built with game type 1.
     */
    public boolean isSwitchGame() {
        return mGameType == 1;
    }

    public static class DetailBean {

        public int id;
        public String coverImage;

        public String pics;
        /**
         * The JSON text is parsed again on every call into a new list, and when there is no text
         * an empty list is returned rather than null.
         */
        public List<GamePictureBean> getPics() {
            if (pics != null) {
                return JsonUtils.getInstance().parseList(pics, GamePictureBean.class);
            }
            return new ArrayList<>();
        }
        public String description;
        public String devRecommend;
        public int topArticleId;
        public String toolTags;
        /**
         * The text is split on commas without trimming, so "a,b" gives the two tags "a" and "b",
         * while "a, b" keeps the space in " b". Null or empty text gives an empty list, and
         * trailing commas add no tags.
         */
        public List<GameTagInfo> getToolTags() {
            List<GameTagInfo> tagInfoList = new ArrayList<>();
            if (!TextUtils.isEmpty(toolTags)) {
                String[] tags = toolTags.split(",");
                for (String tag : tags) {
                    GameTagInfo tagInfo = new GameTagInfo();
                    tagInfo.name = tag;
                    tagInfoList.add(tagInfo);
                }
            }
            return tagInfoList;
        }
        public String loginHelperTips;
        public int auxiliaryToolId;
        public long createTime;
    }

    /**
     * A null argument returns a bare bean with field defaults and no tabs. Otherwise both tab
     * values are set to 0, and the source item is kept as mSwitchSpeedItemBean.
     */
    public static GameDetailBean buildGameDetailBean(SwitchSpeedItemBean switchSpeedItemBean) {
        GameDetailBean gameDetailBean = new GameDetailBean();
        if (switchSpeedItemBean == null) {
            return gameDetailBean;
        }
        gameDetailBean.mGameType = 1;
        GameDetailTabBean tabBean = new GameDetailTabBean();
        tabBean.details = 0;
        tabBean.comment = 0;
        gameDetailBean.tabs = tabBean;
        gameDetailBean.topArticleList = switchSpeedItemBean.getAppTopicList();
        gameDetailBean.regions = switchSpeedItemBean.getRegions();
        gameDetailBean.game = GameInfo.buildGameInfo(switchSpeedItemBean);
        gameDetailBean.pictures = switchSpeedItemBean.getPictureList();
        gameDetailBean.mSwitchSpeedItemBean = switchSpeedItemBean;
        return gameDetailBean;
    }
}
