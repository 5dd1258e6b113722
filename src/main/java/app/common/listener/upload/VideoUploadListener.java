package app.common.listener.upload;

import cn.jaldenex.bean.video.VideoUploadItemBean;

/**
 * Every callback carries index and total, so progress such as 2 of 5 can be shown.
 */
public interface VideoUploadListener {
    void onUploadStart(int index, int total, VideoUploadItemBean itemBean);

    void onUploadCancel(int index, int total, VideoUploadItemBean itemBean);

    void onUploadFailed(int index, int total, VideoUploadItemBean itemBean);

    void onUploadSuccess(int index, int total, VideoUploadItemBean itemBean);
}
