/*
 * Turns a page type string plus an id, title, game id and url into navigation. Each known type
 * either opens an in-app route through a SchemeActivity URI or calls an IntentNavigator,
 * MiscNavigator, VideoNavigator, WebPageNavigator or AppShareHelper entry point. openPlateItem and
 * openHomeTitle map two bean types onto openPage arguments, and openPageSimple is the variant
 * without a url. Type strings that match no constant fall through the switch and open nothing.
 */
package app.message;

import android.content.Context;
import android.text.TextUtils;

import app.image.AppShareHelper;
import app.navigation.IntentNavigator;
import app.navigation.MiscNavigator;
import app.navigation.VideoNavigator;
import app.navigation.WebPageNavigator;
import app.util.AppLogger;

import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.game.comment.CommentBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeTitleBean;

public class SchemeNavigator {

    /**
     * The switch in openPage matches these values case-sensitively. Each value must stay distinct,
     * because two equal constant case labels would not compile.
     */
    public static final String AMWAY_WALL_LIST = "amway_wall_list";
    public static final String APP_DOWN = "app_down";
    public static final String APP_UPDATE = "app_update";
    public static final String CATEGORY_LIST = "category_list";
    public static final String SPECIAL_CATEGORY_LIST = "specialCategory_list";
    public static final String COMMENT_DETAIL = "comment_detail";
    public static final String EDITOR_DETAIL = "editor_detail";
    public static final String EDITOR_LIST = "editor_list";
    public static final String GAME_AD_CATEGORY = "game_ad_category";
    public static final String GAME_AREA = "game_area";
    public static final String GAME_DETAIL = "game_detail";
    public static final String GAME_PUBLISHER = "game_publisher";
    public static final String GAME_RESERVE = "game_reserve";
    public static final String GAME_SPECIAL_TAG = "game_special_tag";
    public static final String GAME_TAG_DETAIL = "game_tag_detail";
    public static final String GIFT_DETAIL = "gift_detail";
    public static final String INNER_LINK = "inner_link";
    public static final String OUTER_LINK = "outer_link";
    public static final String STORE = "store";
    public static final String STORE_DETAIL = "store_detail";
    /**
     * Unlike the other values this one is upper case, so it only matches an exactly upper-case
     * type string.
     */
    public static final String GAME_SPEED_DETAIL = "GAME_SPEED_DETAIL";
    public static final String VIDEO_CATEGORY_LIST = "video_category_list";
    public static final String VIDEO_HOME = "video_home";
    public static final String VIDEO_ITEM = "video_item";
    public static final String RANKING_LIST = "ranking_list";

