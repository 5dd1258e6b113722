package cn.jaldenex.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 对话框键盘区的外层布局。 Its layout and binding use it only as a LinearLayout.
 */
public class DlgKeyboardLayout extends LinearLayout {

    public DlgKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
