/*
 * Static helpers that switch a toolbar layout between a top state and a scrolled state from list
 * scroll or slide offsets. The scroll helpers compare the first item's top offset with a threshold
 * from ValueSupplier. They pass the result to applyStateAndNotify, which flips the title, right
 * area and text colour and, when asked, the status bar. The singleton instance exists only for
 * stateMap and the fragment status-bar helper handleActivity.
 */
package app.emoji;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.Fragment;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import app.util.DialogMapFactory;
import app.util.StatusBarUtils;

import app.common.listener.ValueSupplier;

import java.util.Map;

public class ToolbarScrollHelper {

    public static volatile ToolbarScrollHelper instance;

    public static ToolbarScrollHelper getInstance() {
        if (instance == null) {
            synchronized (ToolbarScrollHelper.class) {
                if (instance == null) {
                    instance = new ToolbarScrollHelper();
                }
            }
        }
        return instance;
    }

    public static volatile String TAG = "case";

    public Map<String, Boolean> stateMap = DialogMapFactory.bindViews();

    public void onActivityCreated(Fragment helper) {

    }

    /**
     * The selected flag is kept as the inverse of the state, so the method returns when
     * isSelected() already differs from newState and goes on only when a flip is due. Example:
     * selected true with newState true goes on; selected true with newState false returns.
     */
    public static void applyStateAndNotify(ActionBasicLayout layout, String title, boolean newState, boolean keepTitle, boolean setStatusBar) {
        boolean currentState = layout.isSelected();
        if (currentState) {
            if (!newState) {
                return;
            }
        } else {
            if (newState) {
                return;
            }
        }
        layout.setTitleSelected(!newState);
        if (setStatusBar) {
            layout.setSelected(!newState);
        }
        layout.setRightSelected(!newState);
        // The scrolled state always shows the title; the top state keeps it only with keepTitle,
        // otherwise it is cleared.
        if (newState) {
            layout.setTitle(title);
            if (setStatusBar) {
                // The cast requires the layout's context to be an Activity.
                StatusBarUtils.setStatusBarEmpty((Activity) layout.getContext(), true);
            }
        } else {
            if (setStatusBar) {
                StatusBarUtils.setStatusBarEmpty((Activity) layout.getContext(), false);
            }
            if (keepTitle) {
                layout.setTitle(title);
            } else {
                layout.setTitle("");
            }
        }
        int color = newState ? R.color.toolbar_text : R.color.toolbar_text;
        layout.setItemTextColor(newState ? layout.getResources().getColorStateList(color) : layout.getResources().getColorStateList(R.color.toolbar_text));
        layout.setSelectedState(newState);
    }

    public static void updateOnScrollReset(ActionBasicLayout layout, LinearLayoutManager manager, ValueSupplier getter, String title) {
        // When the first item is off screen the toolbar is forced into the scrolled state.
        // Example: threshold 200, a first child top of -150 gives false, -250 gives true.
        if (manager.findFirstVisibleItemPosition() == 0 && getter != null) {
            int top = manager.getChildAt(0).getTop();
            boolean over = Math.abs(top) >= getter.getValue();
            applyStateAndNotify(layout, title, over, false, true);
        } else {
            applyStateAndNotify(layout, title, true, false, true);
        }
    }

    /**
     * getter must be non-null; offsets below its value count as scrolled, and theme and selected
     * flag are set directly, without the checks in applyStateAndNotify.
     */
    public static void updateOnSlideFlag(ActionBasicLayout layout, ValueSupplier getter, String title, float slideOffset) {
        boolean over = slideOffset < getter.getValue();
        layout.applyThemeMode(over);
        layout.setSelected(over);
    }

    /**
     * Puts the layout back into the top look; a null layout is ignored.
     */
    public static void resetLayout(ActionBasicLayout layout) {
        if (layout == null) return;
        layout.setBackgroundResource(R.drawable.toolbar_background);
        layout.setSelected(true);
        layout.setRightSelected(true);
        layout.setSelectedState(true);
    }

    public static void applyState(ActionBasicLayout layout, String title, boolean newState) {
        applyStateAndNotify(layout, title, newState, false, false);
    }

    /**
     * Unlike updateOnScrollReset, nothing changes once the first item has scrolled out, and the
     * status bar is left alone.
     */
    public static void updateOnScroll(ActionBasicLayout layout, LinearLayoutManager manager, ValueSupplier getter, String title) {
        if (manager.findFirstVisibleItemPosition() == 0 && getter != null) {
            int top = manager.getChildAt(0).getTop();
            boolean over = Math.abs(top) >= getter.getValue();
            applyState(layout, title, over);
        }
    }

    /**
     * Sets the flags and picks scrolled or top text colour directly, without touching the title or
     * the status bar.
     */
    public static void updateOnScrollTop(ActionBasicLayout layout, LinearLayoutManager manager, ValueSupplier getter, String title) {
        if (manager.findFirstVisibleItemPosition() == 0 && getter != null) {
            int top = manager.getChildAt(0).getTop();
            boolean over = Math.abs(top) >= getter.getValue();
            layout.setTitleSelected(!over);
            layout.setSelected(!over);
            layout.setRightSelected(!over);
            int color = over ? R.color.toolbar_text_scrolled : R.color.toolbar_text_top;
            layout.setItemTextColor(over ? layout.getResources().getColorStateList(color) : layout.getResources().getColorStateList(R.color.toolbar_text_top));
        }
    }

    /**
     * getter must be non-null; the layout is marked selected while the offset is below the
     * threshold.
     */
    public static void updateOnSlide(ActionBasicLayout layout, ValueSupplier getter, String title, float slideOffset) {
        boolean over = slideOffset < getter.getValue();
        layout.setSelected(over);
        layout.setSelectedState(over);
    }

    public void handleActivity(Fragment helper, boolean newState) {
        // A null fragment is ignored.
        if (helper != null) {
            StatusBarUtils.setStatusBarEmpty(helper.getActivity(), newState);
        }
    }
}
