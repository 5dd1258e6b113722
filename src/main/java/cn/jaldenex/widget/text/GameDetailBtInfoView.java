/*
 * A button background drawn by hand under the text that ReverseTextColorView renders. onLayout
 * builds a rounded-rectangle clip path, inset 13dp left and right and by the padding top and
 * bottom, with 6dp corners. onDraw clips to that path, fills it with a pale colour and draws four
 * concentric circles near the bottom-right corner. The circles go largest first, so each smaller
 * one lands on top. While the view is pressed, the fill and the circles are drawn at half alpha.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.views.text.ReverseTextColorView;

import app.util.DisplayHelper;

public class GameDetailBtInfoView extends ReverseTextColorView {

    public Paint paint;
    public Path path;
    public RectF rect;
    /**
     * Alternating circle colours; colors[i] pairs with radii[i].
     */
    public int[] colors = new int[]{0xfff0ecc0, 0xfff0e4bc, 0xfff0ecc0, 0xfff0e4bc};
    /**
     * Filled in the constructor in descending order (35, 25, 15, 5 dp), so each circle sits inside
     * the one drawn before it.
     */
    public int[] radii = new int[4];

    public GameDetailBtInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_NONE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();
        radii[0] = DisplayHelper.getInstance().dpToPx(35f);
        radii[1] = DisplayHelper.getInstance().dpToPx(25f);
        radii[2] = DisplayHelper.getInstance().dpToPx(15f);
        radii[3] = DisplayHelper.getInstance().dpToPx(5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            // The path is filled only in onLayout, so this drawing relies on layout having run.
            canvas.clipPath(path);
            if (isPressed()) {
                // ANDing with 0x80ffffff keeps the RGB and cuts the opaque alpha to 0x80:
                // 0xffebf3fd & 0x80ffffff = 0x80ebf3fd.
                int pressBg = 0x80ffffff & 0xffebf3fd;
                canvas.drawColor(pressBg);
            } else {
                canvas.drawColor(0xffebf3fd);
            }
            for (int i = 0; i < 4; i++) {
                if (isPressed()) {
                    int color = colors[i];
                    // & binds tighter than |, so this keeps the colour's RGB and sets alpha to
                    // 0x80; 0xfff0ecc0 becomes 0x80f0ecc0.
                    color = 0x80000000 | color & 0x00ffffff;
                    paint.setColor(color);
                } else {
                    paint.setColor(colors[i]);
                }
                // The same centre serves all four circles: 23dp from the right edge and 29dp from
                // the bottom.
                float cx = getWidth() - DisplayHelper.getInstance().dpToPx(23f);
                float cy = getHeight() - DisplayHelper.getInstance().dpToPx(29f);
                canvas.drawCircle(cx, cy, radii[i], paint);
            }
            canvas.restore();
            canvas.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text is drawn last so it sits over the background. An exception in the custom
        // drawing is caught, so the text is still drawn.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rect.left = DisplayHelper.getInstance().dpToPx(13f);
        rect.top = getPaddingTop();
        rect.right = getWidth() - DisplayHelper.getInstance().dpToPx(13f);
        rect.bottom = getHeight() - getPaddingBottom();
        path.reset();
        path.addRoundRect(rect, DisplayHelper.getInstance().dpToPx(6f), DisplayHelper.getInstance().dpToPx(6f), Path.Direction.CCW);
    }
}
