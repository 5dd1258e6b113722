/*
 * Drives the publish screen for one local video: it offers categories to choose from, then queues
 * the upload. loadData fetches the category list, removes the day-selection entry and keeps up to
 * ten as dayData. loadCategories runs a text search, and showCategories merges its results with
 * dayData into one page for pageCallback. publishVideo writes the optional cover bitmap to a JPEG
 * and builds a VideoUploadItemBean from the local video, the selected category, the size and
 * hvFlag. It then hands the bean to the upload classes and either closes or opens the category
 * page.
 */
package app.video;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.view.ripple.JsonUtils;
import app.navigation.VideoNavigator;
import app.pay.huawei.UserManager;
import app.upload.VideoUploadNotifier;
import app.core.net.api.video.FindVideoCategoryListRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;
import app.ui.video.BaseBeanSubCallback;
import app.view.ripple.HandlerUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.services.UploadVideoFileService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频上传
 */
public class VideoPublishFragment extends PagedListModel<BaseBeanSubCallback, BaseBean> {

    public LocalVideoBean localVideoBean;
    public VideoCategoryInfoBean videoCategoryInfoBean;
    public VideoCategoryInfoBean selectedCategoryInfoBean;
    /**
     * 1 means wider than tall and 2 otherwise, as set by updateHvFlag; for example, 1920 by 1080
     * gives 1 and 1080 by 1080 gives 2. parseInt throws on non-numeric sizes, and the value stays
     * 1 if updateHvFlag is never called.
     */
    public int hvFlag = 1;
    public int width;
    public int height;

    /**
     * Holds up to ten categories from loadData, shown as one extra row after the search results.
     */
    public ArrayDataBean<VideoCategoryInfoBean> dayData = new ArrayDataBean<>();
    /**
     * Reused by every showCategories call and cleared first, so each call replaces the whole page.
     */
    public List<BaseBean> resultList = new ArrayList<>();

    @Override
    public void restoreState(Bundle mBundle) {
        super.restoreState(mBundle);
        localVideoBean = mBundle.getParcelable("data");
        selectedCategoryInfoBean = mBundle.getParcelable("video_data");
        // Keeps the category the screen was opened with, so publishVideo can tell whether the user
        // picked a different one.
        videoCategoryInfoBean = selectedCategoryInfoBean;
    }

