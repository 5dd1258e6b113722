/*
 * Sends a String video id and an int click type to the click path; requiresLogin returns true, so
 * a signed-in user is needed.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

public class VideoClickRequest extends TypedRequest<String> {

    public void setVideoId(String videoId) {
        mRequestBean.videoId = videoId;
    }

    public void setClickType(int clickType) {
        mRequestBean.clickType = clickType;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/video/click";
    }
}
