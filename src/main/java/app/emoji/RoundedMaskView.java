package app.emoji;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.util.DisplayHelper;

public class RoundedMaskView {
    public Paint paint;
    public PorterDuffXfermode xfermode;
    public Path clipPath = new Path();
    public RectF rect = new RectF();
    public float radius = DisplayHelper.getInstance().dpToPx(10.0f);

    public RoundedMaskView(View parent) {
        // Lets the parent's onDraw run so the mask can be drawn.
        parent.setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        parent.setLayerType(View.LAYER_TYPE_NONE, paint);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Expects layerId from a saveLayer the caller opened. The area outside the path is cleared
     * from that layer, and restoring composites it. The xfermode is then cleared so the paint can be reused.
     */
    public void draw(Canvas canvas, int layerId) {
        paint.setXfermode(xfermode);
        canvas.drawPath(clipPath, paint);
        canvas.restoreToCount(layerId);
        paint.setXfermode(null);
    }

    public void updateBounds(int left, int top, int right, int bottom) {
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        // The radius is read here, so setRadius takes effect only on later calls.
        clipPath.reset();
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
