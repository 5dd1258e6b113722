/*
 * Tints the background with a dark pressed mask whenever the drawable state is refreshed, using
 * getPressedColor as the mask color.
 */
package com.garnorio.views.text.compound;

import android.content.Context;
import android.util.AttributeSet;

import app.util.ViewTintHelper;
import app.common.views.widget.drawable.DrawableTextView;

/**
 * 要处理带背景图的文本框按下效果
 */
public class CompoundBgTextView extends DrawableTextView {
    public CompoundBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // 设置背景图片的按下效果
        ViewTintHelper.applyTint(getBackground(), getPressedColor(), isPressed());
    }

    /**
     * 按下效果的蒙板颜色
     */
    public int getPressedColor(){
        // 50 << 24 is 0x32000000, black at alpha 50 of 255 (about 20%); subclasses can override
        // this for another mask.
        return 50 << 24;
    }
}
