package cn.jaldenex.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时文字。 Its layout and binding use it only as an AppCompatTextView.
 */
public class VerificationCodeTimeView extends AppCompatTextView {

    public VerificationCodeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
