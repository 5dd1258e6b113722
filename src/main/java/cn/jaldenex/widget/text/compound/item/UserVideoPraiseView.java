/*
 * Text view whose only change to DrawableTextView is reporting a fixed size for the left drawable:
 * width 12 and height 11.
 */
package cn.jaldenex.widget.text.compound.item;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.drawable.DrawableTextView;

/**
 * 视频列表点赞图标
 */
public class UserVideoPraiseView extends DrawableTextView {

    public UserVideoPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftWidth() {
        return 12;
    }

    @Override
    public int getLeftHeight() {
        return 11;
    }
}
