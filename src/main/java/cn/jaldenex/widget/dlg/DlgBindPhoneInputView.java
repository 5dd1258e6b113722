package cn.jaldenex.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 绑定手机号弹窗中的手机号输入框
 */
public class DlgBindPhoneInputView extends AppCompatEditText {

    public DlgBindPhoneInputView(Context context) {
        super(context);
    }

    public DlgBindPhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 输入的手机号，去掉空格
     */
    public String getPhone() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
