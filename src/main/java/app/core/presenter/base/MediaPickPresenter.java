/*
 * Presenter base that adds media picking, camera capture, file uploads and request tracking on top
 * of BaseDataPresenter, and also implements BaseView by forwarding each view call to model.
 * onActivityResult hands every result to the pick handler, the camera/crop handler and the two
 * share helpers in turn, and each one filters by its own request code. Uploads register this
 * presenter with ShareNotifier under its toString tag, and the transfer callbacks reach the view
 * through handler. Requests started through addSelectableItem stay in listItems until
 * cancelRequests flags and drops them.
 */
package app.core.presenter.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import app.dialog.MessageDialog2;
import app.image.AppShareHelper;
import app.emoji.DialogManager;
import app.upload.ShareNotifier;
import app.navigation.WebPageNavigator;
import app.pay.huawei.QqLoginManager;
import app.pay.huawei.WeiboShareHelper;
import app.common.listener.upload.ParcelListener;
import app.net.request.ApiRequest;
import app.net.request.callback.RequestCallback;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.services.UploadFileService;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.view.ripple.HandlerUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickPresenter<IModelImp extends BaseView> extends BaseDataPresenter<IModelImp> implements ParcelListener, BaseView {

    public final static String CAMERA_TAG = "picture_camera";

    /**
     * The request codes are distinct powers of two (8, 16, 32, 64, 128), so a single
     * onActivityResult can tell them apart.
     */
    public static final int REQUEST_CAMERA = 0X8;
    public static final int REQUEST_CROP = 0X10;
    public static final int REQUEST_PICK = 0X20;
    public static final int REQUEST_PREVIEW = 0X40;
    public static final int REQUEST_VIDEO = 0X80;

    public static final int MAX_SELECT_COUNT = 3;
    public static final int MODE_SINGLE = 0X1;
    /**
     * Counts empty-file checks while waiting for the camera photo; it is reset to 0 each time a
     * camera result arrives.
     */
    public int retryCount;
    /**
     * When true, picked media paths come from the cropped file instead of the compressed one.
     */
    public boolean useCutPath = false;

    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();

    public boolean isUploading = false;

    public boolean isLoaded = false;

    public String eventId = "";

    public String downEventName = "";
    public String tagName = "";
    public String clickEventName = "";

    public List<ApiRequest> listItems = new ArrayList<>();

    public boolean isRefreshing = false;

    public boolean isCompressEnabled = false;

    public boolean hasTitle = true;
    public boolean titleLinear = true;
    public boolean hasLoading = true;
    public boolean useAltLayout = false;
    /**
     * Photo target set by launchCamera; a camera or crop result with no file set shows an error
     * toast and stops there.
     */
    public File cameraFile = null;

    @Override
    public void showContent() {
        model.showContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pick handling runs first, then camera/crop, then the share helpers; each ignores codes
        // it does not own, so every result reaches all four.
        handleSelectedMedia(requestCode, resultCode, data);
        handlePictureResult(requestCode, resultCode, data);
        QqLoginManager.getInstance().handleShareResult(data);
        WeiboShareHelper.getInstance(activity).handleIntent(data);
    }

    public void handlePictureResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera may still be writing when RESULT_OK arrives, so the file is polled
                // rather than opened at once.
                case REQUEST_CAMERA:
                    retryCount = 0;
                    if (cameraFile == null) {
                        ToastUtils.getInstance().showLongResIdImmediate(R.string.Kq);
                        return;
                    }
                    showTitle(getResources().getString(R.string.C5));
                    waitForFile(cameraFile);
                    break;
                case REQUEST_CROP:
                    if (cameraFile == null) {
                        ToastUtils.getInstance().showLongResIdImmediate(R.string.Kq);
                        return;
                    }
                    // The crop result itself goes to onPictureResult, which is empty here for
                    // subclasses to fill.
                    onPictureResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Photos must be started here rather than directly, because handlePictureResult reads
     * cameraFile back when the result comes in.
     */
    public void launchCamera(File photoFile) {
        cameraFile = photoFile;
        AppShareHelper.takePhoto(activity, photoFile, REQUEST_CAMERA);
    }

    /**
     * Polls once a second until the camera has written the photo, then opens the crop page.
     */
    private void waitForFile(File photoFile) {
        // Each check runs one second after the previous one on handler. retryCount starts at 0, so
        // ten empty checks raise it to 10 and repost; the eleventh makes it 11, which is over 10,
        // so the error path ends the wait about eleven seconds after the first post.
        HandlerUtils.postDelayed(handler, new Runnable() {
            public void run() {
                if (photoFile.length() == 0) {
                    retryCount++;
                    if (retryCount > 10) {
                        onError();
                        ToastUtils.getInstance().showLongResIdImmediate(R.string.Bp);
                        return;
                    }
                    waitForFile(photoFile);
                    return;
                }
                // Once the file has bytes, its absolute path goes to the crop page, whose result
                // comes back under REQUEST_CROP.
                WebPageNavigator.pickDataForResult(activity, photoFile.getAbsolutePath(), REQUEST_CROP);
                onError();
            }
        }, 1000);
    }

    /**
     * Hook run after the view has been told of a successful upload; empty here.
     */
    public void onUploadFinished(int action, ArrayList<String> filePaths, Parcelable parcelable) {
    }

    public void onPictureResult(int requestCode, int resultCode, Intent data) {

    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public String getEventId() {
        return this.eventId;
    }

    public void setClickEventName(String clickEventName) {
        this.clickEventName = clickEventName;
    }

    public void setDownEventName(String eventId) {
        this.downEventName = eventId;
    }

    public void setUseAltLayout(boolean useAltLayout) {
        this.useAltLayout = useAltLayout;
    }

    public void setHasLoading(boolean hasLoading) {
        this.hasLoading = hasLoading;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    /**
     * The activity and callback are attached before execute, so both are in place from the moment
     * the request starts.
     */
    public void addSelectableItem(ApiRequest request, RequestCallback callback) {
        request.attach(activity);
        request.setListener(callback);
        request.execute();
        // The list keeps every request until cancelRequests cancels and clears them.
        listItems.add(request);
    }

    /**
     * addSelectableItem under the names the presenters send their requests by.
     */
    public void sendRequest(ApiRequest request, RequestCallback callback) {
        addSelectableItem(request, callback);
    }

    public void executeRequest(ApiRequest request, RequestCallback callback) {
        addSelectableItem(request, callback);
    }

    public void loadRequest(ApiRequest request, RequestCallback callback) {
        addSelectableItem(request, callback);
    }

    public void postRequest(ApiRequest request, RequestCallback callback) {
        addSelectableItem(request, callback);
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isUseAltLayout() {
        return useAltLayout;
    }

    public boolean isUseCutPath() {
        return useCutPath;
    }

    public boolean isAutoLoadEnabled() {
        return hasLoading;
    }

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * The tag (reverse event) name the list adapters read.
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * The click event name under the name the home rows read it by.
     */
    public String getEventName() {
        return getClickEventName();
    }

    public int getToolbarLayoutRes() {
        // Returns 0 rather than a layout id when there is no title; otherwise useAltLayout
        // chooses, e.g. hasTitle true and useAltLayout false gives implements__2.
        return hasTitle ? (useAltLayout ? R.layout.interface__2 : R.layout.implements__2) : 0;
    }

    public boolean isTitleLinear() {
        return titleLinear;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public String getClickEventName() {
        return clickEventName;
    }

    public String getDownEventName() {
        return downEventName;
    }

    /**
     * isUploading is set before loadData runs, so isUploading() already reads true when loading
     * starts.
     */
    public void reloadPage() {
        isUploading = true;
        loadData();
    }

    /**
     * Every tracked request gets its cancel flag before the list is cleared, so a second call
     * finds nothing left to cancel.
     */
    public void cancelRequests() {
        if (listItems != null) {
            for (ApiRequest request : listItems) {
                request.setCancelled(true);
            }
            listItems.clear();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // A missing key leaves each of the three flags true.
        titleLinear = savedInstanceState.getBoolean("title_linear", true);

        // The bundle can only turn the title off: a field that is already false stays false, e.g.
        // field false and bundle true still gives false.
        hasTitle = savedInstanceState.getBoolean("has_title", true) && hasTitle;
        hasLoading = savedInstanceState.getBoolean("has_loading", true);

        // These reads have no default, so a missing key sets the field to null; reportEvent then
        // skips a null event id.
        eventId = savedInstanceState.getString("event_id");
        clickEventName = savedInstanceState.getString("event_click_name");
        downEventName = savedInstanceState.getString("event_down_name");
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns null rather than a fragment manager.
        return null;
    }

    public void handleSelectedMedia(int requestCode, int resultCode, Intent data) {
        // Only a successful REQUEST_PICK result is handled; any other code passes through
        // untouched.
        if (Activity.RESULT_OK == resultCode && REQUEST_PICK == requestCode) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // selectedMedia is replaced even when the new result is empty or null, but
            // selectedPaths is cleared and refilled only for a non-empty result, so an empty pick
            // keeps the earlier paths.
            if (selectedMedia != null && selectedMedia.size() > 0) {
                selectedPaths.clear();
                for (LocalMedia localMedia : selectedMedia) {
                    // One path per item, in selection order: the cropped path with useCutPath,
                    // otherwise the compressed path.
                    String path = isUseCutPath() ? localMedia.getCutPath() : localMedia.getCompressPath();
                    selectedPaths.add(path);
                }
            }
        }
    }

    public void uploadFilesWithParcel(final List<String> filePaths, final Parcelable parcelable) {
        // Upload type 2 carries a parcelable through to the completion callbacks; uploadFiles uses
        // type 1 with none.
        startUploadService(filePaths, 2, parcelable);
    }

    public void uploadFiles(final List<String> filePaths) {
        startUploadService(filePaths, 1, null);
    }

    public void startUploadService(final List<String> filePaths, int uploadType, Parcelable parcelable) {
        // The listener is registered before the service starts, keyed by activity and this
        // presenter's toString, and that same toString value is the tag handed to the service.
        ShareNotifier.getInstance().addListener(activity, toString(), this);
        // The paths are copied into a new ArrayList, so the service gets an ArrayList whatever
        // List type the caller passed.
        ArrayList<String> paths = new ArrayList<>();
        paths.addAll(filePaths);
        UploadFileService.startService(toString(), paths, uploadType, parcelable);
    }

    @Override
    public void onTransferStart(final String tag, final int action, final float max) {
        // Each transfer callback is posted to handler and dropped if activity is no longer the
        // current one; model must implement ParcelListener, since it is cast to it.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!BoxApplication.instance.isCurrentActivity(activity)) {
                    return;
                }

                ((ParcelListener) model).onTransferStart(tag, action, max);
            }
        });
    }

    @Override
    public void onTransferProgress(final String tag, final int action, final float progress, final float max) {
        // progress is multiplied by 100 before it reaches the view, e.g. 0.5 becomes 50; max is
        // passed unchanged.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!BoxApplication.instance.isCurrentActivity(activity)) {
                    return;
                }
                ((ParcelListener) model).onTransferProgress(tag, action, progress * 100, max);
            }
        });
    }

    @Override
    public void onTransferSuccess(final String tag, final ArrayList<String> filePaths, final int action, final Parcelable parcelable) {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!BoxApplication.instance.isCurrentActivity(activity)) {
                    return;
                }

                ((ParcelListener) model).onTransferSuccess(tag, filePaths, action, parcelable);
                // Runs after the view has been told, and only while the activity is current.
                onUploadFinished(action, filePaths, parcelable);
            }
        });
    }

    @Override
    public void onError(final String tag, final int action, final String errorMessage) {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (!BoxApplication.instance.isCurrentActivity(activity)) {
                    return;
                }

                ((ParcelListener) model).onError(tag, action, errorMessage);
                // On an upload error, open MessageDialog2 dialogs are closed and errorMessage is
                // shown as the toast text.
                DialogManager.getInstance().dismissDialogsOfClass(activity, MessageDialog2.class);
                ToastUtils.getInstance().showLongImmediate(errorMessage);
            }
        });
    }

    @Override
    public void showMessage(String msg, boolean showRetry) {
        model.showMessage(msg, showRetry);
    }

    @Override
    public void onError() {
        model.onError();
    }

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        // Also removes the ShareNotifier listeners that startUploadService registered for this
        // activity.
        ShareNotifier.getInstance().clearContextListener(activity);
    }

    @Override
    public void showProgress() {
        model.showProgress();
    }

    @Override
    public void setProgress(int progress) {
        model.setProgress(progress);
    }

    @Override
    public void showTitle(String title) {
        model.showTitle(title);
    }

    @Override
    public void onDetach2() {
        model.onDetach2();
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public void finishActivity() {
        activity.finish();
    }
}
