package app.video;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;

/**
 * <p>文件描述：视频集合页数据处理类<p>
 */
public class VideoCategoryPage extends VideoUploadListFragment {

    /**
     * Explicit id from saved state. When non-empty it takes precedence over categoryInfoBean in
     * getCategoryIdStr and isDaySelection.
     */
    public String categoryId;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        categoryInfoBean = savedInstanceState.getParcelable("data");
        categoryId = savedInstanceState.getString("id");
    }

    @Override
    public void onUploadStart(int step, int broadcastType, VideoUploadItemBean data) {
        super.onUploadStart(step, broadcastType, data);
    }

    @Override
    public void onUploadCancel(int step, int broadcastType, VideoUploadItemBean data) {
        super.onUploadCancel(step, broadcastType, data);
    }

    @Override
    public void onUploadFailed(int step, int broadcastType, VideoUploadItemBean data) {
        super.onUploadFailed(step, broadcastType, data);
    }

    public String getPlayType() {
        String playType = "0";
        // The play type is "1" for a day selection and "0" for everything else.
        if (isDaySelection()) {
            playType = "1";
        }
        return playType;
    }

    @Override
    public String getCategoryIdStr() {
        // An explicit categoryId wins. Otherwise categoryInfoBean.id is used only when the category is
        // not a day selection and the id is non-zero. Any other case returns "", so an id of 0
        // yields "".
        String categoryId = "";
        if (!TextUtils.isEmpty(this.categoryId)) {
            categoryId = this.categoryId;
        } else if (categoryInfoBean != null && !categoryInfoBean.isDaySelection()) {
            if (categoryInfoBean.id != 0) {
                categoryId = String.valueOf(categoryInfoBean.id);
            }
        }
        return categoryId;
    }

    @Override
    public void onUploadSuccess(int step, int broadcastType, VideoUploadItemBean data) {
        super.onUploadSuccess(step, broadcastType, data);
    }

    @Override
    public VideoCategoryInfoBean getCategoryInfo() {
        return categoryInfoBean;
    }

    public boolean isDaySelection() {
        // Falls back to categoryInfoBean when the id is empty or not a day-selection id. That fallback
        // is false if categoryInfoBean is null.
        if (TextUtils.isEmpty(categoryId) || !VideoCategoryInfoBean.isDaySelection(categoryId)) {
            return categoryInfoBean != null && categoryInfoBean.isDaySelection();
        }
        return true;
    }

    /**
     * Requires categoryInfoBean to be set, because there is no null check.
     */
    public Object getIconData() {
        return categoryInfoBean.getIcon();
    }

    /**
     * Requires categoryInfoBean to be set, because there is no null check.
     */
    public boolean isNotDaySelection() {
        return !categoryInfoBean.isDaySelection();
    }

    @Override
    public String getOwnType() {
        return "0";
    }
}
