/*
 * Detaches a view tree depth-first, clearing the click listener on the given view and every view
 * below it.
 */
package app.config;

import android.view.View;
import android.view.ViewGroup;

/**
 * 递归清理 View，移除容器内所有子 View 并清除点击监听器。
 */
public class ViewCleaner {
    /**
     * 递归清理 View，将所有子 View 的点击监听器设为 null，
     * 并移除所有子 View。
     *
     * @param view 要清理的 View
     */
    public static void clearListeners(View view) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            try {
                // The child count is read once, before any removal, and each child is cleared
                // before removeAllViews detaches it, so nested groups are emptied too.
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    clearListeners(child);
                }
                group.removeAllViews();
                group.setOnClickListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setOnClickListener(null);
        }
    }
}
