/*
 * Holds rotation settings (speed, direction, current angle and a ROTATE_DURATION of 40) on top of
 * the pressed text color behaviour; setAngle only stores the angle and does not redraw.
 */
package com.garnorio.views.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可旋转的文字控件,继承自{@link ReverseTextColorView},按下时字体颜色变为半透明.
 */
public class RotateTextView extends ReverseTextColorView {

    public static final long ROTATE_DURATION = 40;
    public int speed = 0;
    public boolean clockwise = false;
    // 当前旋转角度
    public int angle = 0;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngle(int angle) {
        this.angle = angle;

    }
}
