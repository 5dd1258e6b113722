/*
 * Gets storage-access-framework tree access to a directory. When the content view is created, it
 * shows a dialog. Cancel reports failure to the presenter. The right button reports success if a
 * persisted grant for the presenter's target directory already exists; otherwise it opens the tree
 * picker at the expected path. The static checkAndRequestAccess serves other callers: on Android
 * 11 and later it checks the persisted grant for the Android/data or Android/obb tree. It then
 * either calls the listener at once or opens the binder activity. On earlier versions it always
 * succeeds immediately.
 */
package app.setting.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.common.listener.ViewBinder;
import app.emoji.DialogManager;
import app.media.pick.PermissionRequestPage;
import app.navigation.PermissionNavigator;
import app.common.listener.permission.PermissionListenerImpl;
import app.resource.copy.SafStorage;
import app.ui.page.BaseToolbarFragment;
import app.util.AppLogger;

import cn.jaldenex.R;

import java.io.File;

/**
 * DocumentFile 权限申请
 */
public class DocumentFilePermissionFragment extends BaseToolbarFragment<PermissionRequestPage> {

    /**
     * The picker launch and both direct onSuccess calls pass this same code, so a listener sees
     * the same code on every path.
     */
    public static final int REQUEST_CODE_DOCUMENT_TREE = 1000;
    public static final String TAG = "DocumentFilePermissionFragment";

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        String expectedPath = presenter.getExpectedPath();
        final String targetDir = presenter.getTargetDir();
        MessageDialog3 dialog = new MessageDialog3(activity);
        dialog.setContentRes(R.string.j1);
        dialog.setCancelListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog dialog) {
                presenter.notifyFail();
            }
        });
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog dialog) {
                // expectedPath is resolved against the external storage root; for example, an
                // expectedPath of Android/data becomes that folder under the root. It is used only
                // as the picker's starting location.
                Uri uri = SafStorage.fileToUri(new File(Environment.getExternalStorageDirectory(), expectedPath));
                DocumentFile file = DocumentFile.fromTreeUri(activity, uri);

                Context context = activity;
                // The grant check uses targetDir, not the expectedPath used to build the starting
                // URI.
                if (!SafStorage.hasPersistedPermission(context, targetDir)) {
                    SafStorage.startTreePicker(activity, REQUEST_CODE_DOCUMENT_TREE, file.getUri());
                } else {
                    presenter.notifySuccess();
                }
            }
        });
        DialogManager.getInstance().showDialog(activity, dialog);
    }

    public static void checkAndRequestAccess(Context context, boolean isData, PermissionListenerImpl impl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String pickerUri = isData ? SafStorage.ANDROID_DATA_TREE_URI_STRING : SafStorage.ANDROID_OBB_TREE_URI_STRING;
            // The grant check runs here for logging only and is evaluated again on the next line.
            AppLogger.logInfo(TAG, "DocumentFileUtils.isGrant(context, uri)",
                    SafStorage.hasPersistedPermission(context, pickerUri));
            if (SafStorage.hasPersistedPermission(context, pickerUri)) {
                // Exceptions thrown by the listener are caught and printed, so they never reach
                // the caller.
                try {
                    impl.onSuccess(REQUEST_CODE_DOCUMENT_TREE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PermissionNavigator.openBinderActivity(
                        context, isData, impl);
            }
        } else {
            // Before Android 11 no tree grant is needed, so success is reported without any check.
            try {
                impl.onSuccess(REQUEST_CODE_DOCUMENT_TREE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
