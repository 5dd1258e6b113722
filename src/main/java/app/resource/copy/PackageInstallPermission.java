/*
 * Reports whether package installs may be requested; CapkInstaller.install checks it before
 * queuing any copy work.
 */
package app.resource.copy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageInstallPermission {

    public static boolean canInstallPackages(Context context) {
        // Android 11+ 检查 【安装未知应用】 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PackageManager pm = context.getPackageManager();
            return pm.canRequestPackageInstalls();
        }
        // Before Android 11 the check always passes.
        return true;
    }
}
