package app.view.ripple;

import android.content.res.Resources;

/**
 * Shared sizes of the drawn widgets, in pixels for this screen: the side margin of dialogs, the
 * paddings, gap and box height of a label with a trailing icon, and the stroke of the progress
 * ring.
 */
public class LayoutDimens {

    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static int margin = dp(38);
    public static int startPadding = dp(10);
    public static int iconGap = dp(4);
    public static int endPadding = dp(10);
    public static int boxHeight = dp(20);
    public static int strokeWidth = dp(4);

    public static int dp(float value) {
        return (int) (value * DENSITY + 0.5f);
    }
}
