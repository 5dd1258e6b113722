/*
 * Stays up until location services are on and the location permission is granted. Two status
 * labels show each condition. Tapping an unmet one requests it through LocationPermissionFragment,
 * and either result re-runs checkState. Once both conditions hold, checkState starts the ICP
 * config fetch and dismisses. checkState also runs at the end of bindViews, so if both already
 * hold, the dialog closes at once.
 */
package app.main.dialog.permission;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lifecycle.LifecycleCallback;
import app.dialog.BaseDialog;
import app.media.pick.LocationUtils;
import case_.try_.static_.goto_.settings.DownloadGameIcpConfigRequest;
import app.setting.ui.LocationPermissionFragment;
import case_.try_.finally_.ipc.AppPrefs;
import app.view.ripple.AppSettingsHelper;

import cn.jaldenex.R;

public class PermissionDialog extends BaseDialog {

    public TextView tvGpsStatus;
    public TextView tvWifiStatus;

    public PermissionDialog(Context context) {
        super(context);
        // Back presses do not close it; only the close button or checkState does.
        setCancelable(false);
    }

    /**
     * A met condition gets the p4 text and stops taking clicks. An unmet one gets m4 and stays
     * clickable.
     */
    private void setStatusText(TextView tv, boolean status) {
        tv.setClickable(!status);
        if (status) {
            tv.setText(R.string.p4);
        } else {
            tv.setText(R.string.m4);
        }
    }

    private void requestLocation(boolean location, boolean wifi) {
        // Both outcomes re-check state, so the labels and the auto-dismiss follow what was
        // actually granted.
        LocationPermissionFragment.start(context, location, wifi, new LifecycleCallback() {
            @Override
            public void onSuccess() {
                checkState();
            }

            @Override
            public void onFailure() {
                checkState();
            }
        });
    }

    private void checkState() {
        if (LocationUtils.isLocationEnabled() && LocationUtils.hasLocationPermission()) {
            DownloadGameIcpConfigRequest.fetch();
            dismiss();
        } else {
            // The GPS label tracks whether location is enabled; the Wi-Fi label tracks whether the
            // permission is held.
            setStatusText(tvGpsStatus, LocationUtils.isLocationEnabled());
            setStatusText(tvWifiStatus, LocationUtils.hasLocationPermission());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.l1;
    }

    @Override
    public void bindViews(View view) {
        setDialogWidth();
        view.findViewById(R.id.y8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvGpsStatus = (TextView) view.findViewById(R.id.z8);
        tvGpsStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation(true, false);
            }
        });

        tvWifiStatus = (TextView) view.findViewById(R.id.A8);
        tvWifiStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag stored under the permission name is true, the app settings screen
                // opens instead of another request.
                boolean neverAsk = AppPrefs.getInstance().getBoolean("android.permission.ACCESS_FINE_LOCATION");
                if (neverAsk) {
                    AppSettingsHelper.openAppSettings(context);
                } else {
                    requestLocation(false, true);
                }
            }
        });

        checkState();
    }
}
