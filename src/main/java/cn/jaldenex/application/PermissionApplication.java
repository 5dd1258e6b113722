/*
 * Gates storage, camera, location and other runtime-permission requests on the application
 * singleton. Each flow first checks whether access is already granted. If it is, the caller's
 * listener or callback runs straight away. If not, an explanation (a notice screen or a
 * MessageDialog3) is shown, and only a confirm from the user leads to requestPermissions, which
 * hands every request to PermissionNavigator together with a PermissionListenerImpl. That listener
 * supplies the tip text and resumes the original action on success. Static methods and listeners
 * reach the application through the instance field set in onCreate.
 */
package cn.jaldenex.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.image.PictureSelectorHelper;
import app.emoji.DialogManager;
import app.navigation.PermissionNavigator;
import app.common.listener.ViewBinder;
import app.common.listener.permission.PermissionListenerImpl;
import app.core.presenter.base.PermissionRequestPresenter;

import cn.jaldenex.R;
import cn.jaldenex.app.NoticeActivity;

import com.gamebox.shiba.OnPermissionsListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PermissionApplication extends InitApplication {
    /**
     * Holds the application object once onCreate has run; before that getInstance returns null,
     * and the listeners and requests below use it as their Context.
     */
    public static PermissionApplication instance;
    /**
     * Used by the storage-request flow and by ConfirmListener; the check in requestStorageAccess
     * below API 30 only tests the read permission.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Storage, both location levels and phone state, requested together by requestBasePermissions.
     */
    public static final String[] basePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    public static PermissionApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate so that callers of getInstance see an initialised
        // application.
        instance = this;
    }

    @Override
    public void initDeferred() {
        super.initDeferred();
    }


    /**
     * Calls listener.onSuccess(0) and returns as soon as access is already held; otherwise it
     * shows a notice whose confirm action starts the storage permission request. The context
     * parameter is not read.
     */
    public void requestStorageAccess(final Context context, final OnPermissionsListener listener) {
        String tip;
        // API 30 and above test all-files access rather than a runtime permission, so the tip
        // names that access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean hasAllFilesAccess = PermissionRequestPresenter.hasAllFilesAccess();
            if (hasAllFilesAccess) {
                try {
                    // If the listener throws, the exception is printed and control falls through
                    // to the notice, so the user is asked for access even though it is already
                    // held.
                    listener.onSuccess(0);
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            tip = "必须开启[所有文件访问权限]权限才能下载，点击确认前往授权~";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 版本大于6.0
            boolean hasWriteStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (hasWriteStoragePermission) {
                try {
                    listener.onSuccess(0);
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            tip = "必须开启[存储权限]权限才能下载，点击确认前往授权~";
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so success is reported at
            // once; the tip is only reached if the listener throws.
            try {
                listener.onSuccess(0);
                return;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            tip = "必须开启[存储权限]权限才能下载，点击确认前往授权~";
        } else {
            tip = "必须开启[存储权限]权限才能下载，点击确认前往授权~";
        }
        // The Runnable runs when the notice is confirmed and the trailing null leaves the other
        // action unset; empty strings are passed for the title and button texts.
        NoticeActivity.show(this, "", tip, "", "", new Runnable() {
            @Override
            public void run() {
                // Requests storagePermissions on every API level, including API 30 and above where
                // the earlier check was for all-files access.
                requestPermissions(getInstance(), storagePermissions, new PermissionListenerImpl() {
                    @Override
                    public String getPermissionTip() {
                        // Recomputes the same version-dependent tip that was built before the
                        // notice was shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            return "必须开启[所有文件访问权限]权限才能下载，点击确认前往授权~";
                        }
                        return "必须开启[存储权限]权限才能下载，点击确认前往授权~";
                    }

                    @Override
                    public void onSuccess(int type) {
                        try {
                            // Forwards the grant type to the caller, catching any exception so
                            // that it does not escape the permission callback.
                            listener.onSuccess(type);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public boolean onShowTipDialog() {
                        return true;
                    }
                });
            }
        }, null);
    }

    /**
     * Requests basePermissions with no success handling of its own; the context argument is not
     * read.
     */
    public void requestBasePermissions(final Context context) {
        requestPermissions(instance, basePermissions, new PermissionListenerImpl() {
            @Override
            public String getPermissionTip() {
                return getResources().getString(R.string.Aq);
            }

            @Override
            public void onFail(int type) {
                // Because onShowTipDialog returns false here, every failure goes straight to
                // onCancel.
                if (!onShowTipDialog()) {
                    onCancel();
                }
            }

            @Override
            public boolean onShowTipDialog() {
                return false;
            }
        });
    }

    public void requestLocationPermissions(OnPermissionsListener listener) {
        requestPermissions(instance, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, listener);
    }

    /**
     * Common funnel: every flow in this class reaches PermissionNavigator through this method,
     * except requestPermissionWithTip.
     */
    public void requestPermissions(Context context, String[] permissions, OnPermissionsListener listener) {
        PermissionNavigator.openPermissionRequest(context, permissions, listener);
    }

    public void requestPermissionWithTip(final Context context, final String tip, final PermissionListenerImpl l) {
        // Wraps l so that the caller receives onSuccessWithIntent only after the base class has
        // handled it; a null l is allowed.
        PermissionListenerImpl newListener = new PermissionListenerImpl() {
            @Override
            public void onSuccessWithIntent(Intent intent) {
                super.onSuccessWithIntent(intent);
                if (l != null) {
                    l.onSuccessWithIntent(intent);
                }
            }

            @Override
            public String getPermissionTip() {
                return tip;
            }

            @Override
            public boolean onShowTipDialog() {
                return true;
            }
        };
        // Opens the permission activity with an empty permission array and request code 10, using
        // this wrapper as the listener.
        PermissionNavigator.openPermissionActivity(context, new String[]{}, 10, newListener);
    }

    public void openMediaSelector(final Activity activity, final List<LocalMedia> list, final int maxSelect, final boolean fakeNeedFiles, final int requestCode) {
        // Evaluates to false below API 23, so on those devices the explanation dialog is always
        // shown before the picker.
        boolean hasReadStoragePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (hasReadStoragePermission) {
            PictureSelectorHelper.getInstance().openPictureSelector(activity, list, maxSelect, fakeNeedFiles, requestCode);
        } else {
            // Confirm hands the picker arguments to ConfirmListener; cancel only dismisses, so the
            // picker never opens on that path.
            final MessageDialog3 messageDialog = new MessageDialog3(activity).setContent(activity.getString(R.string.Fq)).setRightListener(new ConfirmListener(this, activity, list, maxSelect, fakeNeedFiles, requestCode)).setCancelListener(new ViewBinder() {
                @Override
                public void onViewBound(View view, BaseDialog baseDialog) {
                    baseDialog.dismiss();
                }
            });
            // Non-cancelable, so the dialog can only be closed through one of its two buttons.
            messageDialog.setCancelable(false);
            DialogManager.getInstance().showDialogFor(messageDialog);
        }
    }


    /**
     * Runs callback directly when the camera permission is held (always below API 23); otherwise
     * it asks via a dialog first and runs callback only after the grant.
     */
    public void requestCameraPermission(final Activity activity, final Runnable callback) {
        boolean requestPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (hasCameraPermission) {
                requestPermission = false;
            }
        }

        // Remains true when the API is 23 or higher and the permission check fails.
        if (requestPermission) {
            MessageDialog3 messageDialog = new MessageDialog3(activity)
                    .setContent(activity.getString(R.string.Gq))
                    .setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog baseDialog) {
                            // The dialog is dismissed before the request so that it does not stay
                            // behind the permission screen.
                            baseDialog.dismiss();
                            requestPermissions(getInstance(), cameraPermissions, new PermissionListenerImpl() {
                                @Override
                                public String getPermissionTip() {
                                    return activity.getString(R.string.Gq);
                                }

                                @Override
                                public void onSuccess(int type) {
                                    // callback runs only on success; a denial or a cancel leaves
                                    // it uncalled.
                                    callback.run();
                                }

                                @Override
                                public boolean onShowTipDialog() {
                                    return true;
                                }
                            });
                        }
                    })
                    .setCancelListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog baseDialog) {
                            baseDialog.dismiss();
                        }
                    });
            messageDialog.setCancelable(false);
            DialogManager.getInstance().showDialogFor(messageDialog);
        } else {
            callback.run();
        }
    }

    /**
     * Captures the media-selector arguments so that the picker can be opened with them once
     * storage access is granted from the dialog.
     */
    public static class ConfirmListener implements ViewBinder {
        private final PermissionApplication application;
        private final Activity activity;
        private final List list;
        private final int maxSelect;
        private final boolean flag;
        private final int requestCode;

        public ConfirmListener(PermissionApplication application, Activity activity, List list, int maxSelect, boolean flag, int requestCode) {
            this.application = application;
            this.activity = activity;
            this.list = list;
            this.maxSelect = maxSelect;
            this.flag = flag;
            this.requestCode = requestCode;
        }

        @Override
        public void onViewBound(View view, BaseDialog baseDialog) {
            baseDialog.dismiss();
            // Passes getInstance() as the Context instead of the captured activity; the captured
            // activity is used only for the tip string and for opening the picker.
            application.requestPermissions(getInstance(), storagePermissions, new PermissionListenerImpl() {
                @Override
                public String getPermissionTip() {
                    return activity.getString(R.string.Fq);
                }

                @Override
                public void onSuccess(int type) {
                    PictureSelectorHelper.getInstance().openPictureSelector(activity, list, maxSelect, flag, requestCode);
                }

                @Override
                public boolean onShowTipDialog() {
                    return true;
                }
            });
        }
    }
}