    public void showCategories(List<VideoCategoryInfoBean> data) {
        resultList.clear();
        // 分类
        if (BaseDataPresenter.isNotEmptyList(data)) {
            for (VideoCategoryInfoBean videoCategoryInfoBean : data) {
                // The break right after remove stops the for-each iterator from moving on over a
                // changed list. Only the first day-selection entry is dropped.
                if (videoCategoryInfoBean.isDaySelection()) {
                    data.remove(videoCategoryInfoBean);
                    break;
                }
            }
            // data is changed in place, so the caller's list loses the day-selection entry too.
            resultList.addAll(data);
        }
        // Passing null, as loadData does, shows only the day row.
        if (BaseDataPresenter.hasListItems(dayData)) {
            resultList.add(dayData);
        }
        // All results fit on one page, so current page and total page are both 1.
        pageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setList(resultList)
                .setCurrentPage(1)
                .setTotalPage(1)
                .build());
    }

    public LocalVideoBean getLocalVideo() {
        return localVideoBean;
    }

    public VideoCategoryInfoBean getSelectedCategory() {
        return selectedCategoryInfoBean;
    }

    public void publishVideo(String content, Bitmap bitmap) {
        File videoCoverFile = null;
        if (bitmap != null) {
            FileOutputStream fos = null;
            ByteArrayOutputStream arrayOutputStream = null;
            try {
                // The file is named by the current time in milliseconds, so each publish gets its
                // own cover file in app storage.
                videoCoverFile = new File(BoxApplication.instance.getFilesDir(), System.currentTimeMillis() + ".jpg");
                arrayOutputStream = new ByteArrayOutputStream();
                // The bitmap is compressed to JPEG at full quality in memory first, then written
                // to the file in one go.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, arrayOutputStream);
                fos = new FileOutputStream(videoCoverFile);
                fos.write(arrayOutputStream.toByteArray());
                fos.flush();
            } catch (Exception e) {
                // the cover is only used when it was written completely
                videoCoverFile = null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (arrayOutputStream != null) {
                    try {
                        arrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        VideoUploadItemBean videoUploadItemBean = new VideoUploadItemBean();
        // The id is one more than the value returned by getUploadState; for example, 4 gives 5.
        videoUploadItemBean.id = VideoUploadNotifier.getUploadState() + 1;
        // selectedCategoryInfoBean and localVideoBean must be set before publishing, because both
        // are dereferenced without checks.
        videoUploadItemBean.videoCategoryId = selectedCategoryInfoBean.id;
        // Without a cover the path is an empty string rather than null.
        videoUploadItemBean.videoCover = videoCoverFile == null ? "" : videoCoverFile.getAbsolutePath();
        videoUploadItemBean.videoFile = localVideoBean.filePath;
        videoUploadItemBean.content = content;
        videoUploadItemBean.time = System.currentTimeMillis();
        videoUploadItemBean.hvFlag = hvFlag;
        videoUploadItemBean.type = 1;
        videoUploadItemBean.userId = UserManager.getInstance().getUserId();
        videoUploadItemBean.gameId = selectedCategoryInfoBean.gameId;
        videoUploadItemBean.gameName = selectedCategoryInfoBean.gameName;
        videoUploadItemBean.gameIcon = selectedCategoryInfoBean.gameIcon;
        videoUploadItemBean.gameId = selectedCategoryInfoBean.gameId;
        VideoUploadItemBean.ExtBean extBean = new VideoUploadItemBean.ExtBean();
        extBean.width = width;
        extBean.height = height;
        // Width and height travel as JSON in ext. They come from setWidth and setHeight and are 0
        // if those were never called.
        videoUploadItemBean.ext = JsonUtils.getInstance().toJson(extBean, VideoUploadItemBean.ExtBean.class);
        VideoUploadNotifier.startUploadDefault(videoUploadItemBean);
        // The cover is queued as a separate upload tied to the same item, but only when it was
        // written.
        if (videoCoverFile != null) {
            ArrayList<String> shortFileList = new ArrayList<>();
            shortFileList.add(videoCoverFile.getAbsolutePath());
            UploadVideoFileService.startWithAction("", shortFileList, 1, videoUploadItemBean);
        }

        // If the category is the one the screen opened with, the screen just closes. Otherwise the
        // category's video page opens first and this activity closes after a 500 ms delay.
        if (videoCategoryInfoBean != null && videoCategoryInfoBean.equals(selectedCategoryInfoBean)) {
            activity.finish();
        } else {
            VideoNavigator.openCategoryVideo(activity, selectedCategoryInfoBean);
            HandlerUtils.postDelayed(handler, new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 500L);
        }
    }

    public void loadCategories(String text) {
        FindVideoCategoryListRequest request = new FindVideoCategoryListRequest();
        request.setMatchContent(text);
        addSelectableItem(request, new CallbackDispatcher<List<VideoCategoryInfoBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<VideoCategoryInfoBean>> listEntityResponseBean) {
                showCategories(listEntityResponseBean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<List<VideoCategoryInfoBean>> listEntityResponseBean) {
                // A failed search reports the shared failure list to the page instead of changing
                // resultList.
                pageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
            }
        });
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLocalVideo(LocalVideoBean bean) {
        this.localVideoBean = bean;
    }

    public void setSelectedCategory(VideoCategoryInfoBean category) {
        this.selectedCategoryInfoBean = category;
    }

    /**
     * 获取横竖版标示
     */
    public void updateHvFlag(String w, String h) {
        // 视频方向标识，只要判断宽是否大于高即可
        this.hvFlag = Integer.parseInt(w) > Integer.parseInt(h) ? 1 : 2;
    }

    @Override
    public void loadData() {
        ApiRequest<List<VideoCategoryInfoBean>> request = new FindVideoCategoryListRequest();
        request.attach(activity);
        request.setListener(new CallbackDispatcher<List<VideoCategoryInfoBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<VideoCategoryInfoBean>> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                if (BaseDataPresenter.hasNonEmptyListData(entityResponseBean)) {
                    for (VideoCategoryInfoBean videoCategoryInfoBean : entityResponseBean.data) {
                        if (videoCategoryInfoBean.isDaySelection()) {
                            entityResponseBean.data.remove(videoCategoryInfoBean);
                            break;
                        }
                    }
                    // Keeps at most ten categories; for example, 14 left after the removal gives
                    // 10, and 6 gives 6.
                    int count = Math.min(entityResponseBean.data.size(), 10);
                    dayData.list.addAll(entityResponseBean.data.subList(0, count));
                    dayData.setViewType(1);
                    // Appends to dayData and shows only that row until a search adds results. An
                    // empty response shows nothing.
                    showCategories(null);
                }
            }
        });
        request.execute();
    }

}
