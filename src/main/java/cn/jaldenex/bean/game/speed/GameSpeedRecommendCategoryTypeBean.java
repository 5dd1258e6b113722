package cn.jaldenex.bean.game.speed;

import cn.jaldenex.bean.BaseBean;

/**
 * The category row of the speed recommendations list.
 */
public class GameSpeedRecommendCategoryTypeBean extends BaseBean {
    public String type;

    public GameSpeedRecommendCategoryTypeBean() {
    }

    public GameSpeedRecommendCategoryTypeBean(int viewType) {
        super(viewType);
    }
}
