package permission.overlay;

import android.app.Activity;
import android.content.Context;

/**
 * The overlay permission on ROMs that keep it in their own permission editor (see RomChecker).
 */
public class OverlayPermissionHelper {

    public static boolean checkPermission(Context context) {
        return OverlayPermission.isOpAllowedByAppOps(context);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        OverlayPermission.requestMiuiOverlayEditor(activity, requestCode);
    }
}
