package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.GridLayout;

import app.emoji.EmojiManager;

/**
 * 一页表情的布局：FaceItemFragment 把表情图片逐个加进来，每行 EmojiManager.FACE_COLUMNS 个。 Its layout and binding use it only as a ViewGroup.
 */
public class CustomFaceItemLayout extends GridLayout {

    public CustomFaceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(EmojiManager.FACE_COLUMNS);
    }
}
