/*
 * Shows a list of videos handed over in the arguments instead of fetching them. loadData reports
 * "list" as one success, using the paging figures from the inherited categoryInfoBean, then
 * scrolls to the saved "index". It does not auto-load and takes no upload events.
 */
package app.video;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;

import java.util.List;

/**
 * 视频分类列表
 */
public class VideoIndexListFragment extends VideoCategoryPage {

    public List<UserVideoItemBean> videos;
    public int index;

    @Override
    public void restoreState(Bundle mBundle) {
        super.restoreState(mBundle);
        index = mBundle.getInt("index");
        videos = mBundle.getParcelableArrayList("list");
    }

    @Override
    public String getOwnType() {
        // Falls back to an empty string when no category or no ownType is set.
        return categoryInfoBean != null && !TextUtils.isEmpty(categoryInfoBean.ownType) ? categoryInfoBean.ownType : "";
    }

    @Override
    public void loadData() {
        // Unlike getOwnType, this line requires categoryInfoBean to be non-null.
        pageCallback.onSuccess(new EntityResponseBean.Builder<UserVideoItemBean>()
                .setCurrentPage(categoryInfoBean.page)
                .setTotalPage(categoryInfoBean.totalPage)
                .setList(videos)
                .setTotalCount(categoryInfoBean.totalCount)
                .build());
        scrollToPosition(index);
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }

    /**
     * The feed plays the list it was handed: no uploads are listed in it, and its page (a
     * VideoTaskCallback) takes no upload events.
     */
    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean isTitleLinear() {
        return false;
    }

}
