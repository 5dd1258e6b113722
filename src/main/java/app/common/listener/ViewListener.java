/*
 * Single-method callback that receives a clicked view.
 */
package app.common.listener;

import android.view.View;

public interface ViewListener {
    void onViewClick(View view);
}
