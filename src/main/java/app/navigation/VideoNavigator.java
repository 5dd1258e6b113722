/*
 * Opens the video screens: list pages, players, a local-video chooser and an editor. Most methods
 * fill an Intent with the bean or URL to show and call the inherited startActivity helper. The
 * player methods also set VideoPlayActivity as the Intent's class. playLocalVideo is the one
 * asynchronous path. It goes through the application's dispatcher and then a storage permission
 * request, and only starts a screen from the permission success callback, optionally for a result.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.home.fragment.HomeAttentionFragment;
import app.home.fragment.HomeVideoFragment;
import app.common.listener.ClickDispatcher;
import app.common.listener.permission.PermissionListenerImpl;
import app.video.fragment.GameVideoListFragment;
import app.video.fragment.UserVideoFragment;
import app.video.fragment.VideoChoiceFragment;
import app.video.fragment.VideoEditFragment;
import app.video.fragment.VideoFragment;
import app.video.fragment.VideoListPlayFragment;

import cn.jaldenex.R;
import cn.jaldenex.app.VideoPlayActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import java.util.ArrayList;
import java.util.List;

public class VideoNavigator extends ActivityLauncher {
    public static void openVideoById(final Context context, final String videoId) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("id", videoId);
        // The title is empty because has_title is false. openCategoryVideo reuses this fragment,
        // passing a category bean under "data" instead of an id.
        startActivity(context, GameVideoListFragment.class, "", intent);
    }

    public static void openDefaultPage(final Context context) {
        // Uses the overload that takes no Intent, so no extras reach the fragment.
        startActivity(context, HomeAttentionFragment.class, getAppString(R.string.xi));
    }

    public static void openVideoPlaylist(final Context context, final List<UserVideoItemBean> videoList, final VideoCategoryInfoBean categoryInfo, final int position) {
        // The list is copied into an ArrayList because the List interface does not match a
        // Serializable putExtra overload. The copy also keeps later changes to the caller's list
        // out of the Intent. A null videoList fails at addAll.
        final ArrayList<UserVideoItemBean> videos = new ArrayList<UserVideoItemBean>();
        videos.addAll(videoList);
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("data", categoryInfo);
        intent.putExtra("index", position);
        intent.putExtra("list", videos);
        intent.putExtra("has_title", false);
        startActivity(context, VideoListPlayFragment.class, "", intent);
    }

    public static void playVideoUrl(final Context context, final String videoUrl, final int position) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        // The int position goes under "id", the same key openVideoById uses for a String id, so
        // the player must read it as an int on this path.
        intent.putExtra("id", position);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("flag", true);
        startActivity(context, VideoFragment.class, getAppString(R.string.Jo), intent);
    }

    public static void openSubPage(final Context context) {
        Intent intent = new Intent();
        startActivity(context, UserVideoFragment.class, getAppString(R.string.lo), intent);
    }

    public static void playGameVideo(final Context context, final String videoUrl, final GameInfo gameInfo, final UserVideoItemBean videoItemBean) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("data", gameInfo);
        intent.putExtra("video_data", videoItemBean);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("flag", true);
        // The video item's title is used only when gameInfo is null, so callers must pass a
        // non-null videoItemBean whenever gameInfo is null.
        String title = gameInfo == null ? videoItemBean.title : gameInfo.name;
        startActivity(context, VideoFragment.class, title, intent);
    }

    public static void playLocalVideo(final Context context, final LocalVideoBean fileInfo, final VideoCategoryInfoBean categoryInfo, final int requestCode) {
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                // The permission request waits until the dispatcher calls onAlternate, and the
                // screen is started only from onSuccess below.
                BoxApplication.instance.requestStorageAccess(context, new PermissionListenerImpl() {
                    @Override
                    public String getPermissionTip() {
                        return context.getString(R.string.Eq);
                    }

                    @Override
                    public void onSuccess(int permissionId) {
                        Intent intent = new Intent();
                        intent.putExtra("file_data", fileInfo);
                        // The category is attached only when it is present and not a day
                        // selection; otherwise the fragment receives just the file under
                        // "file_data".
                        if (null != categoryInfo && !categoryInfo.isDaySelection()) {
                            intent.putExtra("data", categoryInfo);
                        }
                        // A non-negative request code means the caller expects a result
                        if (requestCode >= 0) {
                            // The cast requires context to be an Activity whenever requestCode is
                            // 0 or more. For example, -1 takes the plain startActivity branch,
                            // which accepts any Context.
                            startActivityForResult((Activity) context, VideoChoiceFragment.class, getAppString(R.string.mo), intent, requestCode);
                        } else {
                            startActivity(context, VideoChoiceFragment.class, getAppString(R.string.mo), intent);
                        }
                    }

                    @Override
                    public boolean onShowTipDialog() {
                        return true;
                    }
                });
            }
        });
    }

    public static void openLocalVideoDetail(final Context context, final LocalVideoBean fileInfo, final VideoCategoryInfoBean videoCategory) {
        Intent intent = new Intent();
        intent.putExtra("data", fileInfo);
        intent.putExtra("video_data", videoCategory);
        startActivity(context, VideoEditFragment.class, getAppString(R.string.oo), intent);
    }

    public static void openCategoryVideo(final Context context, final VideoCategoryInfoBean videoCategory) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("data", videoCategory);
        startActivity(context, GameVideoListFragment.class, "", intent);
    }

    public static void openThrowPage(final Context context) {
        Intent intent = new Intent();
        startActivity(context, HomeVideoFragment.class, getAppString(R.string.Ho), intent);
    }
}
