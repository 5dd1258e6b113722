/*
 * Records home video events, each method sending one fixed label under HOME_VIDEO_KEY through
 * EventTracker.track.
 */
package app.tracking.events;

public class HomeVideoEvents {

    // 通用 key：首页视频
    public static void trackVideoDelete() {
        EventTracker.track(HOME_VIDEO_KEY, videoDelete);
    }

    public static void trackVideoUploadClick() {
        EventTracker.track(HOME_VIDEO_KEY, videoUploadClick);
    }

    public static void trackHomeVideo() {
        EventTracker.track(HOME_VIDEO_KEY, homeVideo);
    }

    public static void trackVideoView() {
        EventTracker.track(HOME_VIDEO_KEY, videoView);
    }

    public static final String HOME_VIDEO_KEY = "home_video";

    /**
     * All labels share the "首页_视频" prefix, and homeVideo is that prefix alone, sent by
     * trackHomeVideo.
     */
    public static final String videoView = "首页_视频_查看";
    public static final String videoUploadClick = "首页_视频_上传_点击";
    public static final String videoDelete = "首页_视频_删除";
    public static final String homeVideo = "首页_视频";
}
