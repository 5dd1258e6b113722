/*
 * Pages a user's uploaded videos from the server and keeps a local list of pending uploads in step
 * with upload events. loadPage requests 20 items per page, using an own type, every-select value
 * and category id that subclasses can override. onPageCreated registers with VideoUploadNotifier
 * and loads stored uploads from VideoUploadDao, and clearCallbacks unregisters. Start, failure,
 * cancel and final-step success events update mItems and report positions to the model. A success
 * triggers a one-item refresh that replaces the pending entry with the server's newest video.
 */
package app.video;

import android.text.TextUtils;

import app.db.dao.VideoUploadDao;
import app.common.listener.upload.VideoUploadListener;
import app.upload.VideoUploadNotifier;
import app.core.net.api.video.VideoFingPageRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;
import app.ui.video.UserVideoActionListener;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频上传
 */
public class VideoUploadListFragment extends BaseVideoUploadFragment<UserVideoActionListener> implements VideoUploadListener {

    /**
     * Created lazily by getCategoryInfo, which refreshes it with the current paging figures on
     * every call.
     */
    public VideoCategoryInfoBean categoryInfoBean;
    /**
     * Local upload items, with new uploads inserted at index 0. Filled from VideoUploadDao in
     * onPageCreated unless isLocalOnly returns true.
     */
    public List<VideoUploadItemBean> mItems = new ArrayList<>();

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        // Matches the addListener in onPageCreated, so upload events stop reaching this list once
        // callbacks are cleared.
        VideoUploadNotifier.getInstance().removeListener(this);
    }

    @Override
    public void loadPage(int targetPage) {
        VideoFingPageRequest request = new VideoFingPageRequest();
        request.setOwnType(getOwnType());
        request.setEverySelect(getEverySelect());
        request.setVideoCategoryId(getCategoryIdStr());
        request.setPage(targetPage);
        request.setPageSize(20);
        // The page result goes straight to pageCallback.
        addSelectableItem(request, pageCallback);
    }

    @Override
    public void onUploadStart(int step, int broadcastType, VideoUploadItemBean videoUploadItemBean) {
        // An item already in mItems is reported at its own position. Otherwise it is inserted at
        // the front and reported at 0. With a non-empty category id and a different
        // videoCategoryId the bean is ignored.
        if (!TextUtils.isEmpty(getCategoryIdStr()) && !String.valueOf(videoUploadItemBean.videoCategoryId).equals(getCategoryIdStr())) {
            return;
        }
        int count = mItems.size();
        boolean inserted = false;
        int position = 0;
        for (int i = 0; i < count; i++) {
            VideoUploadItemBean itemBean = mItems.get(i);
            if (!TextUtils.isEmpty(getCategoryIdStr()) && !String.valueOf(videoUploadItemBean.videoCategoryId).equals(getCategoryIdStr())) {
                continue;
            }
            // Matching uses equals, so an event for an item already listed does not add it a
            // second time.
            if (itemBean.equals(videoUploadItemBean)) {
                inserted = true;
                position = i;
                break;
            }
        }
        if (!inserted) {
            mItems.add(0, videoUploadItemBean);
            model.onVideoDeleted(videoUploadItemBean, 0);
        } else {
            model.onVideoPlayed(videoUploadItemBean, position);
        }
    }

    @Override
    public void onDeleteSuccess(UserVideoItemBean userVideoItemBean) {
        // A deleted server video is reported at mItems.size(), the first index after the pending
        // uploads; for example, 3 pending gives 3.
        model.onVideoStatusChanged(userVideoItemBean, mItems.size(), true);
    }

    @Override
    public void onUploadCancel(int step, int broadcastType, VideoUploadItemBean videoUploadItemBean) {
        int count = mItems.size();
        for (int i = 0; i < count; i++) {
            VideoUploadItemBean itemBean = mItems.get(i);
            if (!TextUtils.isEmpty(getCategoryIdStr()) && !String.valueOf(videoUploadItemBean.videoCategoryId).equals(getCategoryIdStr())) {
                continue;
            }
            if (itemBean.equals(videoUploadItemBean)) {
                // The loop breaks right after the removal, so the count taken before the loop is
                // never used on the shorter list.
                mItems.remove(itemBean);
                // The position passed is the size after removal.
                model.onVideoStatusChanged(videoUploadItemBean, mItems.size(), true);
                break;
            }
        }
    }

    @Override
    public void onUploadFailed(int step, int broadcastType, VideoUploadItemBean videoUploadItemBean) {
        int count = mItems.size();
        for (int i = 0; i < count; i++) {
            VideoUploadItemBean itemBean = mItems.get(i);
            if (!TextUtils.isEmpty(getCategoryIdStr()) && !String.valueOf(videoUploadItemBean.videoCategoryId).equals(getCategoryIdStr())) {
                continue;
            }
            if (itemBean.equals(videoUploadItemBean)) {
                // The listed bean keeps its identity and only takes the new status, then is
                // reported at its own index i.
                itemBean.status = videoUploadItemBean.status;
                model.onVideoPlayed(videoUploadItemBean, i);
                break;
            }
        }
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        // Local-only pages neither listen for upload events nor read stored uploads, so mItems
        // stays empty for them.
        if (!isLocalOnly()) {
            VideoUploadNotifier.getInstance().addListener(this);
            mItems.addAll(VideoUploadDao.queryUploads(activity, getCategoryIdStr()));
            // The page's views are up: it shows the category (a game list's header and upload entry).
            model.onVideoListRefresh();
        }
    }

    /**
     * Fetches only the newest server video (page 1, size 1) once an upload finishes. On success
     * the pending entry is removed and the new video is reported at mItems.size(), just after the
     * remaining pending items. On failure the entry is still removed and is reported at its old
     * position.
     */
    public void refreshVideoStatus(final VideoUploadItemBean uploadItemBean, final VideoUploadItemBean listVideoUploadItem, final int position) {
        VideoFingPageRequest request = new VideoFingPageRequest();
        request.setOwnType(getOwnType());
        request.setEverySelect(getEverySelect());
        request.setVideoCategoryId(getCategoryIdStr());
        request.setPage(1);
        request.setPageSize(1);
        request.attach(activity);
        request.setListener(new CallbackDispatcher<ArrayDataBean<UserVideoItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<UserVideoItemBean>> arrayDataBeanEntityResponseBean) {
                // The status is copied before removal so the model sees the final state of the
                // removed entry.
                listVideoUploadItem.status = uploadItemBean.status;
                mItems.remove(listVideoUploadItem);
                model.onVideoStatusChanged(listVideoUploadItem, mItems.size(), false);
                if (BaseDataPresenter.hasNonEmptyArrayData(arrayDataBeanEntityResponseBean)) {
                    model.onVideoDeleted(arrayDataBeanEntityResponseBean.data.list.get(0), mItems.size());
                }
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<UserVideoItemBean>> arrayDataBeanEntityResponseBean) {
                super.onFailure(arrayDataBeanEntityResponseBean);
                listVideoUploadItem.status = uploadItemBean.status;
                mItems.remove(listVideoUploadItem);
                model.onVideoSelected(listVideoUploadItem, position);
            }
        });
        request.execute();
    }

    @Override
    public void onUploadSuccess(int step, int broadcastType, VideoUploadItemBean videoUploadItemBean) {
        // Only step 5 is handled; successes at any other step are ignored.
        if (5 == step) {
            int count = mItems.size();
            for (int i = 0; i < count; i++) {
                VideoUploadItemBean itemBean = mItems.get(i);
                if (!TextUtils.isEmpty(getCategoryIdStr()) && !String.valueOf(videoUploadItemBean.videoCategoryId).equals(getCategoryIdStr())) {
                    continue;
                }
                if (itemBean.equals(videoUploadItemBean)) {
                    // Both beans are passed: the event bean supplies the status and the listed
                    // bean is the one removed.
                    refreshVideoStatus(videoUploadItemBean, itemBean, i);
                    break;
                }
            }
        }
    }

    /**
     * Pages that show a given list override this to return true, which skips upload tracking in
     * onPageCreated.
     */
    public boolean isLocalOnly() {
        return false;
    }

    /**
     * 获取视频分类信息
     *
     * @return 视频分类信息
     */
    public VideoCategoryInfoBean getCategoryInfo() {
        // The same instance is returned each time, updated with page, totalPage, totalCount and
        // own type from this model.
        if (categoryInfoBean == null) {
            categoryInfoBean = new VideoCategoryInfoBean();
        }
        categoryInfoBean.setPage(page);
        categoryInfoBean.setTotalPage(totalPage);
        categoryInfoBean.setTotalCount(totalCount);
        categoryInfoBean.setOwnType(getOwnType());
        return categoryInfoBean;
    }

    public String getOwnType() {
        return "1";
    }

    public String getEverySelect() {
        return "0";
    }

    /**
     * Subclasses that are handed their data return false here.
     */
    public boolean isAutoLoad() {
        return true;
    }

    /**
     * An empty id means no category filter, so the upload event handlers accept every bean.
     */
    public String getCategoryIdStr() {
        return "";
    }

    public List<VideoUploadItemBean> getUploadItems() {
        return mItems;
    }
}
