/*
 * Reads location state through the application context's LocationManager. It checks whether the
 * GPS or network provider is on and whether fine location is granted. promptLocationSettings joins
 * both checks with the isOpenGPS config flag to decide whether to show PermissionDialog.
 * getBestLastLocation picks the most accurate cached fix across enabled providers.
 */
package app.media.pick;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.main.dialog.permission.PermissionDialog;
import app.message.ConfigManager;
import app.emoji.DialogManager;

import cn.jaldenex.lib.application.LibApplication;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 定位工具类
 */
public class LocationUtils {

    /**
     * 检查定位服务是否开启
     *
     * @return 定位服务是否开启
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) LibApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough to return true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 检查定位权限是否获取
     *
     * @return 检查定位权限是否获取
     */
    public static boolean hasLocationPermission() {
        // Only fine location is checked, so a coarse-only grant returns false.
        return ContextCompat.checkSelfPermission(LibApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 检查定位服务是否开启 / 权限是否获取
     * 若未开启 则提示去开启
     */
    public static void promptLocationSettings(Context activity) {
        boolean openGPS = ConfigManager.getInstance().getBaseConfig().isOpenGPS;
        // The dialog appears only when config sets isOpenGPS and either service or permission is
        // missing.
        if (openGPS && (!isLocationEnabled() || !hasLocationPermission())) {
            DialogManager.getInstance().showDialog(activity, new PermissionDialog(activity));
        }
    }

    public static Location getBestLastLocation() {
        LocationManager locationManager = (LocationManager) LibApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) returns only enabled providers; without location permission
        // getLastKnownLocation throws SecurityException.
        List<String> providers = locationManager.getProviders(true);
        Location recentlyLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // A smaller getAccuracy is a tighter radius: a 5 m fix beats a 30 m one, and fix
                // age is ignored. The method returns null when no provider has a fix.
                if (recentlyLocation == null || location.getAccuracy() < recentlyLocation.getAccuracy()) {
                    recentlyLocation = location;
                }
            }
        }
        return recentlyLocation;
    }
}
