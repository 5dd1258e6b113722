/*
 * Turns incoming view intents into in-app navigation, keyed on the URI path, and then closes
 * itself. onCreate and onNewIntent both pass their intent to handleIntent. handleIntent switches
 * on the path, reads query parameters, and calls navigator helpers. Many branches instead give a
 * fragment class and a Runnable to AmApplication.runOrBringToFront. The download and speed paths
 * start nothing right away: they fill pendingDownload, and onDestroy hands it to the download
 * handler once the activity has finished. UrlBuilder assembles sbapp URIs in the same path and
 * query format, and openUri fires any URI string as a new-task view intent.
 */
package cn.jaldenex.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.image.AppShareHelper;
import app.image.ChannelManager;
import app.message.ConfigManager;
import app.message.FileCacheManager;
import app.message.fragment.MsgPagerFragment;
import app.navigation.IntentNavigator;
import app.navigation.MainActivityNavigator;
import app.navigation.MiscNavigator;
import app.navigation.VideoNavigator;
import app.navigation.WebPageNavigator;
import app.common.listener.ClickDispatcher;
import app.ui.comment3.AmwayWallFragment;
import app.ui.game.editor.GameEditorRecommendFragment;
import app.game.reserve.ReservePagerFragment;
import app.home.binding.GameManagerPagerFragment;
import app.home.fragment.HomeVideoFragment;
import app.net.request.config.UrlConfig;
import app.download.speed.action.DownloadActionHandler;
import app.store.detail.StoreFragment;
import app.util.AppLogger;
import app.util.ToastUtils;

import cn.jaldenex.application.AmApplication;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.network.download.DownloadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Short-lived entry point: each non-null intent ends in finish(), so its lasting effect is only
 * the navigation it starts and, for download links, the download begun in onDestroy.
 */
public class SchemeActivity extends BaseActivity {
    public static final String PATH_GAME_TAG_DETAIL = "/game_tag_detail";         // 游戏标签详情
    /**
     * Read by many branches: tag and special-tag names, the APK name in the download branch, the
     * video-category game name, topic and publisher titles, and the inner-link title.
     */
    public static final String QUERY_NAME = "name";
    
    public static final String PATH_EDITOR_DETAIL = "/editor_detail";             // 编辑文章详情
    public static final String PATH_COMMENT_DETAIL = "/comment_detail";           // 评论详情
    /**
     * A game_type of 2 maps to mGameType 1 in the comment-detail branch, and any other number maps
     * to 0. is_reply counts as true only when it parses to 1.
     */
    public static final String QUERY_GAME_TYPE = "game_type";                             // 游戏类型
    public static final String QUERY_IS_GAME_REPLY = "is_game_reply";
    public static final String QUERY_IS_REPLY = "is_reply";
    
    public static final String PATH_EDITOR_LIST = "/editor_list";                 // 编辑列表
    public static final String PATH_STORE = "/store";                             // 商城
    public static final String PATH_STORE_DETAIL = "/store_detail";               // 商城详情
    
    public static final String PATH_AMWAY_WALL_LIST = "/amway_wall_list";         // 安利墙
    public static final String PATH_RANKING_LIST = "/ranking_list";               // 排行榜
    public static final String PATH_GIFT_DETAIL = "/gift_detail";                // 礼包详情
    public static final String PATH_INNER_LINK = "/inner_link";                   // 内链
    public static final String PATH_GAME_PUBLISHER = "/game_publisher";           // 游戏发行商
    
    public static final String PATH_VIDEO_HOME = "/video_home";                   // 视频首页
    public static final String PATH_VIDEO_ITEM = "/video_item";                   // 视频详情页
    /**
     * Used for web pages, video playback, and both link paths; the inner-link branch runs
     * Uri.decode over it a second time.
     */
    public static final String QUERY_URL = "url";
    
    public static final String QUERY_ICON = "icon";                               // 图标
    
    /**
     * Only a value that parses to exactly 1 turns the assist flag on; a missing or non-numeric
     * value leaves it off.
     */
    public static final String QUERY_IS_ASSIST_PLUG = "is_assist_plug";

