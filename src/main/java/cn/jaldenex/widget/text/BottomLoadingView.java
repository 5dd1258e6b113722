/*
 * Shows a text line together with a spinning arc drawn just left of it, with the text and the arc
 * centred as a group. init creates an ArcLoadingDrawable 25dp in size. onLayout places the arc so
 * that icon, a 10dp gap and the first line's width are centred together. onDraw paints the arc
 * when it is running, then shifts the canvas by a cached offset before TextView draws its text.
 * The arc runs only when the view is visible and loading is false; attach, detach, setVisibility
 * and setLoading all reapply this rule.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.progress.ArcLoadingDrawable;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class BottomLoadingView extends TextView {

    public int iconSize = 0;
    public ArcLoadingDrawable loadingDrawable = null;
    public boolean loading = false;
    public int iconPadding = 0;
    /**
     * Cached canvas translation for the text; a component equal to 0 means "not computed yet" and
     * is filled in lazily by onDraw.
     */
    public PointF offset = null;

    public BottomLoadingView(Context context) {
        super(context);
        init();
    }

    public BottomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        iconSize = DisplayHelper.getInstance().dpToPx(25.0F);
        iconPadding = DisplayHelper.getInstance().dpToPx(10.0F);
        loadingDrawable = new ArcLoadingDrawable();
        // Registering this view as the drawable's callback routes the arc's self-invalidations to
        // invalidateDrawable below.
        loadingDrawable.setCallback(this);
        loadingDrawable.setSize(iconSize);
        loadingDrawable.setRunning(true);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        super.invalidateDrawable(who);
        // The arc is not one of TextView's own drawables, so this extra invalidate() makes each
        // animation frame repaint the whole view.
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadingDrawable != null) {
            loadingDrawable.setRunning(getVisibility() == View.VISIBLE && !loading);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingDrawable != null) {
            // Stops the animation while the view has no window, so the drawable stops asking for
            // frames.
            loadingDrawable.setRunning(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The arc is drawn first, at the bounds set in onLayout, and only while it is running.
        boolean loadingDrawableRunning = false;
        if (loadingDrawable != null && loadingDrawable.isRunning()) {
            loadingDrawableRunning = true;
            loadingDrawable.draw(canvas);
        }

        // 如果正常
        if (getLayout() != null) {
            // 绘制文字
            canvas.save();
            if (offset == null) {
                offset = new PointF();
            }
            // Once computed, offset.x is kept until setText clears it, so a change in the running
            // state alone does not move the text. When running, the text starts right after the
            // arc plus iconPadding; otherwise it is centred, for example width 300 and line width
            // 100 give 100.
            if (offset.x == 0) {
                if (loadingDrawableRunning) {
                    offset.x = loadingDrawable.getBounds().right + iconPadding;
                } else {
                    offset.x = (getWidth() - getLayout().getLineWidth(0)) / 2f;
                }
            }

            if (offset.y == 0) {
                // Vertical centring is computed once; nothing in this class resets offset.y.
                offset.y = (getHeight() - getLayout().getHeight()) / 2;
            }

            // Translating before super.onDraw shifts TextView's own text drawing to the computed
            // position.
            canvas.translate(offset.x, offset.y);
            super.onDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (loadingDrawable != null) {
            int drawableLeft = (int) ((getWidth() - getLayout().getLineWidth(0) - iconSize - iconPadding) / 2f);
            int drawableTop = (getHeight() - iconSize) / 2;

            loadingDrawable.setBounds(drawableLeft, drawableTop, drawableLeft + iconSize, drawableTop + iconSize);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (offset != null) {
            // Clears only x so that the next draw re-centres for the new line width; y is kept.
            offset.x = 0;
        }
        super.setText(text, type);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (loadingDrawable != null) {
            loadingDrawable.setRunning(visibility == View.VISIBLE && !loading);
        }
    }

    /**
     * 设置是不是等待状态
     */
    public void setLoading(boolean isLoading) {
        loading = isLoading;
        // The view is clickable only while loading is true.
        setClickable(loading);

        if (loading) {
            setText(R.string.Wi);
        } else {
            setText(R.string.Ui);
        }
        if (loadingDrawable != null) {
            // Loading stops the arc, and leaving loading restarts it if the view is visible.
            loadingDrawable.setRunning(getVisibility() == View.VISIBLE && !loading);
        }
    }
}
