/*
 * Runs a storage-access tree request for Android/data or Android/obb. restoreState runs first: it
 * picks the expected folder from "key_is_data" and wraps any passed "binder" as remoteListener.
 * onActivityResult checks that the returned tree URI decodes to exactly that folder, keeps the
 * read/write grant and reports success; any other outcome reports failure. Both outcomes forward
 * to remoteListener with request code 0 and then finish the activity.
 */
package app.media.pick;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;

import app.core.presenter.base.MediaPickPresenter;

import com.gamebox.shiba.OnPermissionsListener;

import app.resource.copy.SafStorage;

import java.net.URLDecoder;

public class PermissionRequestPage extends MediaPickPresenter implements OnPermissionsListener {

    /**
     * 权限申请对应的目录的名称
     */
    public static final String DATA_DIR_NAME = "Android/data";
    /**
     * Compared by exact equality with the decoded path from the returned tree URI.
     */
    public static final String OBB_DIR_NAME = "Android/obb";

    /**
     * Null when no binder was passed; results then only finish the activity.
     */
    public OnPermissionsListener remoteListener;

    public String expectedPath;
    public String targetDir;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A null intent or URI, as when the picker is cancelled, counts as failure.
            if (data == null) {
                notifyFail();
                return;
            }
            Uri treeUri = data.getData();
            if (treeUri == null) {
                notifyFail();
                return;
            }
            String decodeUrl = treeUri.toString();
            if (decodeUrl.startsWith(SafStorage.ROOT_TREE_URI_STRING)) {
                // After the prefix is stripped, the rest is URL-decoded: "Android%2Fdata" becomes
                // "Android/data", which matches DATA_DIR_NAME.
                decodeUrl = decodeUrl.substring(SafStorage.ROOT_TREE_URI_STRING.length());
                String path = URLDecoder.decode(decodeUrl);

                // Exact match only, so a subfolder such as "Android/data/x" or the other folder
                // fails.
                if (expectedPath != null && expectedPath.equals(path)) {
                    // Only the read and write grant bits from the result are kept, because
                    // takePersistableUriPermission accepts just those.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Persisting the grant lets the tree stay usable after the app restarts.
                        activity.getContentResolver()
                                .takePersistableUriPermission(treeUri, takeFlags);
                    }
                    notifySuccess();
                } else {
                    notifyFail();
                }
            } else {
                notifyFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including from decoding or persisting, is reported as failure, so the
            // activity still finishes.
            notifyFail();
        }
    }

    public String getTargetDir() {
        return targetDir;
    }

    public String getExpectedPath() {
        return expectedPath;
    }

    /**
     * Wraps onFail, which is declared to throw RemoteException, so callers need no try block.
     */
    public void notifyFail() {
        try {
            onFail(0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // 获取传进来的Binder 尝试把它和Stub对接在一起
        IBinder binder = BundleCompat.getBinder(savedInstanceState, "binder");
        if (binder != null) {
            remoteListener = OnPermissionsListener.Stub.asInterface(binder);
        }

        // 根据传入标志选择 data 或 obb 目录
        boolean isData = savedInstanceState.getBoolean("key_is_data", true);
        if (isData) {
            expectedPath = DATA_DIR_NAME;
            targetDir = SafStorage.ANDROID_DATA_TREE_URI_STRING;
        } else {
            expectedPath = OBB_DIR_NAME;
            targetDir = SafStorage.ANDROID_OBB_TREE_URI_STRING;
        }
    }

    public void notifySuccess() {
        try {
            onSuccess(0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoSetting() throws RemoteException {

    }

    @Override
    public void onSuccessWithIntent(Intent intent) throws RemoteException {

    }

    @Override
    public String getPermissionTip() throws RemoteException {
        return null;
    }

    @Override
    public boolean onShowTipDialog() throws RemoteException {
        return false;
    }

    @Override
    public void onFail(int requestCode) throws RemoteException {
        if (remoteListener != null) {
            // Remote errors are caught here so that activity.finish below always runs.
            try {
                remoteListener.onFail(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public void onCancel() throws RemoteException {

    }

    @Override
    public void onSuccess(int requestCode) throws RemoteException {
        if (remoteListener != null) {
            // As in onFail, a remote error is swallowed before the activity finishes.
            try {
                remoteListener.onSuccess(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
