/*
 * Pages through UserVideoItemBean lists and copies each item passed to onDataLoaded into
 * UserVideoCache. Whether the request needs login depends on ownType: only TYPE_ENABLED turns it
 * on.
 */
package app.core.net.api.video;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.user.UserVideoItemBean;

public class VideoFingPageRequest extends PagedRequest<UserVideoItemBean> {

    public static final String TYPE_ENABLED = "1";
    public static final String TYPE_DISABLED = "0";

    public static final int PAGE_SIZE = 20;

    @Override
    public void onDataLoaded(ArrayDataBean<UserVideoItemBean> dataBean) {
        // dataBean.list must not be null, because the for-each would throw NullPointerException.
        // An empty list adds nothing.
        for (UserVideoItemBean bean : dataBean.list) {
            case_.try_.finally_.throws_.cache.UserVideoCache.getInstance().addVideo(bean);
        }
    }

    public void setEverySelect(String everySelect) {
        mRequestBean.everySelect = everySelect;
    }

    public void setOwnType(String ownType) {
        mRequestBean.ownType = ownType;
    }

    public void setVideoCategoryId(String videoCatagoryId) {
        mRequestBean.videoCatagoryId = videoCatagoryId;
    }

    @Override
    public boolean requiresLogin() {
        // The constant is the receiver, so a null ownType gives false instead of throwing. Only
        // "1" needs login, and "0" or any other value does not.
        return TYPE_ENABLED.equals(mRequestBean.ownType);
    }

    @Override
    public String getPath() {
        return "content/video/fing_page";
    }
}
