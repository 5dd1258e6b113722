/*
 * Fetches one VideoCategoryGameInfoBean for a video category id, which is passed as a String into
 * the bean field videoCatagoryId.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.video.VideoCategoryGameInfoBean;

public class VideoCategoryGameInfoRequest extends TypedRequest<VideoCategoryGameInfoBean> {

    public void setVideoCategoryId(String videoCatagoryId) {
        mRequestBean.videoCatagoryId = videoCatagoryId;
    }

    @Override
    public String getPath() {
        return "content/indexPage/getGameInfoDtoByVideoCatagoryId";
    }
}
