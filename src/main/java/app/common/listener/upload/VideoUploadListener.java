package app.common.listener.upload;

import cn.jaldenex.bean.video.VideoUploadItemBean;

/**
 * Every callback carries the upload's step (1 cover, 4 video file, 5 submit) and the broadcast
 * type (1 failed, 2 done, 3 progress, 4 cancelled).
 */
public interface VideoUploadListener {
    void onUploadStart(int step, int broadcastType, VideoUploadItemBean itemBean);

    void onUploadCancel(int step, int broadcastType, VideoUploadItemBean itemBean);

    void onUploadFailed(int step, int broadcastType, VideoUploadItemBean itemBean);

    void onUploadSuccess(int step, int broadcastType, VideoUploadItemBean itemBean);
}
