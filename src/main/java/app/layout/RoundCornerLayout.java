/*
 * Clips a constraint layout's drawing to its padded inner box with chosen corners rounded, using a
 * corner mask and radius from XML or setters. onLayout rebuilds clipPath from that box. When both
 * radius and mask are positive, draw renders children and hook methods into an offscreen layer,
 * which is clipped to the path from API 28 and masked with DST_IN below it. The empty hooks let
 * subclasses draw before, inside or after the clipped layer.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.views.R;
import com.garnorio.widget.custom.CustomConstraintLayout;

import app.util.ImageShaper;

public class RoundCornerLayout extends CustomConstraintLayout {

    public int cornerMask = 0;
    public float radius = 0;
    public Paint paint = new Paint();
    public Path clipPath = new Path();

    /**
     * One instance is shared by all layouts; DST_IN keeps layer pixels only where the path is
     * drawn opaque.
     */
    public static PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public RoundCornerLayout(Context context) {
        super(context);

        initPaint();
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ym);
        {
            // Each corner attribute adds its ImageShaper flag or 0 into cornerMask; radius is a
            // dimension from ym_Cm, 0 when absent.
            int topLeft = ta.getBoolean(R.styleable.ym_Bm, false) ? ImageShaper.ROUND_TOP_LEFT : 0;
            int topRight = ta.getBoolean(R.styleable.ym_Em, false) ? ImageShaper.ROUND_TOP_RIGHT : 0;
            int bottomLeft = ta.getBoolean(R.styleable.ym_Am, false) ? ImageShaper.ROUND_BOTTOM_LEFT : 0;
            int bottomRight = ta.getBoolean(R.styleable.ym_Dm, false) ? ImageShaper.ROUND_BOTTOM_RIGHT : 0;
            int flags = topLeft + topRight + bottomLeft + bottomRight;
            cornerMask = flags;

            float radius = ta.getDimension(R.styleable.ym_Cm, 0);
            this.radius = radius;
        }
        ta.recycle();

        initPaint();
    }

    public RoundCornerLayout(Context context, int defStyleAttr, int defStyleRes) {
        super(context, defStyleAttr, defStyleRes);

        initPaint();
    }

    public void initPaint() {
        setLayerType(View.LAYER_TYPE_NONE, this.paint);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Opaque black so that, under DST_IN, content inside the path keeps its full alpha.
        paint.setColor(0xFF000000);
    }

    public void updateWillNotDraw() {
        // Only turns drawing on; clearing the radius or mask later leaves it on.
        if (this.radius > 0 && this.cornerMask > 0) {
            setWillNotDraw(false);
        }
    }

    public void setRadius(float radius) {
        // clipPath is rebuilt only in onLayout, so a new radius or mask shapes the clip from the
        // next layout on.
        this.radius = radius;
        updateWillNotDraw();
    }

    public void setCornerMask(int cornerMask) {
        this.cornerMask = cornerMask;
        updateWillNotDraw();
    }

    @Override
    public void draw(Canvas canvas) {
        // drawBackground runs before the layer is saved, so it is never clipped.
        drawBackground(canvas);

        if (this.radius > 0 && this.cornerMask > 0) {
            // The layer is the size of the view, so the DST_IN mask removes only this layer's
            // pixels outside the path, not what lies beneath.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            // From API 28 the canvas clips directly and drawMaskedContent returns at once; below
            // it the path is applied afterwards as a mask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(clipPath);
            }

            beginClip(canvas);

            super.draw(canvas);

            drawOverlay(canvas);
            drawBorder(canvas);
            drawForeground(canvas);

            drawMaskedContent(canvas, saveCount);

            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }

        // Runs after restoreToCount, so drawExtras is unclipped in both branches.
        drawExtras(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        clipPath.reset();
        // Built from the padded inner box, so padding lies outside the rounded shape.
        Path shape = ImageShaper.createRoundPath(getInnerLeft(), getInnerTop(), getInnerRight(), getInnerBottom(), radius, cornerMask);
        clipPath.set(shape);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 以下为供子类重写的绘制钩子
    public void drawBackground(Canvas canvas) {
    }

    public void beginClip(Canvas canvas) {
    }

    public void drawTop(Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
        // 绘制子控件后
    }

    public void drawBorder(Canvas canvas) {
        // 绘制子控件后
    }

    public void drawForeground(Canvas canvas) {
    }

    public void drawMaskedContent(Canvas canvas, int saveCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return;

        paint.setXfermode(xfermode);
        canvas.drawPath(clipPath, paint);
        paint.setXfermode(null);
    }

    public void drawExtras(Canvas canvas) {
    }

    public int getInnerLeft() {
        return getPaddingLeft();
    }

    public int getInnerTop() {
        return getPaddingTop();
    }

    public int getInnerBottom() {
        return getHeight() - getPaddingBottom();
    }

    public int getInnerRight() {
        return getWidth() - getPaddingRight();
    }
}
