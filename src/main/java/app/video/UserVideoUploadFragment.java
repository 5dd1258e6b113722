/*
 * Narrows the upload list to the category id passed as "id" in the arguments, requests own type
 * "0", and does not load on its own when the page opens.
 */
package app.video;

import android.os.Bundle;

/**
 * 视频上传
 */
public class UserVideoUploadFragment extends VideoUploadListFragment {

    public String categoryId;

    @Override
    public void restoreState(Bundle mBundle) {
        super.restoreState(mBundle);
        categoryId = mBundle.getString("id");
    }

    @Override
    public String getCategoryIdStr() {
        return categoryId;
    }

    @Override
    public String getOwnType() {
        return "0";
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }
}
