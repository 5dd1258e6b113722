/*
 * Shows a non-cancellable dialog whose single button dismisses it and then calls
 * confirmCallback.onConfirm() if a callback is set.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;

public class CloseDialog extends BaseDialog {

    public CloseDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k1;
    }

    @Override
    public void bindViews(View view) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setDialogWidth();
        findViewById(R.id.t8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback runs, so onConfirm sees it already
                // closed.
                BaseDialog.AppDialogCallback callback = confirmCallback;
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }
}
