/*
 * Builds rounded-rectangle paths with chosen square corners and uses them, or an oval, as masks to
 * shape bitmaps; it also center-crops a bitmap to a target aspect ratio. Masking draws the shape
 * in an opaque color on a new ARGB_8888 bitmap, then draws the source over it with a PorterDuff
 * mode, so with SRC_IN only the source pixels inside the shape remain. The int parameter named
 * degree in the masking methods is passed through as the corner flags.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageShaper {

    // Corner flags: a set bit keeps that corner rounded, a cleared bit squares it off.
    public static final int ROUND_BOTTOM_RIGHT = 1 << 0;
    public static final int ROUND_BOTTOM_LEFT = 1 << 1;
    public static final int ROUND_BOTTOM = ROUND_BOTTOM_LEFT | ROUND_BOTTOM_RIGHT;
    public static final int ROUND_TOP_RIGHT = 1 << 2;
    public static final int ROUND_RIGHT = ROUND_TOP_RIGHT | ROUND_BOTTOM_RIGHT;
    public static final int ROUND_TOP_RIGHT_BOTTOM_LEFT = ROUND_TOP_RIGHT | ROUND_BOTTOM_LEFT;
    public static final int ROUND_ALL_BUT_TOP_LEFT = ROUND_TOP_RIGHT | ROUND_BOTTOM;
    public static final int ROUND_TOP_LEFT = 1 << 3;
    public static final int ROUND_TOP_LEFT_BOTTOM_RIGHT = ROUND_TOP_LEFT | ROUND_BOTTOM_RIGHT;
    public static final int ROUND_LEFT = ROUND_TOP_LEFT | ROUND_BOTTOM_LEFT;
    public static final int ROUND_ALL_BUT_TOP_RIGHT = ROUND_TOP_LEFT | ROUND_BOTTOM;
    public static final int ROUND_TOP = ROUND_TOP_LEFT | ROUND_TOP_RIGHT;
    public static final int ROUND_ALL_BUT_BOTTOM_LEFT = ROUND_TOP | ROUND_BOTTOM_RIGHT;
    public static final int ROUND_ALL_BUT_BOTTOM_RIGHT = ROUND_TOP | ROUND_BOTTOM_LEFT;
    /**
     * ROUND_ALL is 15, with all four bits set; a value of 0 squares every corner.
     */
    public static final int ROUND_ALL = ROUND_TOP | ROUND_BOTTOM;

    /**
     * Adds the full rounded rectangle, then adds a rectangle over each corner whose flag bit is
     * clear. All shapes share one direction, so the overlaps fill and that corner comes out
     * square. With left and top at 0, each patch is the rx-by-ry box at its corner: for a 100x50
     * rect with radius 10 and ROUND_TOP (12), the bottom bits are clear, and boxes (0,40)-(10,50)
     * and (90,40)-(100,50) square the bottom corners.
     */
    public static Path buildRoundRectPath(int left, int top, int right, int bottom, float rx, float ry, int flags) {
        Path p = new Path();
        p.addRoundRect(new RectF(left, top, right, bottom), rx, ry, Path.Direction.CCW);
        if ((flags & ROUND_TOP_LEFT) == 0) {
            p.addRect(left, top, rx, ry, Path.Direction.CCW);
        }
        if ((flags & ROUND_TOP_RIGHT) == 0) {
            p.addRect(right - rx, top, right, ry, Path.Direction.CCW);
        }
        if ((flags & ROUND_BOTTOM_LEFT) == 0) {
            p.addRect(left, bottom - ry, rx, bottom, Path.Direction.CCW);
        }
        if ((flags & ROUND_BOTTOM_RIGHT) == 0) {
            p.addRect(right - rx, bottom - ry, right, bottom, Path.Direction.CCW);
        }
        return p;
    }

    public static Path createRoundPath(int left, int top, int right, int bottom, float radius, int flags) {
        return buildRoundRectPath(left, top, right, bottom, radius, radius, flags);
    }

    public static Bitmap maskBitmap(Bitmap src, int radius, int degree, PorterDuff.Mode mode) {

        // Black is the shape color. With SRC_IN, its opaque alpha keeps the source pixels fully
        // visible inside the shape.
        return maskBitmapWithColor(src, radius, degree, mode, Color.BLACK);
    }

    public static Bitmap maskBitmapWithColor(Bitmap src, int radius, int degree, PorterDuff.Mode mode, int dstColor) {

        return composeMaskedBitmap(src, radius, degree, mode, dstColor, -1);
    }

    public static Bitmap maskBitmapSrcIn(Bitmap src, int radius, int degree) {

        return maskBitmap(src, radius, degree, PorterDuff.Mode.SRC_IN);
    }

    public static Bitmap centerCropBitmap(Bitmap viewBitmap, int width, int height) {

        int bw = viewBitmap.getWidth();
        int bh = viewBitmap.getHeight();
        int cropWidth = bw;
        int cropHeight = bh;
        int x = 0, y = 0;
        // Compares bw/bh with width/height by cross-multiplying, so no float division is needed. A
        // wider source is trimmed at the sides, otherwise at top and bottom, and integer division
        // truncates the crop size; width and height must be positive. For example, 400x200 cropped
        // to 100x100: 40000 > 20000, so the crop is 200x200 at x=100, the scale is min(2,1)=1, and
        // the result is 200x200.
        if (bw * height > bh * width) {
            cropHeight = bh;
            cropWidth = cropHeight * width / height;
            x = (bw - cropWidth) / 2;
        } else {
            cropWidth = bw;
            cropHeight = cropWidth * height / width;
            y = (bh - cropHeight) / 2;
        }
        Matrix m = new Matrix();
        // Scales the crop uniformly by the smaller factor, so the result keeps the width:height
        // ratio and fits within bw by bh.
        float scale = Math.min(bw * 1.0f / cropWidth, bh * 1.0f / cropHeight);
        m.setScale(scale, scale);
        return Bitmap.createBitmap(viewBitmap, x, y, cropWidth, cropHeight, m, true);
    }

    public static Bitmap toCircleBitmap(Bitmap src) {
        final Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        // An opaque black oval covering the full bounds; for a non-square source it is an ellipse.
        final int color = 0xff000000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the canvas to transparent, so pixels outside the oval stay transparent after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps the source only where the oval was drawn and takes the oval's coverage as
        // alpha, so the anti-aliased edges blend.
        canvas.drawBitmap(src, rect, rect, paint);

        return output;
    }

    public static Path createRoundRectPath(int width, int height, float radius, int degree) {

        return createRoundPath(0, 0, width, height, radius, degree);
    }

    public static Bitmap composeMaskedBitmap(Bitmap src, int radius, int degree, PorterDuff.Mode mode, int dstColor, int srcColor) {

        int width = src.getWidth();
        int height = src.getHeight();
        
        // The path spans the whole source, with degree used as the corner flags.
        Path path = createRoundRectPath(width, height, radius, degree);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setColor(dstColor);
        // The shape is drawn first as the destination; the mode then decides how the source
        // combines with it.
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);

        return output;
    }

}
