/*
 * Extends EventKeyBuilder to compose video event names from the inherited keywords; for example,
 * VIDEO_START is "视频_开始".
 */
package app.tracking.events;

public class Events extends EventKeyBuilder {

    public static void track(final String[] event) {

    }

    public static final String HOME_VIDEO_PLAY = "home_video_play";
    public static final String VIDEO_START = bindViews(VIDEO, START);
    public static final String VIDEO_COMPLETE = bindViews(VIDEO, COMPLETE);
}
