/*
 * Decides whether mobile-network authentication is enabled, using the stored "ns" switch, the
 * device brand and the OS release, then passes that flag to the AuthCore singleton during
 * initialize. One lazily created instance is shared through getInstance.
 */
package app.config;

import android.content.Context;
import android.os.Build;

import app.http.keyword.AuthCore;
import app.http.keyword.ContextAction;

public class MobileAuthChecker extends ContextAction {
    public static volatile MobileAuthChecker instance;

    public static ContextAction getInstance() {
        if (instance == null) {
            synchronized (MobileAuthChecker.class) {
                if (instance == null) {
                    instance = new MobileAuthChecker();
                }
            }
        }
        return instance;
    }

    @Override
    public void initialize(Context context) {
        boolean supportMobile = false;
        try {
            String networkSwitch = ConfigReader.getString(context, "ns", "");
            // Only the first character of the release string is parsed, so "8.1" gives 8; a
            // release starting with a non-digit throws, and the flag stays false.
            int androidVersion = Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1));

            if (networkSwitch != null) {
                Logger.debug("CheckAuthEnableFenroNiaTask", "checkMobileNetwork network_switch", networkSwitch);
                // With no configured switch, only OPPO devices on Android 6-9 are enabled
                if ("".equals(networkSwitch)) {
                    if ("OPPO".equals(BaseBindingDialog.getBrand()) && androidVersion <= 9 && androidVersion >= 6) {
                        supportMobile = true;
                    }
                } else if ("1".equals(networkSwitch)) {
                    // A switch of "1" enables it whatever the brand or version; any other
                    // non-empty value leaves it disabled.
                    supportMobile = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception above, passing false in that case.
        AuthCore.getCore().initialize(context, supportMobile);
    }
}
