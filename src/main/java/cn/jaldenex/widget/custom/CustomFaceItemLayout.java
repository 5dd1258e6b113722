package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 一页表情的布局：FaceItemFragment 把表情图片逐个加进来。 Missing from the first commit: its layout and binding use it only as a LinearLayout.
 */
public class CustomFaceItemLayout extends LinearLayout {

    public CustomFaceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
