/*
 * Keeps an in-memory map from video id to UserVideoItemBean in one shared, lazily created
 * instance; addVideo stores each bean under its own id, and getVideo reads it back by that id.
 */
package case_.try_.finally_.throws_.cache;

import cn.jaldenex.bean.user.UserVideoItemBean;

import java.util.HashMap;

public class UserVideoCache {

    public static volatile UserVideoCache instance = null;

    public static UserVideoCache getInstance() {
        if (instance == null) {
            synchronized (UserVideoCache.class) {
                if (instance == null) {
                    instance = new UserVideoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed on the video's id; an entry stays until the same id is added again.
     */
    public HashMap<Integer, UserVideoItemBean> videos = new HashMap<>();

    public void addVideo(UserVideoItemBean video) {
        videos.put(video.id, video);
    }

    /**
     * Returns null for an id that was never added.
     */
    public UserVideoItemBean getVideo(int id) {
        return videos.get(id);
    }

}
