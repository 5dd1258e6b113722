/*
 * Shows a single message in a dialog with style Nc, and accepts that message either before or
 * after the view is bound.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class MessageDialog2 extends BaseDialog {

    public TextView messageView;

    public String message;

    public MessageDialog2(Context context) {
        super(context, R.style.Nc);
    }

    /**
     * Before binding, the text is stored and applied in bindViews. After binding, it goes straight
     * to the view and the stored field keeps its older value.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            this.message = message;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void bindViews(View convertView) {
        messageView = (TextView) convertView.findViewById(R.id.L7);
        // A null or empty message leaves whatever text the layout defines.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        messageView.setText(message);
    }

}
