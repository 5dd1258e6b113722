/*
 * Lists the videos in the device's external media store, newest modified first, and keeps a single
 * selection among them. restoreState reads the previously selected video and the category from the
 * arguments. loadData queries MediaStore on a pool thread, carries the selection over by matching
 * file paths, then posts the list to pageCallback on the handler. selectVideo moves the checked
 * flag and the icon's selected state from the old selection to the new one.
 */
package app.video;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import app.core.presenter.common.PagedListModel;
import app.ui.video.LocalVideoCallback;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import com.garnorio.provider.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频上传
 */
public class LocalVideoFragment extends PagedListModel<LocalVideoCallback, LocalVideoBean> {

    public LocalVideoBean selectedVideo;
    public VideoCategoryInfoBean categoryInfoBean;
    public boolean selectedEmpty;

    @Override
    public String getPageTitle() {
        // Only one video can be selected, so the title always ends in (0/1) or (1/1).
        return super.getPageTitle() + "(" + (selectedVideo == null ? 0 : 1) + "/" + 1 + ")";
    }

    @Override
    public void restoreState(Bundle mBundle) {
        super.restoreState(mBundle);
        selectedVideo = mBundle.getParcelable("file_data");
        categoryInfoBean = mBundle.getParcelable("data");
        // Records whether the page was opened without a video. It is set only here, so later calls
        // to selectVideo do not change it.
        selectedEmpty = selectedVideo == null;
    }

    public LocalVideoBean getSelectedVideo() {
        return selectedVideo;
    }

    public VideoCategoryInfoBean getCategory() {
        return categoryInfoBean;
    }

    public boolean isSelectionEmpty() {
        return selectedEmpty;
    }

    public void selectVideo(LocalVideoBean localVideoBean) {
        // Reselecting the current video does nothing. equals is called on the argument, so a null
        // argument throws.
        if (localVideoBean.equals(selectedVideo)) {
            return;
        }
        if (selectedVideo != null) {
            selectedVideo.checked = false;
            if (selectedVideo.mLocalIcon != null) {
                selectedVideo.mLocalIcon.setSelected(false);
            }
        }
        selectedVideo = localVideoBean;
        selectedVideo.checked = true;
        // Unlike the old selection, the new one's mLocalIcon is used without a null check, so it
        // must be bound before this call.
        selectedVideo.mLocalIcon.setSelected(true);
    }

    @Override
    public void loadData() {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                Uri imgUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The query runs off the main thread. A null cursor leaves the list empty, and an
                // empty success is still posted.
                Cursor cursor = activity.getContentResolver().query(imgUri, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
                final List<LocalVideoBean> localVideos = new ArrayList<>();
                while (cursor != null && cursor.moveToNext()) {
                    LocalVideoBean localVideoBean = new LocalVideoBean();
                    String id = BaseProvider.getColumnStr(cursor, BaseColumns._ID);
                    localVideoBean.uriStr = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                    localVideoBean.filePath = BaseProvider.getColumnStr(cursor, MediaStore.Video.Media.DATA);
                    localVideoBean.time = BaseProvider.getColumnLong(cursor, MediaStore.Video.Media.DURATION);
                    // Matching by file path swaps selectedVideo for the freshly built bean, so
                    // selectVideo later unchecks the instance that is actually in the list. A null
                    // filePath throws here when a selection exists.
                    localVideoBean.checked = selectedVideo != null && localVideoBean.filePath.equals(selectedVideo.filePath);
                    if (localVideoBean.checked) {
                        selectedVideo = localVideoBean;
                    }
                    localVideos.add(localVideoBean);
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Results go back through the handler. If the activity is finishing by then, the
                // list is dropped.
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        pageCallback.onSuccess(new EntityResponseBean.Builder<LocalVideoBean>()
                                .setList(localVideos)
                                .build());
                    }
                });
            }
        });
    }
}
