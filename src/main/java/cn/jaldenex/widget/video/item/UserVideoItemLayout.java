/*
 * List item that sets its horizontal margins so the visible edge of its background sits 13dp from
 * the parent's edge.
 */
package cn.jaldenex.widget.video.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.garnorio.widget.custom.CustomConstraintLayout;

import app.util.DisplayHelper;

/**
 * 用户视频列表item
 */
public class UserVideoItemLayout extends CustomConstraintLayout {

    public UserVideoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Rect drawablePadding = new Rect();
        getBackground().getPadding(drawablePadding);
        int padding = DisplayHelper.getInstance().dpToPx(13f);
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // Subtracting the drawable padding offsets the background's inset: 13dp as 39px with 6px
        // padding gives a 33px margin. This needs a background and margin layout params once
        // inflation finishes.
        params.leftMargin = padding - drawablePadding.left;
        params.rightMargin = padding - drawablePadding.right;
    }
}
