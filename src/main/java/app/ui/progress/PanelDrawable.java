/*
 * Draws a panel below a header band: an optional icon and a background drawable fill the band,
 * then a white rounded rectangle is drawn from the band's gap line down to the bottom of the
 * bounds. top and gap are set separately from the bounds and place the band and the panel
 * vertically.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.DisplayHelper;
import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public class PanelDrawable extends ColorDrawable {

    public Path clipPath = new Path();
    public RectF roundRect = new RectF();
    public RectF bottomRect = new RectF();

    public Paint paint;

    public int radius;
    public Drawable background;
    public Drawable icon;
    public int gap;
    public int top;

    public PanelDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        radius = DisplayHelper.getInstance().dpToPx(6);
        // The background comes from a resource through the application singleton, so the
        // application instance must exist before construction.
        background = BoxApplication.instance.getResources().getDrawable(R.drawable.dc);
    }

    public void setIcon(Drawable d) {
        icon = d;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setTop(int t) {
        top = t;
    }

    @Override
    public void draw(Canvas canvas) {
        int dy = top;
        if (icon != null) {
            // The band reaches radius + 1 past the gap, so it continues under the rounded top
            // corners of the white panel drawn later; with top 10, gap 40 and radius 12 it spans
            // 10 to 63 and the panel starts at 50.
            icon.setBounds(getBounds().left, dy, getBounds().right, gap + dy + radius + 1);
            icon.draw(canvas);
        }

        // The background gets the same bounds as the icon and is drawn after it, so it is painted
        // over the icon.
        background.setBounds(getBounds().left, dy, getBounds().right, gap + dy + radius + 1);
        background.draw(canvas);

        clipPath.reset();
        // roundRect.left is never assigned, so the panel's left edge stays at the RectF default of
        // 0.
        roundRect.top = gap + dy;
        roundRect.right = getBounds().right;
        roundRect.bottom = getBounds().bottom;
        clipPath.addRoundRect(roundRect, radius, radius, Path.Direction.CCW);

        bottomRect.top = getBounds().bottom / 2;
        bottomRect.bottom = getBounds().bottom;
        bottomRect.right = getBounds().right;

        clipPath.addRect(bottomRect, Path.Direction.CCW);
        canvas.drawRoundRect(roundRect, radius, radius, paint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }
}
