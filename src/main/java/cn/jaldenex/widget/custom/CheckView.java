/*
 * A clickable checkbox view that hands drawing, touch handling and check changes to a ToggleSwitch
 * renderer, and listens back to that renderer as its OnCheckedChangeListener. The renderer is
 * given the current checked flag on layout, draw and touch. The view's own flag changes only when
 * onCheckedChanged arrives, which then relays the change to the single outside listener.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.emoji.ToggleSwitch;

/**
 * 增加一个CheckBox 类
 */
public class CheckView extends View implements ToggleSwitch.OnCheckedChangeListener {

    public ToggleSwitch mRenderer;
    public boolean mChecked;
    public ToggleSwitch.OnCheckedChangeListener mListener;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ToggleSwitch().init(context);
        // Without being clickable, super.onTouchEvent would return false for ACTION_DOWN, and the
        // rest of the gesture would never reach the renderer.
        setClickable(true);
    }

    @Override
    public void onCheckedChanged(View checkbox, boolean isChecked) {
        // mChecked is assigned only here, so within this class the flag follows whatever the
        // renderer reports.
        this.mChecked = isChecked;
        if (mListener != null) {
            mListener.onCheckedChanged(checkbox, isChecked);
        }
    }

    public void setOnCheckChangeListener(ToggleSwitch.OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onDetachedFromWindow() {
        // Resetting the renderer and dropping the listener means a view that is attached again
        // needs its listener set again.
        super.onDetachedFromWindow();
        if (mRenderer != null) {
            mRenderer.reset();
        }
        mListener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mRenderer != null) {
            mRenderer.draw(canvas, mChecked);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mRenderer != null) {
            // Bounds are inset by one pixel on each side, e.g. a 100x40 view gives (1,1)-(99,39).
            mRenderer.setBounds(1, 1, getWidth() - 1,
                    getHeight() - 1, mChecked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (mRenderer != null) {
            mRenderer.onTouch(event, this, mChecked);
        }
        return result;
    }

    public void setChecked(boolean checked) {
        if (mRenderer != null) {
            // Does not write mChecked directly; the flag changes only if the renderer calls back
            // through onCheckedChanged.
            mRenderer.setChecked(this, checked);
        }
    }
}
