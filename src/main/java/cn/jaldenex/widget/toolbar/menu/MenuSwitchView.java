/*
 * Toolbar icon that draws a SimpleCardHolder over its image. The holder is created on every
 * attach, so nothing is drawn on top before the first attach.
 */
package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.progress.holder.SimpleCardHolder;

public class MenuSwitchView extends MenuIconView {
    public SimpleCardHolder mCountDrawable;

    public MenuSwitchView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mCountDrawable = new SimpleCardHolder(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCountDrawable != null) {
            mCountDrawable.drawContent(canvas);
        }
    }
}
