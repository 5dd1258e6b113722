/*
 * Describes one ad slot parsed from JSON and turns a tap on it into page navigation. objectType
 * picks the destination, and objectId, id or objectValue supplies the key. checkAdItemAction maps
 * each known type to a SchemeNavigator page name. getBanner falls back between the two image
 * fields, and getGameAndTagInfoBean lazily wraps gameInfo, with versionInfo attached, into a
 * cached GameInfoAndTagBean. Drawable fields carry loaded images and are kept out of JSON output.
 */
package cn.jaldenex.bean.game.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.message.SchemeNavigator;
import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdItemBean extends BaseBean {

    /*** 跳转相关 start**/
    public static final String OBJECT_TYPE_GAME = "app";                        //游戏
    public static final String OBJECT_TYPE_TAG = "tag";                         //标签详情页
    public static final String OBJECT_TYPE_OUTER_LINK = "outer_link";           //外链
    public static final String OBJECT_TYPE_SPECIAL_TAG = "special_tag";         //专题榜单
    public static final String OBJECT_TYPE_VIDEO_CATEGORY = "video_category";   //视频专区
    public static final String OBJECT_TYPE_CATEGORY = "category";               //测试专区
    public static final String OBJECT_TYPE_PUBLISHER = "publisher";             //发行商
    public static final String OBJECT_TYPE_CHOICE = "selected_topic";           //小编推荐
    public static final String OBJECT_TYPE_INNER_LINK = "inner_link";     //内链
/*** 跳转相关 end**/

    public int adId = 0;
    public long createTime = 0;
    public long endTime = 0;
    public int id = 0;
    public int objectId = 0;
    public String objectType = "";
    public String title = "";
    public String desc = "";
    public String objectValue = "";

    public String banner = "";          //横幅图
    public String picUrl = "";          //图标图

    public GameInfo gameInfo = null;
    public VersionInfo versionInfo = null;
    public int count = 0;           //测试游戏数量
    public int hasValue = 1;        //默认有价值

    public GameInfoAndTagBean mGameInfoAndTagBean = null;

    /**
     * Excluded from JSON output, so a loaded image is not serialized with the rest of the bean.
     */
    @JSONField(serialize = false)
    public Drawable bannerDrawable = null;

    @JSONField(serialize = false)
    public Drawable mCategoryDrawable;

    /**
     * Prefers banner and returns picUrl when banner is null or empty. For example, banner "" with
     * picUrl "x.png" gives "x.png".
     */
    public String getBanner() {
        if (TextUtils.isEmpty(banner)) {
            return picUrl;
        }
        return banner;
    }

    /**
     * Built on the first call and cached in mGameInfoAndTagBean, so later calls return the same
     * object even if gameInfo or versionInfo have since been replaced. Expects gameInfo to be
     * non-null, because versionInfo is copied onto it.
     */
    public GameInfoAndTagBean getGameAndTagInfoBean() {
        if (null == mGameInfoAndTagBean) {
            GameInfoAndTagBean bean = new GameInfoAndTagBean();
            bean.game = gameInfo;
            gameInfo.versionInfo = versionInfo;
            mGameInfoAndTagBean = bean;
        }
        return mGameInfoAndTagBean;
    }

    /**
     * Switches on objectType, so objectType must be non-null; its default is "". A type that
     * matches no case, such as "video_category", does nothing. Most cases pass objectId as the
     * page key and title as the page title.
     */
    public static void checkAdItemAction(Context context, AdItemBean adInfo) {
        switch (adInfo.objectType) {
            case AdItemBean.OBJECT_TYPE_GAME:
                SchemeNavigator.openPageSimple(context, "game_detail", String.valueOf(adInfo.objectId), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_TAG:
                SchemeNavigator.openPageSimple(context, "game_tag_detail", String.valueOf(adInfo.objectId), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_CATEGORY:
                // This case keys the page by the ad's own id rather than by objectId.
                SchemeNavigator.openPageSimple(context, "game_ad_category", String.valueOf(adInfo.id), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_PUBLISHER:
                SchemeNavigator.openPageSimple(context, "game_publisher", String.valueOf(adInfo.objectId), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_SPECIAL_TAG:
                SchemeNavigator.openPageSimple(context, "game_special_tag", String.valueOf(adInfo.objectId), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_CHOICE:
                // In this case objectValue holds JSON for a GameEditorRecommendBean, and that
                // bean's id becomes the page key.
                GameEditorRecommendBean editorRecommendBean = JsonUtils.getParser().fromJson(adInfo.objectValue, GameEditorRecommendBean.class);
                SchemeNavigator.openPageSimple(context, "editor_detail", String.valueOf(editorRecommendBean.id), adInfo.title, "");
                break;
            case AdItemBean.OBJECT_TYPE_OUTER_LINK:
                // Both link types pass objectValue twice: once as the page key and again as the
                // extra last argument of openPage.
                SchemeNavigator.openPage(context, "outer_link", String.valueOf(adInfo.objectValue), adInfo.title, "", adInfo.objectValue);
                break;
            case AdItemBean.OBJECT_TYPE_INNER_LINK:
                SchemeNavigator.openPage(context, "inner_link", String.valueOf(adInfo.objectValue), adInfo.title, "", adInfo.objectValue);
                break;
        }
    }
}