    public static final String PATH_GAME_RESERVE = "/game_reserve";               // 游戏预约
    public static final String PATH_VIDEO_CATEGORY_LIST = "/video_category_list"; // 游戏相关视频列表
    /**
     * Kept as a String for the download bean but parsed to an int for the video category, where a
     * bad value aborts that branch.
     */
    public static final String QUERY_GAME_ID = "game_id";                         // 游戏ID

    
    public static final String PATH_GAME_AREA = "/game_area";
    public static final String PATH_MSG = "/msg";                                 // 消息
    public static final String PATH_DOWNLOAD = "/download";                       // 下载
    public static final String PATH_SPEED = "/speed";                             // 加速
    public static final String PATH_GAME_TIME_LOW = "/game_time_low";
    public static final String PATH_GAME_DETAIL = "/game_detail";                 // 游戏详情
    public static final String PATH_GAME_SPECIAL_TAG = "/game_special_tag";       // 游戏专题
    
    
   
    public static final String PATH_GAME_AD_CATEGORY = "/game_ad_category";       // 广告专题
    public static final String PATH_OUTER_LINK = "/outer_link";                   // 外链
    /**
     * Parsed as an int in the tag, gift, video, and comment branches, so a non-numeric id fails
     * there; other branches pass it on as a String.
     */
    public static final String QUERY_ID = "id";

    public static final String PATH_APP_UPDATE = "/app_update";                   // App更新
    public static final String PATH_APP_DOWN = "/app_down";                       // APP下载
    public static final String QUERY_INDEX = "index";                             // 下标
    /**
     * Same text as the literal "code" key that the game-area branch reads.
     */
    public static final String QUERY_CODE = "code";


    /**
     * The keys from here down fill the DownloadFileBean in the download/speed branch; version_id
     * is used twice, once appended to the APK version URL and once parsed into ext.versionId.
     */
    public static final String QUERY_PACKAGE_NAME = "package_name";                        // 包名
    public static final String QUERY_REAL_PACKAGE_NAME = "real_package_name";              // 真实包名
    public static final String QUERY_VERSION_ID = "version_id";                            // 版本ID
    public static final String QUERY_VERSION_NAME = "version_name";                        // 版本名
    public static final String QUERY_VERSION_CODE = "version_code";                        // 版本号
    public static final String QUERY_VERSION_SIGN = "version_sign";                        // 版本签名
    public static final String QUERY_FILE_SIZE = "file_size";                              // 文件大小
    public static final String QUERY_FILE_TYPE = "file_type";                              // 文件类型
    /**
     * is_azq, is_boost, and need_google go through Boolean.valueOf, so only "true" (any case) sets
     * them; the bean stores them as 2/0 or 1/0 rather than as booleans.
     */
    public static final String QUERY_IS_AZQ = "is_azq";
    public static final String QUERY_IS_BOOST = "is_boost";
    public static final String QUERY_IS_FAKE_SPEED = "is_fake_speed";
    /**
     * Parsed with Integer.valueOf, so a link without speed_tip_flag throws and drops the whole
     * download bean.
     */
    public static final String QUERY_SPEED_TIP_FLG = "speed_tip_flag";
    public static final String QUERY_SPEED_TIP = "speed_tip";
    public static final String QUERY_NEED_GOOGLE = "need_google";
    
    /**
     * Written only by the download/speed branch after every field has parsed, and read in
     * onDestroy; a later intent that fails to parse leaves an earlier value in place.
     */
    public DownloadFileBean pendingDownload;
    
