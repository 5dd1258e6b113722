package cn.jaldenex.bean.game.tag;

import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class GameTagInfo {
    public String name;
    public String icon;
    public String description;
    public String image;
    public int id;
    public String code;
    public int appCount;

    /**
     * The tag a home area links to: its foreign id under the area's name.
     */
    public static GameTagInfo buildBean(HomeNewRecommendBean recommend) {
        GameTagInfo info = new GameTagInfo();
        info.id = recommend.foreignId;
        info.name = recommend.name;
        return info;
    }

    public static GameTagInfo buildBean(HomeIndexAreaItem item) {
        GameTagInfo info = new GameTagInfo();
        info.id = item.foreignId;
        info.name = item.foreignName != null ? item.foreignName : item.title;
        return info;
    }
}
