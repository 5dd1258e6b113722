/*
 * Base class for badges painted onto a host view's canvas. The constructor fixes 1 dp padding, the
 * two badge colors and the text size, and layoutBounds places the badge rectangle. drawContent
 * then draws, in order, a number pill when badgeCount is positive, a dot when shouldDrawBadge is
 * true and a bitmap when shouldDrawDecor is true. Subclasses override these hooks and
 * detachListeners, and call invalidateHost or postInvalidateHost when their data changes.
 */
package app.ui.progress.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import cn.jaldenex.R;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class ViewDecorBase {
    public Context context = null;
    public View hostView = null;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int primaryColor = 0;
    public int secondaryColor = 0;
    /**
     * Badge rectangle in host coordinates: layoutBounds fills left, top and bottom, while the draw
     * methods set right at draw time.
     */
    public RectF bounds = new RectF();
    public int badgeCount = 0;
    public int padding = 0;
    public int margin;

    public ViewDecorBase(View view) {
        hostView = view;
        context = ViewUtils.getContext(view.getContext());
        //dp转像素
        padding = DisplayHelper.getInstance().dpToPx(1);
        margin = DisplayHelper.getInstance().dpToPx(1);
        primaryColor = getResources().getColor(R.color.F1);
        secondaryColor = getResources().getColor(R.color.D0);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.Z1));
    }

    public void detachListeners() {
    }

    public boolean shouldDrawDecor() {
        return false;
    }

    public boolean shouldDrawBadge() {
        return false;
    }

    public void drawDecor(Canvas canvas) {
        canvas.save();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.qa);
        // Centers the bitmap horizontally and puts its top 1.5 bitmap heights above the host's
        // getBottom() value.
        canvas.drawBitmap(bmp, (hostView.getWidth() - bmp.getWidth()) / 2.0f, (hostView.getBottom() - 1.5f * bmp.getHeight()), textPaint);
        canvas.restore();
    }


    public void drawContent(Canvas canvas) {
        try {
            drawCountBadge(canvas);
            if (shouldDrawBadge()) {
                drawCircleBadge(canvas);
            }
            if (shouldDrawDecor()) {
                drawDecor(canvas);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void layoutBounds(int width, int height) {
        // Example with 3 px padding on a 100×80 host: left 56, top 14, bottom 53, giving a 39 px
        // tall badge area.
        bounds.left = width / 2 + 2 * padding;
        bounds.top = height / 4 - 2 * padding;
        bounds.right = 0;
        bounds.bottom = bounds.top + 13 * padding;
    }

    public void invalidateHost() {
        hostView.invalidate();
    }

    public void postInvalidateHost() {
        hostView.postInvalidate();
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public void drawCountBadge(Canvas canvas) {
        if (badgeCount > 0) {
            canvas.save();
            String text = String.valueOf(badgeCount);
            textPaint.setColor(primaryColor);
            // Width equals height, so the pill is a circle whatever the number of digits.
            bounds.right = bounds.left + bounds.height();
            canvas.drawRoundRect(bounds, bounds.height() / 2.0f, bounds.height() / 2.0f, textPaint);
            textPaint.setColor(secondaryColor);
            float x = bounds.left + (bounds.width() - textPaint.measureText(text)) / 2.0f;
            // ascent is negative, so this baseline centers the glyphs vertically; e.g. height 39,
            // ascent −30 and descent 8 put the baseline 30.5 px below top.
            float y = bounds.top + (bounds.height() - textPaint.ascent() - textPaint.descent()) / 2.0f;
            canvas.drawText(text, x, y, textPaint);
            canvas.restore();
        }
    }

    public void drawCircleBadge(Canvas canvas) {
        textPaint.setColor(primaryColor);
        // Resizes bounds to an 8 dp square and draws a 4 dp circle inside it. Because right and
        // bottom are overwritten, a later drawCountBadge uses this height until layoutBounds runs
        // again.
        bounds.right = bounds.left + 8 * padding;
        bounds.bottom = bounds.top + 8 * padding;
        float x = bounds.left + (bounds.width() / 2.0f);
        float y = bounds.top + (bounds.width() / 2.0f);
        canvas.drawCircle(x, y, bounds.width() / 2.0f, textPaint);
    }

}
