/*
 * Draws the view's normal image content, then a grey rounded rectangle covering the whole view,
 * with the bitmap from setImageBitmap centered on it and clipped to the rounded corners.
 * setImageBitmap only stores the bitmap and redraws; it never goes through ImageView's own
 * drawable.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.DisplayHelper;

public class VideoEditIconView extends ImageView {


    public Paint paint = new Paint();

    public float cornerRadius = 0;

    public RectF rect = new RectF();

    /**
     * Created once and reused on every frame.
     */
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public Bitmap bitmap = null;

    public VideoEditIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xffdedede);
        cornerRadius = DisplayHelper.getInstance().dpToPx(8.0F);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The bitmap is clipped to the rounded rectangle via SRC_IN
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // The grey rectangle becomes the destination; under SRC_IN only bitmap pixels over it
        // survive, and grey shows wherever the bitmap does not cover.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setXfermode(xfermode);
        if (bitmap != null) {
            // Drawn at its natural size, not scaled, so a bitmap larger than the view is cropped
            // on all sides.
            int left = (getWidth() - bitmap.getWidth()) / 2;
            int top = (getHeight() - bitmap.getHeight()) / 2;

            canvas.drawBitmap(bitmap, left, top, paint);
        }
        // Reset so the next frame's rounded rectangle is drawn in normal mode.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps the rounded rectangle matched to the view size on every layout.
        rect.set(0, 0, getWidth(), getHeight());
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        invalidate();
    }
}
