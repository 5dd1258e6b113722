/*
 * Draws a rating bar as segments through a SegmentedBarDrawer instead of the base class's stars.
 * The constructor sets up the painter's layout from padding and star count, and onLayout hands it
 * the view size. Each onDraw passes the current star count and rating before drawing, and touch
 * and progress changes trigger a redraw.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.ui.progress.SegmentedBarDrawer;

public class CustomRatingBar extends AppCompatRatingBar {

    public SegmentedBarDrawer painter;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new SegmentedBarDrawer();
        // The top padding is the segments' top and the bottom padding trims their bottom.
        painter.setLayout(0, getPaddingTop(), getNumStars(), getPaddingBottom());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the painter's segments appear.
        if (painter != null) {
            painter.setCountAndFraction(getNumStars(), getRating());
            painter.drawSegments(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (painter != null) {
            painter.setTotalWidth(getWidth());
            painter.setHeight(getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = super.onTouchEvent(event);
        if (!isIndicator()) {
            float rating = getRating();
            // Keeps an editable bar from going below one: a touch that leaves the rating at 0.5 is
            // raised to 1.
            if (rating <= 1f) {
                setRating(1f);
            }
            invalidate();
        }
        return handle;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }
}
