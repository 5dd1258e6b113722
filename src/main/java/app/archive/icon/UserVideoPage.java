/*
 * Pages the user's video list at 20 per page with own type "0". buildVideoCategoryInfo copies the
 * inherited paging counters into one shared categoryInfo instance.
 */
package app.archive.icon;

import app.core.net.api.video.VideoFingPageRequest;
import app.core.presenter.common.PagedListModel;
import app.ui.home.UserVideoCategoryCallback;

import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

public class UserVideoPage extends PagedListModel<UserVideoCategoryCallback, UserVideoItemBean> {

    public VideoCategoryInfoBean categoryInfo = new VideoCategoryInfoBean();

    @Override
    public void loadPage(int page) {
        VideoFingPageRequest request = new VideoFingPageRequest();
        request.setPage(page);
        request.setPageSize(20);
        request.setOwnType("0");
        loadRequest(request, pageCallback);
    }

    /**
     * Returns the same object on every call, so a reference returned earlier also sees values
     * written by later calls.
     */
    public VideoCategoryInfoBean buildVideoCategoryInfo() {
        categoryInfo.setPage(page);
        categoryInfo.setTotalPage(totalPage);
        categoryInfo.setTotalCount(totalCount);
        categoryInfo.setOwnType("0");
        return categoryInfo;
    }

}
