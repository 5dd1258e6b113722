/*
 * Shows a remote image inline in a TextView. A placeholder drawable is drawn at once and is
 * replaced by the loaded image when the asynchronous request finishes. Both drawables share one
 * bounds rectangle. The load callback invalidates the view, so the next draw picks up the new
 * drawable through getDrawable.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import app.image.ImageLoader;
import app.ocr.target.DrawableTarget;

import cn.jaldenex.R;

import com.bumptech.glide.request.transition.Transition;

public class GlideImageSpan extends ImageSpan {

    public int width;
    public Rect bounds;
    public Drawable drawable;

    public GlideImageSpan(Context context, TextView view, String source) {
        super(null, source);
        width = context.getResources().getDisplayMetrics().widthPixels;
        int viewWidth = width;
        viewWidth = viewWidth - view.getPaddingLeft();
        viewWidth = viewWidth - view.getPaddingRight();
        // Width is the screen width minus the view's horizontal padding, and height is half of
        // that; for example, 1080 px with 24 px padding on each side gives 1032 by 516.
        bounds = new Rect(0, 0, viewWidth, viewWidth * 360 / 720);
        drawable = context.getResources().getDrawable(R.drawable.x7);
        new ImageLoader.ImageRequestBuilder2()
                .context(context)
                .load(source)
                .roundedCorners(8.0F)
                .target(new DrawableTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable _drawable, Transition<? super Drawable> transition) {
                        drawable = _drawable;
                        drawable.setBounds(bounds);
                        view.invalidate();
                    }
                })
                .start();
        // The placeholder gets its bounds here, so it can be drawn before any result arrives.
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Puts the drawable's bottom on the baseline y; with ALIGN_BASELINE it is lifted further
        // by the font descent.
        int transY = y - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
