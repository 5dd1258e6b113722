/*
 * Shows a message in style Nc that the user cannot close. The text is set through setMessage
 * before binding.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import ken.android.view.FindView;

public class MessageDialog extends BaseDialog {

    @FindView(R.id.L7)
    public TextView messageView;

    public String message;

    public MessageDialog(Context context) {
        super(context, R.style.Nc);
    }

    /**
     * 设置文本内容
     */
    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.M1;
    }

    @Override
    public void bindViews(View view) {
        // After these two calls neither an outside touch nor back closes it, so code must call
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A null or empty message leaves the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }
}
