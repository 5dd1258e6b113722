/*
 * Grid photo picker, three columns wide, that returns the selected file paths to the calling
 * activity as a string list extra named "data" with RESULT_OK. The presenter holds the real
 * selection, the single or multi mode, the capacity and the toolbar title. The fragment keeps a
 * parallel list, selectedPhotos, used to renumber the badges on icons after a deselection.
 * Position 0 is the camera entry, and a captured photo comes back through onPhotoAdded or through
 * onActivityResult. In single mode any pick finishes at once; in multi mode a menu item finishes.
 */
package cn.jaldenex.fragment.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;

import core.utils.helper.DisplayUtil;
import core.utils.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.settings.LocalPhotoAdapter;
import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.icon.PictureLocalIcon;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.utils.ImageFileUtils;
import app.ui.view.settings.LocalPictureView;
import app.ui.presenter.settings.LocalPhotoPresenter;

public class LocalPictureFragment extends RecycleFragment<LocalPhotoPresenter, LocalPhotoBean> implements LocalPictureView {

    /**
     * Matched in onActivityResult, where the result is read from photoPath rather than from the
     * returned Intent.
     */
    public static final int REQUEST_CODE_PICK = 0x04;

    /**
     * Path that onActivityResult resolves through ImageFileUtils.getPhotoFile to find the captured
     * photo.
     */
    public String photoPath;

    /**
     * Beans in selection order; after a deselection, each one's index plus one becomes the badge
     * number.
     */
    public List<LocalPhotoBean> selectedPhotos = new ArrayList<>();

    @Override
    public void onPhotoSelected(LocalPhotoBean photo) {
        // 如果这张图片还没有被选中，则将其加入到选中列表中
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
        }
    }

    public void finishWithSelection() {
        Intent intent = new Intent();
        // The paths come from the presenter's selection, not from selectedPhotos.
        intent.putStringArrayListExtra("data", presenter.getSelectedPaths());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void setToolbarTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public int getSelectedIndex(String filePath) {
        return presenter.getSelectedIndex(filePath);
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public int getMenuResId() {
        // Single mode returns 0 instead of a menu resource, since a pick already finishes there;
        // multi mode needs the menu item to confirm.
        if (presenter.isSingleMode()) {
            return 0;
        }
        return R.menu.extends__2;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // 5dp padding on every side, converted to pixels for the screen density.
        int padding = DisplayUtil.getInstance().dp2px(5f);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setScrollListener(null);
        recyclerView.setAnimator(null);
        recyclerView.setCornerRadius(5f);
        recyclerView.setItemElevation(5f);
    }

    @Override
    public void onPhotoAdded(LocalPhotoBean photoBean) {
        // The photo joins the presenter's selection before the mode decides whether to finish or
        // insert it.
        presenter.selectPhoto(photoBean.filePath);
        if (presenter.isSingleMode()) {
            finishWithSelection();
        } else {
            // Index 1 puts the new photo right after the camera entry at position 0.
            items.add(1, photoBean);
            notifyRangeInserted(1, 2);
            setToolbarTitle(presenter.getToolbarTitle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_PICK: {
                File cacheFile = ImageFileUtils.getPhotoFile(activity, photoPath);
                // The screen ends only if a file exists at photoPath, returning that single path;
                // otherwise the picker stays open.
                if (null != cacheFile && cacheFile.exists()) {
                    Intent intent = new Intent();
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(cacheFile.getAbsolutePath());
                    intent.putStringArrayListExtra("data", paths);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
            break;
            default: {

            }
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any menu item confirms the selection.
        finishWithSelection();
        return true;
    }

    @Override
    public BaseViewAdapter<LocalPhotoBean> createAdapter() {
        // Passes this fragment to the adapter as its selector.
        return new LocalPhotoAdapter().setSelector(this);
    }

    @Override
    public void onItemClick(int position, LocalPhotoBean data, PictureLocalIcon view) {
        if (presenter.isSingleMode()) {
            if (position == 0) {
                // 单选模式下，点击相机图标打开相机
                presenter.openCamera();
            } else {
                // 单选模式下，点击图片直接选择并返回
                presenter.getSelectedPaths().add(data.filePath);
                finishWithSelection();
            }
        } else {
            if (position == 0) {
                // 多选模式下，点击第一个项打开相机
                if (presenter.isSelectionFull()) {
                    ToastHelper.getInstance().showMessage(R.string.wm);
                    return;
                }

                presenter.openCamera();
            } else {
                // 多选模式下，点击图片进行选择或取消选择
                if (presenter.isSelected(data.filePath)) {
                    // 已选中图片，取消选择
                    presenter.deselectPhoto(data.filePath);

                    // remove matches by LocalPhotoBean equality, so the clicked bean must equal
                    // the one stored when it was selected.
                    selectedPhotos.remove(data);

                    view.setNumber(-1);
                    view.setSelected(false);

                    // Remaining entries shift down after the removal, and each icon gets its new
                    // index plus one. Example: with A, B and C selected, removing B changes C's
                    // badge from 3 to 2. An icon whose tag no longer equals its bean's path is
                    // left alone.
                    for(int i = 0; i < selectedPhotos.size(); i++) {
                        LocalPhotoBean photo = selectedPhotos.get(i);
                        ImageView tempView = photo.mPictureLocalIcon;
                        if (tempView != null && tempView.getTag() != null && photo.filePath.equals(tempView.getTag().toString())) {
                            photo.mPictureLocalIcon.setNumber(i + 1);
                        }
                    }

                } else {
                    // 未选中图片，选择图片
                    if (presenter.isSelectionFull()) {
                        ToastHelper.getInstance().showMessage(R.string.wm);
                        return;
                    }

                    // 选择图片
                    presenter.selectPhoto(data.filePath);

                    selectedPhotos.add(data);

                    // Storing the icon on the bean lets the renumbering loop reach it later.
                    data.mPictureLocalIcon = view;

                    // 更新图片的选中顺序
                    view.setNumber(getSelectedIndex(data.filePath) + 1); // 设置选中顺序
                    view.setSelected(true); // 设置为选中状态
                    // The renumbering loop compares this tag with the bean's filePath.
                    view.setTag(data.filePath); // 记录

                }
            }

            // Refreshed after each multi-mode tap, except when a full-capacity check returns
            // early.
            setToolbarTitle(presenter.getToolbarTitle());
        }
    }

    @Override
    public String getFragmentName() {
        return LocalPictureFragment.class.getSimpleName();
    }
}
