package permission.overlay;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Vendor overlay screens: the app-ops check and the first candidate screen that is installed.
 */
public class OemPermissionHelper {

    public static boolean isOverlayOpAllowed(Context context) {
        return OverlayPermission.isOpAllowedByAppOps(context);
    }

    public static Intent findResolvableIntent(Context context, List<Intent> intents) {
        for (Intent intent : intents) {
            if (OemPermissionIntents.isIntentResolvable(context, intent)) {
                return intent;
            }
        }
        return null;
    }
}
