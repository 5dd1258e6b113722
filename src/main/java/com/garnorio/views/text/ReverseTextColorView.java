/*
 * Draws the text at half opacity while the view is pressed. onDraw picks the color from
 * originalTextColor and the pressed flag before the normal draw. onTouchEvent sets that flag and
 * forces a redraw on down, up and cancel.
 */
package com.garnorio.views.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.ViewTintHelper;
import app.common.views.widget.drawable.DrawableTextView;

/**
 * 按下时字体颜色变为半透明的TextView
 */
public class ReverseTextColorView extends DrawableTextView {

    // 原始字体颜色,为0时在绘制时取当前字体颜色
    public int originalTextColor;


    public ReverseTextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Zero is replaced by the color in use on the first draw. After that, this value overrides
        // later text colors unless setOriginalTextColor changes it.
        if (originalTextColor==0){
            originalTextColor = getCurrentTextColor();
        }
        // 按下时使用半透明的字体颜色
        int currentTextColor = isPressed() ? (originalTextColor & 0x00FFFFFF) | 0x80000000 : originalTextColor;
        // 设置字体颜色
        ViewTintHelper.getInstance().setTextColorField(this,currentTextColor);
        // The pressed color keeps the RGB and forces alpha to 0x80, so 0xFF336699 becomes
        // 0x80336699, about half opacity. It is handed over before super draws, so the text uses
        // it.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so normal touch handling still happens. Move events leave the pressed
        // flag as it is.
        boolean result = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                invalidate();
                break;
        }
        return result;
    }

    /**
     * 设置原始字体颜色
     */
    public void setOriginalTextColor(int textColor) {
        this.originalTextColor = textColor;
    }
}
