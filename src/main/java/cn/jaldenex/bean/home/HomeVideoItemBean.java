package cn.jaldenex.bean.home;

import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import text.layout.LayoutLines;

public class HomeVideoItemBean {
    public LayoutLines mTitleLayout;
    public CustomPlateItemBean customPlateItem;
    public LayoutLines mDescLayout;
    public UserVideoItemBean appVideo;

    public UserVideoItemBean getAppVideo() {
        return appVideo;
    }

    /**
     * The category a category plate opens: the plate's object id and title.
     */
    public VideoCategoryInfoBean getVideoCategoryInfoBean() {
        VideoCategoryInfoBean category = new VideoCategoryInfoBean();
        category.id = customPlateItem.objectId;
        category.gameName = customPlateItem.title;
        return category;
    }
}
