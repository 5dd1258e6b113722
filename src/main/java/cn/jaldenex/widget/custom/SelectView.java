/*
 * Custom-drawn on/off switch whose drawing, layout and touch handling are delegated to a
 * SlideSwitch built from two strings read from the view's styled attributes. The view is also the
 * switch's state listener. checked changes only in onStateChanged, which then forwards the change
 * to checkListener. setChecked therefore only asks the drawer to animate, and isChecked reflects
 * the last reported state.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.emoji.SlideSwitch;

import cn.jaldenex.R;

public class SelectView extends View implements SlideSwitch.OnStateChangeListener {

    public SlideSwitch drawer;

    public boolean checked;

    public SlideSwitch.OnStateChangeListener checkListener;

    public SelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.eh);
        String sourceNormal = array.getString(0);
        String sourceSpeed = array.getString(1);
        drawer = new SlideSwitch().setup(context, sourceNormal, sourceSpeed);
        // Being clickable makes the base onTouchEvent consume the down event, so the move and up
        // events that follow also reach the drawer.
        setClickable(true);
        array.recycle();
    }

    public void setCheckListener(SlideSwitch.OnStateChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setChecked(boolean checked) {
        if (drawer != null) {
            drawer.animateTo(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onStateChanged(View view, boolean newState) {
        this.checked = newState;
        if (checkListener != null) {
            checkListener.onStateChanged(view, newState);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawer != null) {
            drawer.release();
        }
        // A view that is attached again must be given its listener again.
        checkListener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawer != null) {
            drawer.draw(canvas, checked);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (drawer != null) {
            // Inset by one pixel per side: a 100 by 40 view lays the switch out from (1,1) to
            // (99,39).
            drawer.layout(1, 1, getWidth() - 1, getHeight() - 1, checked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = super.onTouchEvent(event);
        if (drawer != null) {
            drawer.onTouch(event, this, checked);
        }
        return handle;
    }

}
