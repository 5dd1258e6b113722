/*
 * Three-column grid of local photos that returns the chosen file paths as the "data" string-list
 * extra with RESULT_OK. The presenter owns the ordered path list, the capacity and the title.
 * selectedPhotos holds the matching beans so their number badges can be redrawn. Position 0 is the
 * camera cell. In single mode a tap returns at once. In multi mode taps toggle numbered
 * selections, and a menu item returns the list. A camera result is returned on its own, bypassing
 * the list.
 */
package app.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import app.image.BitmapUtils;
import app.media.pick.LocalPhotoSelectPage;
import app.ui.base.ListPageAdapter;
import app.ui.factory.LocalPhotoAdapterFactory;
import app.ui.face.LocalPhotoCallback;
import app.ui.page.LinearListFragment;
import app.util.DisplayHelper;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片选择页面
 */
public class PhotoPickerFragment extends LinearListFragment<LocalPhotoSelectPage, LocalPhotoBean> implements LocalPhotoCallback {
    /**
     * Only this request code is handled in onActivityResult.
     */
    public final static int REQUEST_CODE_CAMERA = 4;
    /**
     * Kept in selection order, so the list index plus one equals a photo's badge number.
     */
    public List<LocalPhotoBean> selectedPhotos = new ArrayList<>();
    public String cameraFileName;

    @Override
    public String getPageName() {
        return "LocalPictureFragment";
    }

    @Override
    public int getMenuRes() {
        // Single mode shows no menu, because each tap already returns a result.
        if (presenter.isSingleMode()) {
            return 0;
        } else {
            return R.menu.extends__2;
        }
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public ListPageAdapter<LocalPhotoBean> createAdapter() {
        return new LocalPhotoAdapterFactory().withSource(this);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView customRecyclerView) {
        super.configureRecyclerView(customRecyclerView);
        DisplayHelper displayHelper = DisplayHelper.getInstance();
        // 5dp of padding; for example, at a density of 2 this is 10px on every side.
        int padding = displayHelper.dpToPx(5.0F);
        customRecyclerView.setPadding(padding, padding, padding, padding);
        customRecyclerView.setDividerDrawable(null);
        customRecyclerView.setHeaderBackground(null);
        customRecyclerView.setDecorationOffsetDp(5.0F);
        customRecyclerView.setDividerSpacingDp(5.0F);
    }

    @Override
    public void onPhotoIconUpdated(int position, LocalPhotoBean bean, PictureLocalIcon pictureLocalIcon) {
        if (presenter.isSingleMode()) {
            if (position == 0) {
                presenter.openCamera();
            } else {
                // The tapped path is added to any paths already held, and the whole list is
                // returned.
                presenter.getPaths().add(bean.filePath);
                returnResult();
            }
            return;
        }
        if (position == 0) {
            // In multi mode the capacity check also blocks opening the camera.
            if (presenter.isFull()) {
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Lq);
                return;
            } else {
                presenter.openCamera();
            }
        } else {
            if (presenter.containsPath(bean.filePath)) {
                //已选中，取消
                presenter.removePath(bean.filePath);
                selectedPhotos.remove(bean);
                pictureLocalIcon.setNumber(-1);
                pictureLocalIcon.setSelected(false);
                // 刷新其他选中的数字
                for (int i = 0, size = selectedPhotos.size(); i < size; i++) {
                    LocalPhotoBean photoBean = selectedPhotos.get(i);
                    if (photoBean.mPictureLocalIcon != null && photoBean.mPictureLocalIcon.getTag() != null) {
                        if (photoBean.filePath.equals(photoBean.mPictureLocalIcon.getTag().toString())) {
                            photoBean.mPictureLocalIcon.setNumber(i + 1);
                        }
                    }
                }
            } else {
                //未选中，添加
                if (presenter.isFull()) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.Lq);
                    return;
                } else {
                    presenter.addPath(bean.filePath);
                    selectedPhotos.add(bean);
                    bean.mPictureLocalIcon = pictureLocalIcon;
                    // The presenter index is zero-based, so the first selected photo (index 0)
                    // shows badge 1.
                    pictureLocalIcon.setNumber(getPhotoIndex(bean.filePath) + 1);
                    pictureLocalIcon.setSelected(true);
                    pictureLocalIcon.setTag(bean.filePath);
                }
            }
        }
        // 更新标题
        setToolbarTitle(presenter.getPageTitle());
    }

    @Override
    public int getPhotoIndex(String filePath) {
        return presenter.indexOfPath(filePath);
    }

    @Override
    public void onPhotoRemoved(LocalPhotoBean photo) {
        // The path is added to the presenter's list, not removed. In multi mode the photo is
        // inserted at index 1, just after the camera cell.
        presenter.addPath(photo.filePath);
        if (presenter.isSingleMode()) {
            returnResult();
        } else {
            items.add(1, photo);
            notifyRangeInserted(1, 1);
            // 更新标题
            setToolbarTitle(presenter.getPageTitle());
        }
    }

    @Override
    public void onPhotoSelected(LocalPhotoBean photo) {

        // Prevents a bean from being listed twice when this is called again for the same photo.
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only when the crop file exists is the result set and the page finished; otherwise
            // the page stays open.
            File file = BitmapUtils.getCropFile(activity, cameraFileName);
            if (file != null && file.exists()) {
                Intent intent = new Intent();
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add(file.getAbsolutePath());
                intent.putStringArrayListExtra("data", photoPaths);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    public void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("data", presenter.getPaths());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item returns the current selection and always reports the item as handled.
        returnResult();
        return true;
    }
}
