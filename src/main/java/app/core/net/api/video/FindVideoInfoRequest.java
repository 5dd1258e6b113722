/*
 * Fetches a single UserVideoItemBean for the int id set through setId, without overriding
 * requiresLogin.
 */
package app.core.net.api.video;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserVideoItemBean;

/**
 * 查询视频详情请求
 */

public class FindVideoInfoRequest extends TypedRequest<UserVideoItemBean> {

    public void setId(int id) {
        mRequestBean.id = id;
    }

    @Override
    public String getPath() {
        return "content/video/find_video_info";
    }
}
