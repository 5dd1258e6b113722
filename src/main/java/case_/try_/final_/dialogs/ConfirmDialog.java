/*
 * Shows a content message with one or two buttons and reports a confirmation through
 * ConfirmListener. Callers chain setContent, setShowCancel and setListener before bindViews runs,
 * because bindViews reads those fields to fill the text views. The W6 view is both the cancelView
 * field and the confirm button, so its label and its behaviour both change with showCancel.
 */
package case_.try_.final_.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;
import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ConfirmDialog extends BaseDialog {

    @FindView(R.id.W6)
    public TextView cancelView;

    @FindView(R.id.Z6)
    public TextView contentView;

    public boolean showCancel;
    public String content;

    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.W6)
    public void onConfirmClick() {
        // With showCancel set, this button only closes the dialog
        if (!showCancel) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        dismiss();
    }

    @ViewClick(R.id.X6)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void bindViews(View rootView) {
        // Without showCancel the W6 label keeps the layout's own text; with it, the label becomes
        // Z4.
        if (showCancel) {
            cancelView.setText(R.string.Z4);
        }
        // A null or empty content leaves the layout's own text in the content view.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    public ConfirmDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.S0;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
