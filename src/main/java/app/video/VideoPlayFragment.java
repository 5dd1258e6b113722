/*
 * Holds what the player screen needs to play one video: a URL, the GameInfo built from it, and the
 * video bean. restoreState reads these from the arguments and turns off the inherited title and
 * loading views. For a positive id, loadData takes the video from UserVideoCache or, on a miss,
 * fetches it with FindVideoInfoRequest. setVideoData then rebuilds gameInfo and tells the model to
 * refresh the name.
 */
package app.video;

import android.os.Bundle;
import android.text.TextUtils;

import case_.try_.finally_.throws_.cache.UserVideoCache;
import app.core.net.api.video.FindVideoInfoRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.video.VideoNameListener;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;

/**
 * 视频播放
 */
public class VideoPlayFragment extends MediaPickPresenter<VideoNameListener> {

    public String videoUrl;
    public GameInfo gameInfo;
    public UserVideoItemBean videoData;
    public int videoId;
    public boolean flag;

    public GameInfo getValidGameInfo() {
        // A game counts only when it has a non-zero id and a non-empty name; otherwise callers get
        // null.
        if (gameInfo != null && gameInfo.id != 0 && !TextUtils.isEmpty(gameInfo.name)) {
            return gameInfo;
        }
        return null;
    }

    @Override
    public void restoreState(Bundle mBundle) {
        super.restoreState(mBundle);
        hasTitle = false;
        hasLoading = false;
        // Defaults to 0 when absent. Only positive ids trigger a lookup in loadData or count in
        // hasVideoId.
        videoId = mBundle.getInt("id", 0);
        gameInfo = mBundle.getParcelable("data");
        videoData = mBundle.getParcelable("video_data");
        videoUrl = mBundle.getString("video_url");
        flag = mBundle.getBoolean("flag");
    }

    public UserVideoItemBean getVideoData() {
        return videoData;
    }

    public String getPlayUrl() {
        // When gameInfo is set, its video field is returned even if videoUrl was also given.
        if (this.gameInfo == null) {
            return videoUrl;
        }
        return gameInfo.video;
    }

    public boolean hasVideoId() {
        return videoId > 0;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setVideoData(UserVideoItemBean userVideoItemBean) {
        this.videoData = userVideoItemBean;
        // Rebuilding gameInfo from the bean keeps getPlayUrl and getValidGameInfo in line with the
        // new video.
        gameInfo = GameInfo.buildGameInfo(this.videoData);
        model.onVideoNameRefresh();
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void loadData() {
        if (videoId > 0) {
            UserVideoItemBean userVideoItemBean = UserVideoCache.getInstance().getVideo(videoId);
            if (userVideoItemBean != null) {
                // A cache hit refreshes the name but, unlike the network path, does not call
                // onVideoNameChanged.
                setVideoData(userVideoItemBean);
            } else {
                FindVideoInfoRequest request = new FindVideoInfoRequest();
                request.setId(videoId);
                addSelectableItem(request, new CallbackDispatcher<UserVideoItemBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<UserVideoItemBean> userVideoItemBeanEntityResponseBean) {
                        // Cached before use, so later loads with the same id skip the request.
                        UserVideoCache.getInstance().addVideo(userVideoItemBeanEntityResponseBean.data);
                        setVideoData(userVideoItemBeanEntityResponseBean.data);
                        // This runs after setVideoData, so getPlayUrl already reads the gameInfo
                        // built from the fetched bean.
                        model.onVideoNameChanged(getPlayUrl());
                    }

                    @Override
                    public void onFailure(EntityResponseBean<UserVideoItemBean> userVideoItemBeanEntityResponseBean) {
                        ToastUtils.getInstance().showShortResIdImmediate(R.string.sr);
                        // A failed lookup shows a short toast and closes the activity.
                        activity.finish();
                    }
                });
            }
        }
    }

}
