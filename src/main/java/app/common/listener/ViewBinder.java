/*
 * Receives a view together with the BaseDialog passed alongside it.
 */
package app.common.listener;

import android.view.View;

import app.dialog.BaseDialog;

public interface ViewBinder {
    void onViewBound(View view, BaseDialog dialog);
}