    public static void openPageSimple(Context context, String type, String id, String title, String gameId) {
        // Passing an empty url means OUTER_LINK and INNER_LINK do nothing when reached through
        // this entry point.
        openPage(context, type, id, title, gameId, "");
    }

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException. id,
     * title, gameId and url may be empty, and each case decides for itself which of them it needs.
     */
    public static void openPage(Context context, String type, String id, String title, String gameId, String url) {
        // An empty id falls back to gameId. For example, id "" with gameId "42" opens GAME_DETAIL
        // for 42.
        if (TextUtils.isEmpty(id)) {
            id = gameId;
        }
        // Cases that need a numeric id parse it inside try/catch, so a non-numeric id such as
        // "abc" only prints a stack trace and opens nothing. Cases with an emptiness check return
        // before any navigation.
        switch (type) {
            case AMWAY_WALL_LIST:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/amway_wall_list").build());
                break;
            case APP_DOWN:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/app_down").build());
                break;
            case APP_UPDATE:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/app_update").build());
                break;
            case CATEGORY_LIST:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                try {
                    // The title and the parsed id fill a GameTagInfo for openTagEvent, the same
                    // route GAME_SPECIAL_TAG takes.
                    GameTagInfo userTagInfo = new GameTagInfo();
                    userTagInfo.name = title;
                    userTagInfo.id = Integer.parseInt(id);
                    IntentNavigator.openTagEvent(context, userTagInfo, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case COMMENT_DETAIL:
                try {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // Only the nested comment id is set, and the rest of the bean keeps its
                    // defaults.
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.comment = new CommentBean();
                    commentItemBean.comment.id = Integer.parseInt(id);
                    IntentNavigator.openCommentDetail(context, commentItemBean, null, false, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case EDITOR_DETAIL:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The id is forwarded unparsed as the "id" query parameter, so any non-empty value
                // reaches the route.
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/editor_detail").addParam("id", id).build());
                break;
            case EDITOR_LIST:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/editor_list").build());
                break;
            case GAME_AD_CATEGORY:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The id and title are passed as given, without numeric parsing.
                IntentNavigator.openTopicPage(context, id, title);
                break;
            case GAME_AREA:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                try {
                    IntentNavigator.openCodePage(context, id, title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GAME_DETAIL:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                try {
                    SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/game_detail").addParam("id", id).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GAME_TAG_DETAIL:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                try {
                    GameTagInfo gameTagInfo = new GameTagInfo();
                    // Same tag bean as CATEGORY_LIST, but it is opened through openTagInfoWithFlag
                    // instead of openTagEvent.
                    gameTagInfo.id = Integer.parseInt(id);
                    gameTagInfo.name = title;
                    IntentNavigator.openTagInfoWithFlag(context, gameTagInfo, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GAME_PUBLISHER:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The publisher id goes through as a string, with the title and an empty final
                // argument.
                IntentNavigator.openEventPage(context, id, title, "");
                break;
            case GAME_RESERVE:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/game_reserve").build());
                break;
            case GAME_SPECIAL_TAG:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                try {
                    GameTagInfo gameTagInfo = new GameTagInfo();
                    gameTagInfo.id = Integer.parseInt(id);
                    gameTagInfo.name = title;
                    IntentNavigator.openTagEvent(context, gameTagInfo, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STORE:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/store").build());
                break;
            case STORE_DETAIL:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The goods page receives the id as a string, without parsing.
                MiscNavigator.openGoodsPage(context, id);
                break;
            case GIFT_DETAIL:
                try {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // The id must parse as an int. A non-numeric value is caught and opens
                    // nothing.
                    MiscNavigator.openPageWithId(context, Integer.parseInt(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GAME_SPEED_DETAIL:
                AppLogger.logDebugTag("SchemeUtils TYPE_GAME_SPEED_DETAIL");
                // Here the id is used as a package name rather than a number. There is no
                // emptiness check, so the bean is built and opened even when both id and gameId
                // are empty.
                GameSpeedCCBean gameSpeedCCBean = new GameSpeedCCBean();
                gameSpeedCCBean.packageName = id;
                gameSpeedCCBean.name = title;
                gameSpeedCCBean.gameId = gameId;
                IntentNavigator.openSpeedDetail(context, gameSpeedCCBean, 0);
                break;
            // Link types ignore id entirely and do nothing when url is empty. OUTER_LINK hands the
            // url to the browser helper, and INNER_LINK opens it in-app with the title.
            case OUTER_LINK:
                if (!TextUtils.isEmpty(url)) {
                    AppShareHelper.getInstance().openInBrowser(url);
                }
                break;
            case INNER_LINK:
                if (!TextUtils.isEmpty(url)) {
                    WebPageNavigator.openUrl(context, url, title);
                }
                break;
            case VIDEO_CATEGORY_LIST:
                try {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    VideoNavigator.openVideoById(context, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case VIDEO_ITEM:
                try {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // The video is opened by its parsed numeric id, with an empty url string.
                    VideoNavigator.playVideoUrl(context, "", Integer.parseInt(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case VIDEO_HOME:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder("/video_home").build());
                break;
            case RANKING_LIST:
                SchemeActivity.openUri(new SchemeActivity.UrlBuilder(SchemeActivity.PATH_RANKING_LIST).build());
                break;
            case SPECIAL_CATEGORY_LIST:
                // There is no emptiness check here. An empty id makes parseInt throw
                // NumberFormatException, which the catch absorbs, so nothing opens.
                try {
                    GameTagInfo tagInfo = new GameTagInfo();
                    tagInfo.id = Integer.parseInt(id);
                    tagInfo.name = title;
                    IntentNavigator.openTagGames(context, tagInfo, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static void openPlateItem(Context context, CustomPlateItemBean itemBean) {
        // objectId is converted to its string form and passed as gameId, so it becomes the id
        // whenever moduleVar is empty. link supplies the url used by the link types.
        openPage(context, itemBean.moduleType, itemBean.moduleVar, itemBean.title, String.valueOf(itemBean.objectId), itemBean.link);
    }

    public static void openHomeTitle(Context context, HomeTitleBean titleBean) {
        // Same mapping as openPlateItem, except that titleApp is used as the title.
        openPage(context, titleBean.moduleType, titleBean.moduleVar, titleBean.titleApp, String.valueOf(titleBean.objectId), titleBean.link);
    }
}
