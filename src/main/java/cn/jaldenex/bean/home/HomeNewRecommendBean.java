package cn.jaldenex.bean.home;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One area of the home recommend page (index/area/list). type picks the row: 1 banner, 2 game,
 * 3 new, 4 topic, 5 list; showStyle 1 is the large style of 1 and 5.
 */
public class HomeNewRecommendBean {
    public int type;
    public int showStyle;
    public String name;
    public List<GameInfoAndTagBean> gameInfoDtoList = new ArrayList<>();
    public List<HomeIndexAreaItem> customIndexAreaItemList = new ArrayList<>();
    public List<HomeIndexAreaItem> indexAreaItemList = new ArrayList<>();
    public List<ActivityBean> activityList = new ArrayList<>();
    public int foreignId;
    public List<AssistPlugItemBean> auxiliaryToolList = new ArrayList<>();

    /**
     * One horizontal page of a grouped row: up to three items shown one under the other.
     */
    public static class MultiListBean<T> {
        public static final int ROW_SIZE = 3;

        public List<T> lists = new ArrayList<>();

        /**
         * Cuts the list into pages of three, keeping the order.
         */
        public static <T> List<MultiListBean<T>> getLists(List<T> list) {
            List<MultiListBean<T>> pages = new ArrayList<>();
            if (list == null) {
                return pages;
            }
            for (int i = 0; i < list.size(); i += ROW_SIZE) {
                MultiListBean<T> page = new MultiListBean<>();
                page.lists.addAll(list.subList(i, Math.min(list.size(), i + ROW_SIZE)));
                pages.add(page);
            }
            return pages;
        }
    }
}
