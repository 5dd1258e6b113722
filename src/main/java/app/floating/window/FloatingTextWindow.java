package app.floating.window;

import android.view.Gravity;
import android.widget.TextView;

import cn.jaldenex.ocr.R;

/**
 * A small window in the middle of the screen with one line of text, such as the progress of a
 * translation.
 */
public class FloatingTextWindow extends FloatingView {

    public TextView messageView;

    @Override
    public int getLayoutId() {
        return R.layout.ocr_message;
    }

    @Override
    public void initView() {
        super.initView();
        params.gravity = Gravity.CENTER;
        position = new int[2];
        messageView = (TextView) mContentView.findViewById(R.id.ocr_message_text);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }
}
