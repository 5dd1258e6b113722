/*
 * Submits a new video with its URL, cover picture, title, width, height, hvFlag and category, and
 * requires a signed-in user.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

public class SubmitVideoRequest extends TypedRequest<String> {

    public void setHeight(int height) {
        mRequestBean.height = height;
    }

    public void setHvFlag(int hvFlag) {
        mRequestBean.hvFlag = hvFlag;
    }

    public void setTitle(String title) {
        mRequestBean.title = title;
    }

    /**
     * The category id arrives as an int and is stored as its decimal string in the bean field
     * videoCatagoryId, so 7 becomes "7".
     */
    public void setVideoCategoryIdByInt(int videoCategoryId) {
        mRequestBean.videoCatagoryId = String.valueOf(videoCategoryId);
    }

    public void setVideoUrl(String videoUrl) {
        mRequestBean.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        mRequestBean.width = width;
    }

    public void setBgPictureUrl(String bgPictureUrl) {
        mRequestBean.bgPictureUrl = bgPictureUrl;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/video/submit_video";
    }
}
