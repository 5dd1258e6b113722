/*
 * Shows a single message with a close button. The text must be set through setMessageText before
 * creation, because bindViews copies it into the annotated view only once.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class MessageDialog5 extends BaseDialog {

    @FindView(R.id.W8)
    public TextView messageView;

    public CharSequence message;

    public MessageDialog5(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View itemView) {
        messageView.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t1;
    }

    public MessageDialog5 setMessageText(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Bound by annotation to the close button; it only dismisses, and no callback fires.
     */
    @ViewClick(R.id.R5)
    public void onCloseClick() {
        dismiss();
    }


}
