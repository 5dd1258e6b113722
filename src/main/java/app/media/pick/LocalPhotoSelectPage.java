/*
 * Loads every MediaStore image, newest first, on a background thread and posts the list to the
 * page callback on the handler. A blank camera entry is put at the head of that list. The page
 * also keeps the ordered list of chosen paths, limited by maxCount, and shows the count in the
 * title unless single mode is on. openCamera must run before onPictureResult, because both use
 * cameraFile.
 */
package app.media.pick;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import app.core.presenter.common.PagedListModel;
import app.core.manager.common.time.DateFormatter;
import app.ui.face.LocalPhotoCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.LocalPhotoBean;

import com.garnorio.provider.BaseProvider;

import app.util.FileUtils;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：本地图片选择页面数据处理类<p>
 */
public class LocalPhotoSelectPage extends PagedListModel<LocalPhotoCallback, LocalPhotoBean> {

    /**
     * The list is ordered and addPath does not check for repeats, so callers use containsPath or
     * indexOfPath before adding.
     */
    public ArrayList<String> selectedPaths2 = new ArrayList<>();
    public int maxCount = 3;
    public boolean singleMode = false;

    @Override
    public String getPageTitle() {
        if (singleMode) {
            return super.getPageTitle();
        }
        // For example, with base title "Photos", two chosen paths and maxCount 3, the title reads
        // "Photos(2/3)".
        return super.getPageTitle() + "(" + selectedPaths2.size() + "/" + String.valueOf(maxCount) + ")";
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        ArrayList<String> paths = savedInstanceState.getStringArrayList("data");
        // Single mode is on when "max" is 1 or missing. maxCount takes "max" and stays 3 if missing.
        singleMode = savedInstanceState.getInt("max", 1) == 1;
        maxCount = savedInstanceState.getInt("max", maxCount);
        // The restored paths are appended, not swapped in, so entries already in the list stay.
        selectedPaths2.addAll(paths);
    }

    public int indexOfPath(String path) {
        // Returns -1 when the path was never chosen.
        return selectedPaths2.indexOf(path);
    }

    public void addPath(String path) {
        selectedPaths2.add(path);
    }

    public boolean containsPath(String path) {
        return selectedPaths2.contains(path);
    }

    public ArrayList<String> getPaths() {
        return selectedPaths2;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    public boolean isFull() {
        // With maxCount 3, the list counts as full once it holds three paths.
        return selectedPaths2.size() >= maxCount;
    }

    public void openCamera() {
        // Stores the new file in cameraFile so that onPictureResult can read the same path after
        // the camera returns.
        cameraFile = FileUtils.createPictureFile(activity, "picture_camera", DateFormatter.getInstance().formatDateTimeSeconds(System.currentTimeMillis()), R.string.Yq);
        launchCamera(cameraFile);
    }


    public void removePath(String path) {
        // A String argument picks ArrayList.remove(Object), which drops only the first equal
        // entry.
        selectedPaths2.remove(path);
    }

    @Override
    public void onPictureResult(int requestCode, int resultCode, Intent data) {
        onError();
        LocalPhotoBean newPhotoData = new LocalPhotoBean();
        newPhotoData.uriStr = Uri.fromFile(cameraFile).toString();
        newPhotoData.filePath = cameraFile.getAbsolutePath();
        newPhotoData.type = 1;
        model.onPhotoRemoved(newPhotoData);
    }

    @Override
    public void loadData() {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                //获取图片  获取的路径属性
                Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final ContentResolver resolver = activity.getContentResolver();
                // A null projection returns all columns, and "date_modified DESC" puts the most
                // recently changed image first.
                final Cursor cursor = resolver.query(images, null, null, null, "date_modified DESC");
                final List<LocalPhotoBean> photoList = new ArrayList<>();
                // If the query returns null, the loop is skipped and the list holds only the
                // camera entry.
                while (cursor != null && cursor.moveToNext()) {
                    LocalPhotoBean imageData = new LocalPhotoBean();
                    imageData.type = 1;
                    String id = BaseProvider.getColumnStr(cursor, MediaStore.Images.Media._ID);
                    // The content URI is the images collection URI with the row _ID appended as a
                    // path segment.
                    imageData.uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id
                    ).build().toString();
                    imageData.filePath = BaseProvider.getColumnStr(cursor, MediaStore.Images.Media.DATA);
                    photoList.add(imageData);
                }
                if (cursor != null) cursor.close();
                // 添加拍照功能
                LocalPhotoBean cameraBean = new LocalPhotoBean();
                // The camera entry keeps its default fields, unlike photos, whose type is set to
                // 1, and index 0 makes it the first item.
                photoList.add(0, cameraBean);
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        // Results are dropped if the activity is already finishing, so no callback
                        // reaches a closing page.
                        if (activity.isFinishing()) return;
                        pageCallback.onSuccess(new EntityResponseBean.Builder<List<LocalPhotoBean>>().setList(photoList).build());
                    }
                });
            }
        });
    }
}
