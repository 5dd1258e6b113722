/*
 * Fetches a list of VideoCategoryInfoBean. setMatchContent stores its argument in the request bean
 * field macthContent.
 */
package app.core.net.api.video;

import app.net.request.ListRequest;

import cn.jaldenex.bean.video.VideoCategoryInfoBean;

/**
 * 视频分类列表
 */

public class FindVideoCategoryListRequest extends ListRequest<VideoCategoryInfoBean> {

    public void setMatchContent(String macthContent) {
        mRequestBean.macthContent = macthContent;
    }

    @Override
    public String getPath() {
        return "content/video/find_video_catagory_list";
    }
}
