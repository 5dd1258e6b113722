/*
 * Toolbar message icon that delegates badge drawing and layout to an UnreadBadgeHolder made on
 * each attach. On detach the holder's listeners are released, but the field keeps the old holder
 * until the next attach replaces it.
 */
package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.progress.holder.UnreadBadgeHolder;

/**
 * 工具栏消息提示红点
 */
public class MsgCountView extends MenuIconView {

    public UnreadBadgeHolder mHelper;

    public MsgCountView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHelper = new UnreadBadgeHolder(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHelper != null) {
            mHelper.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHelper != null) {
            mHelper.drawContent(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHelper != null) {
            // Bounds are pushed after every layout so the badge tracks the view's current size.
            mHelper.layoutBounds(getWidth(), getHeight());
        }
    }
}
