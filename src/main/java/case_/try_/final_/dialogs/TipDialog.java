/*
 * Shows a single message, set with setTipText and copied into messageView by bindViews. Either of
 * two views, g7 or f7, closes the dialog through onCloseClick.
 */
package case_.try_.final_.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;
import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class TipDialog extends BaseDialog {

    @FindView(R.id.i7)
    public TextView messageView;

    public String text;

    public TipDialog(Context context) {
        super(context);
    }

    @ViewClick(array = {R.id.g7, R.id.f7})
    public void onCloseClick() {
        dismiss();
    }

    public TipDialog setTipText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public void bindViews(View rootView) {
        // A null text shows as an empty message.
        messageView.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.T0;
    }


}
