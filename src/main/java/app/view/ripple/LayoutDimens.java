package app.view.ripple;

import android.content.res.Resources;

/**
 * Shared sizes in pixels, from dp at the display's density.
 */
public class LayoutDimens {

    /**
     * 对话框左右边距
     */
    public static int margin = dp(12);

    /**
     * 进度圆环的线宽
     */
    public static int strokeWidth = dp(3);

    /**
     * 尾部图标：左侧色块宽度、色块与图标的间距、图标右边距、色块高度
     */
    public static int startPadding = dp(3);
    public static int iconGap = dp(4);
    public static int endPadding = dp(6);
    public static int boxHeight = dp(8);

    private static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
