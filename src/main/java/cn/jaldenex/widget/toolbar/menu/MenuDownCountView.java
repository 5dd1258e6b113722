/*
 * Toolbar download icon that hands its drawing and layout to a DownloadProgressHolder bound to
 * this view. The holder is released and cleared on detach and rebuilt on the next attach, so the
 * draw and layout calls check it for null first.
 */
package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.progress.holder.DownloadProgressHolder;

/**
 * 工具栏下载图标
 */
public class MenuDownCountView extends MenuIconView {

    public DownloadProgressHolder mHelper = new DownloadProgressHolder(this);

    public MenuDownCountView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This rebuilds the holder only when a previous detach cleared the field, so the first
        // attach keeps the instance made at construction.
        if (mHelper == null) {
            mHelper = new DownloadProgressHolder(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHelper.detachListeners();
        mHelper = null;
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
            mHelper.layoutBounds(getWidth(), getHeight());
        }
    }
}
