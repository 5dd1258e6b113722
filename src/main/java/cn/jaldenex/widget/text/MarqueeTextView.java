package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.MarqueeTextView2;

/**
 * 跑马灯文字，布局中使用的名称
 */
public class MarqueeTextView extends MarqueeTextView2 {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
