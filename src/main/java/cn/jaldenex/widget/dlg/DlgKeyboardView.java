package cn.jaldenex.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 对话框里的键盘视图。 Its layout and binding use it only as a LinearLayout.
 */
public class DlgKeyboardView extends LinearLayout {

    public DlgKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
