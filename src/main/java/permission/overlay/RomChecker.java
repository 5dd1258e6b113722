package permission.overlay;

import app.util.RomUtils;

/**
 * ROM checks for the overlay permission: OPPO's own screens before API 23, MIUI's permission
 * editor (adapter) from API 23 on.
 */
public class RomChecker {

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }

    public static boolean adapter() {
        return RomUtils.isMiui();
    }
}
