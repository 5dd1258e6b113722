/*
 * Handles storage-access grants for documents and directories. initView shows an action sheet: the
 * negative button only forwards to the presenter, and the positive button requests a document-tree
 * grant unless the presenter's URI is already granted, in which case it forwards to the presenter
 * instead. checkAndRequestPermission is a static helper. It reports success at once below Android
 * 11 (R) or when a grant already exists. Otherwise it hands the request and the listener to
 * PermissionHelper.
 */
package cn.jaldenex.fragment.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import core.utils.document.DocumentFileUtils;
import core.utils.helper.DebugLog;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;

import java.io.File;

import app.ui.dialog.ActionSheet;
import app.ui.dialog.ConfirmDialog;
import app.ui.utils.permission.PermissionHelper;
import app.ui.utils.dialog.DialogManager;
import app.ui.presenter.settings.DocumentPermissionPresenter;
import app.ui.listener.ConfirmListener;
import app.ui.listener.permission.OnPermissionResultListener;

public class DocumentFilePermissionFragment extends TitleFragment<DocumentPermissionPresenter> {

    public static final String TAG = "DocumentFilePermissionFragment";

    /**
     * Passed to requestPermission, and also handed to listeners through onSuccess.
     */
    public static final int REQUEST_CODE_PERMISSION = 1000;

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A relative path under external storage, read once here and captured by the positive
        // listener to build the File.
        String topMarginOffset = presenter.getRefreshLayoutId();
        // This URI string is what isGrant checks. It is final so the anonymous listener can read
        // it.
        final String documentUri = presenter.getTopMarginOffset();

        ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.setTitle(R.string.w);
        actionSheet.setNegativeListener(new ConfirmListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                presenter.getTitleLayoutId();
            }
        });
        actionSheet.setPositiveListener(new ConfirmListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                // Turns the relative path into a File under the external storage root, then into a
                // Uri, then into a tree DocumentFile whose Uri is what gets requested.
                File file = new File(Environment.getExternalStorageDirectory(), topMarginOffset);
                Uri currUri = DocumentFileUtils.fileToUri(file);
                DocumentFile documentFile = DocumentFile.fromTreeUri(activity, currUri);
                // The grant check uses the presenter's documentUri rather than the Uri built
                // above, so that string alone decides whether a request is made.
                if (!DocumentFileUtils.isGrant(activity, documentUri)) {
                    DocumentFileUtils.requestPermission(activity, REQUEST_CODE_PERMISSION, documentFile.getUri());
                }else {
                    presenter.getTitleText();
                }
            }
        });
        DialogManager.getInstance().show(activity, actionSheet);
    }

    public static void checkAndRequestPermission(Context context, boolean isDirectory, OnPermissionResultListener listener) {
        // Below Android 11 no document grant is looked up, and the listener is told success
        // straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Exceptions from the listener are caught and printed, so a failing callback does not
            // reach the caller.
            try {
                listener.onSuccess(REQUEST_CODE_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Files use DOCUMENT_URI and directories TREE_URI as the URI whose grant is looked up.
        String uri = DocumentFileUtils.DOCUMENT_URI;
        if (isDirectory) {
            uri = DocumentFileUtils.TREE_URI;
        }
        // Logs the grant state; isGrant is evaluated again for the branch on the next line.
        DebugLog.d(TAG, "DocumentFileUtils.isGrant(context, uri)", DocumentFileUtils.isGrant(context, uri));
        if (DocumentFileUtils.isGrant(context, uri)) {
            try {
                listener.onSuccess(REQUEST_CODE_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PermissionHelper.request(context, isDirectory, listener);
        }
    }
}
