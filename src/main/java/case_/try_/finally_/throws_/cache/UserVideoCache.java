package case_.try_.finally_.throws_.cache;

import cn.jaldenex.bean.user.UserVideoItemBean;

import java.util.WeakHashMap;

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
     * Entries are weakly keyed on the boxed id and may be dropped once that key object is
     * otherwise unreachable. getVideo can then return null after addVideo.
     */
    public WeakHashMap<Integer, UserVideoItemBean> videos = new WeakHashMap<>();

    public void addVideo(UserVideoItemBean video) {
        videos.put(video.id, video);
    }

    public UserVideoItemBean getVideo(int id) {
        return videos.get(id);
    }

}
