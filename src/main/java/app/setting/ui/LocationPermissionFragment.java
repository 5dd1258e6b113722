/*
 * Translucent page that asks the user to turn on location services, grant fine location, or both.
 * It reports the result to a ResultCallback binder carried in the launch bundle. start packs the
 * flags and binder into the intent. onViewInitialized opens the location settings screen (falling
 * back to the general settings screen) or asks for the permission, and it unwraps the binder. Each
 * pause arms onResume, which judges the outcome by querying LocationUtils. onSuccess and onFailure
 * forward to the remote callback and then finish the activity.
 */
package app.setting.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;

import case_.try_.finally_.ipc.AppPrefs;
import case_.try_.finally_.ipc.ResultCallback;
import app.media.pick.ExtendedPage;
import app.media.pick.LocationUtils;
import app.navigation.ActivityLauncher;
import app.ui.face.GenericCallbackSub;
import app.ui.page.BaseToolbarFragment;

/**
 * 定位权限申请页面
 */
public class LocationPermissionFragment extends BaseToolbarFragment<ExtendedPage> implements GenericCallbackSub, ResultCallback {
    public final static String EXTRA_GPS = "gps";
    public final static String EXTRA_LOCATION = "location";
    /**
     * This key is written by start and read back in onViewInitialized; both must use the same key.
     */
    public final static String EXTRA_IBINDER = "IBINDER";
    /**
     * The settings launch and the permission request both use this code.
     */
    public final static int REQUEST_CODE_LOCATION = 291;
    /**
     * Set on every pause. onResume treats any return to this page as the end of the current step
     * and reports the outcome or moves on to the permission request.
     */
    public boolean resumedFromSettings = false;
    /**
     * Cleared in onResume once the settings step is done, so the next resume judges only the
     * permission.
     */
    public boolean gpsRequested = false;
    public boolean locationRequested = false;
    /**
     * Remote proxy for the caller's callback. It stays null when the fragment has no arguments,
     * which is why every use checks for null.
     */
    public ResultCallback callback;

    @Override
    public String getPageName() {
        return "LocationPermissionFragment";
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        Bundle bundle = getArguments();
        if (bundle != null) {
            gpsRequested = bundle.getBoolean(EXTRA_GPS);
            locationRequested = bundle.getBoolean(EXTRA_LOCATION);
            // GPS takes precedence. If both flags are set, the location settings screen opens
            // first and onResume then requests the permission.
            if (gpsRequested) {
                // 请求GPS开关
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // If no activity handles the location settings action, the catch below opens
                    // the general settings screen instead.
                    startActivityForResult(intent, REQUEST_CODE_LOCATION);
                } catch (Exception e) {
                    try {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (locationRequested) {
                // 请求定位权限
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                }, REQUEST_CODE_LOCATION);
            }
            // The binder is unwrapped after the request has started. No result is reported until a
            // later resume, so the callback is set by then.
            callback = ResultCallback.Stub.asInterface(BundleCompat.getBinder(bundle, EXTRA_IBINDER));
        }
    }

    /**
     * callback must not be null, because its binder is put into the bundle. The "f_translucent"
     * extra is handed to ActivityLauncher as it is.
     */
    public static void start(Context context, boolean gps, boolean location, ResultCallback callback) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GPS, gps);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra("f_translucent", 1);
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, EXTRA_IBINDER, callback.asBinder());
        intent.putExtras(bundle);
        ActivityLauncher.startActivity(context, LocationPermissionFragment.class, "", intent);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onFailure() {
        if (callback != null) {
            try {
                // Exceptions from the remote call are ignored, so the activity still finishes when
                // the caller's process is gone.
                callback.onFailure();
            } catch (Exception e) {
            }
        }
        finishActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause counts, including the one caused by the permission dialog, so the return from
        // that dialog is judged as well.
        resumedFromSettings = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedFromSettings) {
            resumedFromSettings = false;
            // Example with both flags set: the user turns location on but has no permission. The
            // second branch then asks for the permission and clears gpsRequested. The dialog
            // pauses the page, and on the next resume the locationRequested branch reports success
            // or failure.
            if (gpsRequested && !LocationUtils.isLocationEnabled()) {
                onFailure();
            } else if (gpsRequested && locationRequested && !LocationUtils.hasLocationPermission()) {
                gpsRequested = false;
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                }, REQUEST_CODE_LOCATION);
            } else if (gpsRequested) {
                onSuccess();
            } else if (locationRequested) {
                if (LocationUtils.hasLocationPermission()) {
                    onSuccess();
                } else {
                    // The result of this call is not used. The permission name is then stored in
                    // AppPrefs before failure is reported.
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                    AppPrefs.getInstance().putBoolean(Manifest.permission.ACCESS_FINE_LOCATION);
                    onFailure();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            try {
                callback.onSuccess();
            } catch (Exception e) {
            }
        }
        finishActivity();
    }
}
