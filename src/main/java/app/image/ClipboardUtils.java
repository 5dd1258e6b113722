/*
 * Reads and writes plain text on the system clipboard. Reading returns an empty string whenever
 * there is no clipboard service, no clip, or no text in the first item.
 */
package app.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * 获取剪切板上的文本
     *
     * @param context 上下文
     * @return 文本
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, "" is returned rather than null, so callers need no null
        // check.
        if (clipboard == null) return "";
        // 获取剪切板的剪切数据集
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = clipData.getItemAt(0);
            // Only the first item is read. A non-text item, such as a URI, has null text and gives
            // "".
            return item != null && item.getText() != null ? item.getText().toString() : "";
        }
        return "";
    }

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文
     * @param text    文本数据
     */
    public static void setClipboardText(Context context, String text) {
        // 获取系统剪切板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns silently, so the copy is simply dropped when no clipboard service exists.
        if (clipboard == null) return;
        // 创建一个剪切数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", text);
        // 设置剪切板的剪切数据集
        clipboard.setPrimaryClip(clipData);
    }
}
