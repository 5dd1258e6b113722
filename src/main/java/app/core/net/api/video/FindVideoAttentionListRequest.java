/*
 * Fetches a list of UserVideoItemBean from a fixed path with no parameters, and always requires a
 * signed-in user.
 */
package app.core.net.api.video;

import app.net.request.ListRequest;

import cn.jaldenex.bean.user.UserVideoItemBean;

public class FindVideoAttentionListRequest extends ListRequest<UserVideoItemBean> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/video/find_video_attention_list";
    }
}
