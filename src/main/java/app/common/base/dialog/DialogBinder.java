/*
 * Single-method callback that receives a View and a BaseDialog.
 */
package app.common.base.dialog;

import android.view.View;

public interface DialogBinder {
    void bind(View view, BaseDialog baseDialog);
}
