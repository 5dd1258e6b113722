/*
 * Handles notification taps and timed tasks sent as broadcasts, choosing the branch by comparing
 * the intent action case-insensitively. App updates either start downloads or store them as paused
 * tasks, depending on the network and the Wi-Fi-only setting. Push messages cancel their
 * notification, open a page chosen by content type and report the open to JPush. The other actions
 * open an app page or the free speed popup, and three branches read their payload from the
 * ACTION_DATA extra.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.speed.action.DownloadManager;
import app.image.AppShareHelper;
import app.emoji.SettingsHelper;
import app.navigation.WebPageNavigator;
import app.download.notify.SpeedNotificationManager;
import app.message.SchemeNavigator;
import app.pay.huawei.UserManager;
import app.view.ripple.JsonUtils;

import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.common.PushBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jpush.android.api.JPushInterface;

import app.util.NetworkUtils;

import java.util.ArrayList;

public class NoticeReceiver extends BroadcastReceiver {

    public static final String ACTION_NAME = "ACTION_NAME";
    public static final String ACTION_DATA = "ACTION_DATA";

    //游戏更新
    public static final String ACTION_APP_UPDATE = "ACTION_APP_UPDATE";
    //推送消息
    public static final String ACTION_PUSH_MSG = "ACTION_PUSH_MSG";
    //应用下载
    public static final String ACTION_DOWN = "ACTION_DOWN";
    //管理应用更新
    public static final String ACTION_MANAGER_UPDATE = "ACTION_MANAGER_UPDATE";
    //游戏加速点击
    public static final String ACTION_GAME_SPEED_DETAIL = "ACTION_GAME_SPEED_DETAIL";
    //免费加速定时任务
    public static final String ACTION_FREE_SPEED_TIME_TASK = "ACTION_FREE_SPEED_TIME_TASK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_APP_UPDATE.equalsIgnoreCase(action)) {
            SpeedNotificationManager.getInstance().cancelNotification(2);
            ArrayList<ApkInfoBean> arrayList = intent.getParcelableArrayListExtra(ACTION_DATA);
            // 仅 wifi 下载开启且当前为非 wifi 网络时，只保存为暂停的任务
            if (!NetworkUtils.getInstance().isNetworkConnected()
                    || NetworkUtils.getInstance().isWifiConnected()
                    || !SettingsHelper.getInstance().isDownByWifi()) {

                for (ApkInfoBean apkInfo : arrayList) {
                    // Each bean is built from the game info of the entry's tag bean and passed to
                    // downloadFile with an empty third argument.
                    DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(apkInfo.mTagBean.getGameInfo());
                    DownloadApplication.downloadFile(context, downloadFileBean, "");
                }
            } else {
                for (ApkInfoBean apkInfo : arrayList) {
                    DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(apkInfo.mTagBean.getGameInfo());
                    // The pause status is set before onDownloadPause and saveTask, so the stored task is
                    // recorded as paused.
                    downloadFileBean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                    DownloadManager.getInstance().onDownloadPause(downloadFileBean);
                    DownloadManager.getInstance().saveTask(downloadFileBean);
                }
            }
        } else if (ACTION_PUSH_MSG.equalsIgnoreCase(action)) {
            PushBean pushBean = intent.getParcelableExtra(ACTION_DATA);
            // Dismisses the notification named by the push before navigating. After all type
            // branches, the open is reported to JPush in every case, including types that open
            // nothing.
            SpeedNotificationManager.getInstance().cancelNotification(pushBean.noticeId);
            int pushNoticeType = pushBean.contentType;
            // Types 2, 5, 8, 21, 20, 24, 22 and 23 open pages whether or not the user is logged
            // in. The remaining types are handled only when the user is logged in, and otherwise
            // open nothing.
            if (2 == pushNoticeType
                    || 5 == pushNoticeType
                    || 8 == pushNoticeType) {
                // 游戏类型
                SchemeNavigator.openPageSimple(context, "game_detail", pushBean.objectId, pushBean.objectTitle, "");
            } else if (21 == pushNoticeType) {
                // objectTitle is passed as the address to openInBrowser.
                AppShareHelper.getInstance().openInBrowser(pushBean.objectTitle);

            } else if (20 == pushNoticeType) {
                // 内部链接
                SchemeActivity.UrlBuilder builder = new SchemeActivity.UrlBuilder("/inner_link");
                // objectTitle is URL-encoded so the link survives as a single query parameter
                // value; msgTitle becomes the page name.
                builder.addParam("url", Uri.encode(pushBean.objectTitle));
                builder.addParam("name", pushBean.msgTitle);
                SchemeActivity.openUri(builder.build());
            } else if (24 == pushNoticeType) {
                SchemeActivity.UrlBuilder builder = new SchemeActivity.UrlBuilder("/game_time_low");
                builder.addParam("url", Uri.encode(pushBean.objectTitle));
                SchemeActivity.openUri(builder.build());
            } else if (22 == pushNoticeType) {
                // 系统消息
                SchemeActivity.UrlBuilder builder = new SchemeActivity.UrlBuilder("/msg");
                SchemeActivity.openUri(builder.build());
            } else if (23 == pushNoticeType) {
                // objectId is passed both as the id and as the last argument.
                SchemeNavigator.openPageSimple(
                        context,
                        "editor_detail",
                        pushBean.objectId,
                        pushBean.objectTitle,
                        pushBean.objectId);
            } else if (UserManager.getInstance().isLogin()) {
                // Logged-in only. is_game_reply is 1 for type 1 and 0 for type 3, and is_reply is
                // always 1.
                if (3 == pushNoticeType || 1 == pushNoticeType) {
                    // 评论
                    SchemeActivity.UrlBuilder builder = new SchemeActivity.UrlBuilder("/comment_detail");
                    builder.addParam("id", pushBean.objectId);
                    builder.addParam("is_reply", 1);
                    builder.addParam("is_game_reply", 1 == pushBean.contentType ? 1 : 0);
                    builder.addParam("game_type", pushBean.gameType);
                    SchemeActivity.openUri(builder.build());
                }
                else if (6 == pushBean.contentType || 7 == pushBean.contentType) {
                    // 视频分类
                    String json = pushBean.objectTitle;
                    // objectTitle holds JSON for these types. The page opens only when the parsed
                    // id is positive, so an id of 0 does nothing.
                    VideoCategoryInfoBean videoCategoryInfo = JsonUtils.getInstance().fromJson(json, VideoCategoryInfoBean.class);
                    if (videoCategoryInfo.id > 0) {
                        SchemeActivity.UrlBuilder builder = new SchemeActivity.UrlBuilder("/video_category_list");
                        builder.addParam("id", videoCategoryInfo.id);
                        builder.addParam("icon", videoCategoryInfo.gameIcon);
                        builder.addParam("name", videoCategoryInfo.gameName);
                        builder.addParam("game_id", videoCategoryInfo.gameId);
                        SchemeActivity.openUri(builder.build());
                    }
                }
            }
            // 统计推送的点击
            JPushInterface.reportNotificationOpened(context, pushBean.pushMsgId);
        } else if (ACTION_DOWN.equalsIgnoreCase(action)) {
            // 应用下载
            SchemeNavigator.openPageSimple(context, "app_down", "", "", "");
        } else if (ACTION_MANAGER_UPDATE.equalsIgnoreCase(action)) {
            // 应用更新
            SchemeNavigator.openPageSimple(context, "app_update", "", "", "");
        } else if (ACTION_GAME_SPEED_DETAIL.equalsIgnoreCase(action)) {
            // 游戏加速进入
            GameSpeedCCBean speedBean = intent.getParcelableExtra(ACTION_DATA);
            // The game speed page receives the package name, name and game id of the parcelable
            // bean.
            SchemeNavigator.openPageSimple(context, "GAME_SPEED_DETAIL", speedBean.packageName, speedBean.name, speedBean.getGameId());
        }else if (ACTION_FREE_SPEED_TIME_TASK.equalsIgnoreCase(action)){
            // The notification is cancelled before the popup opens.
            SpeedNotificationManager.getInstance().cancelNotification(16);
            WebPageNavigator.openFreeSpeedPopup(context);
        }
    }
}