    /**
     * A null intent returns without calling finish(); every other intent reaches finish() whether
     * its branch navigated, threw, or the URI was missing, because the outer catch absorbs any
     * exception.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Runs for every non-null intent, before the URI is inspected.
        ChannelManager.loadChannels();
        try {
            Uri data = intent.getData();
            AppLogger.logInfo("intent=" + intent);
            if (data != null && !TextUtils.isEmpty(data.toString())) {
                AppLogger.logError("SchemeActivity uri=", data.toString());
                // If the URI has no path, getPath() returns null, and switching on a null String
                // throws NullPointerException; the outer catch takes it, and the activity just
                // finishes.
                switch (data.getPath()) {
                    case PATH_GAME_TIME_LOW:
                        String url = data.getQueryParameter(QUERY_URL);
                        if (!TextUtils.isEmpty(url)){
                            AppLogger.logVerbose("hhhhh","url ="+url);
                            // The URL is passed with an empty second argument and fixed flag
                            // values; nothing happens when the url parameter is missing or empty.
                            WebPageNavigator.openWebPageWithFlags(activity,url,"",false,false,true);
                        }
                        break;
                    case PATH_GAME_DETAIL://游戏详情
                        String id  = data.getQueryParameter(QUERY_ID);
                        // Defaults to 0 so that a missing or unparsable parameter, caught just
                        // below, still lets the game page open with the flag off; for example,
                        // is_assist_plug=2 also gives false.
                        int isAssist = 0;
                        try {
                            isAssist = Integer.parseInt(data.getQueryParameter(QUERY_IS_ASSIST_PLUG));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        boolean idTrue = false;
                        if (isAssist == 1){
                            idTrue = true;
                        }
                        if (!TextUtils.isEmpty(id)){
                            // The same id is passed for two parameters, and the page opens only
                            // when id is non-empty.
                            IntentNavigator.openSpeedPage(this,idTrue,id,id,false,false);
                        }
                        break;
                    case PATH_GAME_SPECIAL_TAG://游戏专题
                        GameTagInfo specialTagInfo = new GameTagInfo();
                        // There is no local try here: a missing or non-numeric id throws to the
                        // outer catch, and no tag page opens.
                        specialTagInfo.id = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                        specialTagInfo.name = data.getQueryParameter(QUERY_NAME);
                        IntentNavigator.openTagEvent(activity,specialTagInfo,"");
                        break;
                    case PATH_DOWNLOAD:
                    case PATH_SPEED:
                        try {
                            // Any failing Integer, Long, or name check in this block jumps to the
                            // local catch before pendingDownload is assigned, so a malformed link
                            // queues no download.
                            int type = Integer.valueOf(data.getQueryParameter(QUERY_FILE_TYPE));
                            DownloadFileBean bean = new DownloadFileBean();
                            bean.gameId = data.getQueryParameter(QUERY_GAME_ID);
                            // version_id is appended as raw text; for example, version_id=123
                            // yields the base APK URL followed by 123.
                            bean.url = UrlConfig.getApkVersionUrl() + data.getQueryParameter(QUERY_VERSION_ID);
                            bean.iconUrl = data.getQueryParameter(QUERY_ICON);
                            bean.pkgName = data.getQueryParameter(QUERY_PACKAGE_NAME);
                            bean.apkName = data.getQueryParameter(QUERY_NAME);
                            bean.versionCode = Integer.valueOf(data.getQueryParameter(QUERY_VERSION_CODE));
                            bean.versionName = data.getQueryParameter(QUERY_VERSION_NAME);
                            // Both names must be a single path component before they are joined
                            // into the save path; a null name passes, because isPlainFileName
                            // treats null as acceptable.
                            if (!isPlainFileName(bean.pkgName) || !isPlainFileName(bean.versionName)) {
                                throw new IllegalArgumentException("invalid package or version name");
                            }
                            bean.savePath = FileCacheManager.getInstance().getApkOrCapkFilePath(bean.pkgName, bean.versionName, type);
                            // File.length() is 0 for a file that does not exist, so an earlier
                            // partial file at the same path counts as bytes already downloaded.
                            bean.currentBytes = new File(bean.savePath).length();
                            bean.totalBytes = Long.valueOf(data.getQueryParameter(QUERY_FILE_SIZE));

                            bean.ext.versionId = Integer.valueOf(data.getQueryParameter(QUERY_VERSION_ID));
                            bean.ext.signature = data.getQueryParameter(QUERY_VERSION_SIGN);
                            bean.ext.realPackageName = data.getQueryParameter(QUERY_REAL_PACKAGE_NAME);
                            // Stored as 2 when the flag is "true" and as 0 otherwise; onDestroy
                            // tests isBoosterGame against the same value 2.
                            bean.ext.isAzq = Boolean.valueOf(data.getQueryParameter(QUERY_IS_AZQ)) ? 2 : 0;
                            boolean isBoost = Boolean.valueOf(data.getQueryParameter(QUERY_IS_BOOST));
                            bean.ext.isBoosterGame = isBoost ? 2 : 0;
                            bean.ext.fileType = type;
                            bean.speedSpecialTip = data.getQueryParameter(QUERY_SPEED_TIP);
                            bean.speedSpecialTipFlag = Integer.valueOf(data.getQueryParameter(QUERY_SPEED_TIP_FLG));
                            bean.googleFrameFlag = Boolean.valueOf(data.getQueryParameter(QUERY_NEED_GOOGLE)) ? 1 : 0;
                            bean.isFakeSpeed = Boolean.valueOf(data.getQueryParameter(QUERY_IS_FAKE_SPEED));

                            // Only recorded here; the download itself starts in onDestroy, after
                            // the finish() at the end of this method.
                            pendingDownload = bean;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_MSG:
                        // The fragment class and the Runnable go to the application; the Runnable
                        // holds this path's navigation, and any exception from dispatch is caught
                        // inside it, not by the outer handler.
                        AmApplication.instance.runOrBringToFront(MsgPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Only onAlternate is overridden, so this dispatch opens the
                                    // native switch page when that callback fires.
                                    BoxApplication.instance.dispatch(new ClickDispatcher() {
                                        @Override
                                        public void onAlternate() {
                                            WebPageNavigator.openNativeSwitchPage(activity);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case PATH_GAME_AREA:
                        try {
                            // Reads literal keys that equal QUERY_CODE and QUERY_NAME; null values
                            // go straight to the navigator.
                            String code = data.getQueryParameter("code");
                            String name = data.getQueryParameter("name");
                            IntentNavigator.openCodePage(activity,code,name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_VIDEO_ITEM:
                        try {
                            String videoUrl = data.getQueryParameter(QUERY_URL);
                            // Defaults to 0, so the video still plays when the id is missing or
                            // not a number.
                            int activityid = 0;
                            try {
                                activityid = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                            }catch (Exception e1){
                                e1.printStackTrace();
                            }
                            VideoNavigator.playVideoUrl(activity, videoUrl,activityid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_RANKING_LIST://排行榜
                        // A missing or bad index falls back to 0, which selects the first main
                        // tab.
                        int index = 0;
                        try {
                            index = Integer.parseInt(data.getQueryParameter(QUERY_INDEX));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        MainActivityNavigator.openMainTab(activity,index);
                        break;
                    case PATH_GIFT_DETAIL:
                        // There is no local try, so a missing id throws to the outer catch and no
                        // page opens.
                        int giftId = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                        MiscNavigator.openPageWithId(activity,giftId);
                        break;
                    case PATH_VIDEO_CATEGORY_LIST:
                        try {
                            // Both id and game_id must parse as ints, or the local catch skips
                            // opening the category.
                            VideoCategoryInfoBean bean = new VideoCategoryInfoBean();
                            bean.id = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                            bean.gameId = Integer.parseInt(data.getQueryParameter(QUERY_GAME_ID));
                            bean.gameIcon = data.getQueryParameter(QUERY_ICON);
                            bean.gameName = data.getQueryParameter(QUERY_NAME);
                            VideoNavigator.openCategoryVideo(activity,bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_VIDEO_HOME://视频首页
                        AmApplication.instance.runOrBringToFront(HomeVideoFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                VideoNavigator.openThrowPage(activity);
                            }
                        });
                        break;
                    case PATH_STORE://商城
                        AmApplication.instance.runOrBringToFront(StoreFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                MiscNavigator.openTaskListPage(activity);
                            }
                        });
                        break;
                    case PATH_AMWAY_WALL_LIST://安利墙
                        AmApplication.instance.runOrBringToFront(AmwayWallFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                IntentNavigator.openFeedbackPage(activity);
                            }
                        });
                        break;
                    case PATH_STORE_DETAIL://商城详情
                        try {
                            String goodId = data.getQueryParameter(QUERY_ID);
                            MiscNavigator.openGoodsPage(activity,goodId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_GAME_AD_CATEGORY://广告专题
                        try {
                            String webId  = data.getQueryParameter(QUERY_ID);
                            String name = data.getQueryParameter(QUERY_NAME);
                            IntentNavigator.openTopicPage(activity,webId,name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_GAME_PUBLISHER://游戏发行商
                        try {
                            String eventId  = data.getQueryParameter(QUERY_ID);
                            String eventname = data.getQueryParameter(QUERY_NAME);
                            IntentNavigator.openEventPage(activity,eventId,eventname,"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_OUTER_LINK://外链
                        try {
                            String outerlinkurl  = data.getQueryParameter(QUERY_URL);
                            if (!TextUtils.isEmpty(outerlinkurl)){
                                AppShareHelper.getInstance().openInBrowser(outerlinkurl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_INNER_LINK://内链
                        try {
                            String innerlinkurl  = Uri.decode(data.getQueryParameter(QUERY_URL));
                            String innerLinkname = data.getQueryParameter(QUERY_NAME);
                            if (! TextUtils.isEmpty(innerlinkurl)){
                                WebPageNavigator.openUrl(activity,innerlinkurl,innerLinkname);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATH_APP_UPDATE://App更新
                        // The update and download paths bring the same fragment forward but run
                        // different navigator calls.
                        AmApplication.instance.runOrBringToFront(GameManagerPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                WebPageNavigator.openGameManagerStart(activity);
                            }
                        });
                        break;
                    case PATH_APP_DOWN://app下载
                        AmApplication.instance.runOrBringToFront(GameManagerPagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                WebPageNavigator.openGameManagerDefault(activity);
                            }
                        });
                        break;
                    case PATH_GAME_RESERVE://预约
                        AmApplication.instance.runOrBringToFront(ReservePagerFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                IntentNavigator.openWorkshop(activity);
                            }
                        });
                        break;
                    case PATH_GAME_TAG_DETAIL://游戏标签详情
                        GameTagInfo tagInfo = new GameTagInfo();
                        tagInfo.id = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                        tagInfo.name = data.getQueryParameter(QUERY_NAME);
                        IntentNavigator.openTagInfoWithFlag(activity,tagInfo,false);
                        break;
                    case PATH_COMMENT_DETAIL://评论详情
                        int commentId = Integer.parseInt(data.getQueryParameter(QUERY_ID));
                        // All four parameters must parse as ints, or the outer catch drops the
                        // link before any bean is built.
                        boolean reply = Integer.parseInt(data.getQueryParameter(QUERY_IS_REPLY)) == 1;
                        int isGameReply = Integer.parseInt(data.getQueryParameter(QUERY_IS_GAME_REPLY));
                        int gametype = Integer.parseInt(data.getQueryParameter(QUERY_GAME_TYPE));
                        CommentItemBean commentItemBean = new CommentItemBean();
                        commentItemBean.comment.id = commentId;
                        GameInfo gameInfo = new GameInfo();
                        // game_type=2 gives mGameType 1, and for example game_type=1 gives 0.
                        gameInfo.mGameType = gametype == 2 ? 1 : 0;
                        // For game type 1 with fake speed turned off in config, only a short toast
                        // shows; break skips the detail page, and finish() still runs.
                        if (gameInfo.mGameType == 1 && !ConfigManager.getInstance().isFakeSpeedOn()){
                            ToastUtils.getInstance().showShortImmediate("该游戏已下架");
                            break;
                        }
                        IntentNavigator.openCommentDetail(this,commentItemBean,gameInfo,reply,isGameReply);
                        break;
                    case PATH_EDITOR_DETAIL://编辑文章详情
                        String artId = data.getQueryParameter(QUERY_ID);
                        IntentNavigator.openArticleDetail(activity,artId);
                        break;
                    case PATH_EDITOR_LIST://编辑列表
                        AmApplication.instance.runOrBringToFront(GameEditorRecommendFragment.class, new Runnable() {
                            @Override
                            public void run() {
                                IntentNavigator.openMyCollection(activity);
                            }
                        });
                        break;
                    default:
                        // Any unrecognised path starts InitActivity.
                        startActivity(new Intent(this, InitActivity.class));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
    
    /**
     * Accepts a name only if File.getName() returns it unchanged, so "a/b" (getName gives "b")
     * fails and "app.v1" passes. "." and ".." are rejected explicitly because getName leaves them
     * as they are. Null returns true.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null) {
            return true;
        }
        return name.equals(new File(name).getName()) && !".".equals(name) && !"..".equals(name);
    }
    
    /**
     * Any string is parsed and sent as ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is needed because the
     * start goes through the application context, not an activity.
     */
    public static void openUri(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BoxApplication.instance.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }
    
    @Override
    public void onDestroy() {
        // Runs after finish(). The pending download starts only when BoxApplication reports a
        // current activity; otherwise it is dropped.
        super.onDestroy();
        // 页面关闭后开始 scheme 传入的下载
        if (pendingDownload != null && BoxApplication.instance.getActivity() != null) {
            // Recomputes the boost flag from ext, using the 2/0 encoding set in the download
            // branch; a null ext counts as not boosted.
            boolean isBoost = pendingDownload.ext != null && pendingDownload.ext.isBoosterGame == 2;
            DownloadActionHandler.getInstance().startDownloadClick(this, pendingDownload, "", "", isBoost, 0);
        }
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    
    public static class UrlBuilder {
        public String path;
        public List<String> params = new ArrayList<>();
        
        public UrlBuilder(String path) {
            this.path = path;
        }
        
        public String build() {
            return "sbapp://" + path + "?" + TextUtils.join("&", params);
        }
        
        public UrlBuilder addParam(String key, Object value) {
            // Formats with %s, so a null value becomes the text "null", and a value containing &
            // or = splits into extra parameters when parsed.
            params.add(String.format("%s=%s", key, value));
            return this;
        }
    }
}
