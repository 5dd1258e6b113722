/*
 * Callback contract passing target view and x, y for scroll or fling.
 */
package app.ui.callback;

import android.view.View;

public interface TouchListener {

    void onScroll(View target, int x, int y);

    void onFling(View target, int x, int y);
}
