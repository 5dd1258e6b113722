/*
 * Shows a single image in a toolbar page and lets the user confirm it. The image file comes from
 * the FileDataPage presenter, and onViewInitialized loads it into previewImage. It relies on
 * onContentViewCreated having already found previewImage. Choosing any menu item returns RESULT_OK
 * and closes the activity.
 */
package app.media.pick;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.ui.page.BaseToolbarFragment;
import app.image.ImageLoader;

import cn.jaldenex.R;

import app.util.DisplayHelper;

/**
 * <p>文件描述：相机照片选择Fragment<p>
 */
public class CameraPhotoFragment extends BaseToolbarFragment<FileDataPage> {

    public ImageView previewImage;

    @Override
    public String getPageName() {
        return "CameraPhotoSelectFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.X7;
    }

    @Override
    public int getMenuRes() {
        return R.menu.extends__2;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Loads the presenter's file into previewImage, which must already be set by
        // onContentViewCreated or the request has no target view.
        new ImageLoader.ImageRequestBuilder2()
                .context(activity)
                .load(presenter.getFile())
                .into(previewImage)
                .start();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        previewImage = (ImageView) findView(R.id.Xu);

        // 10dp 内边距
        int p = DisplayHelper.getInstance().dpToPx(10.0F);
        previewImage.setPadding(p, p, p, p);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not inspected, so every menu entry confirms the selection the same way.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
