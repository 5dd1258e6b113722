/*
 * Fills its area according to the selected state. When selected, the whole area is selectedColor.
 * Otherwise a 1 dp strip of selectedColor is drawn at the top and bottom, with normalColor between
 * them. All colors and the strip height are read from resources and DisplayHelper in the
 * constructor.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import app.util.DisplayHelper;

public class StateBackgroundDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeHeight = 0, selectedColor = 0, pressedColor = 0, normalColor = 0, borderColor = 0;

    public StateBackgroundDrawable() {
        strokeHeight = DisplayHelper.getInstance().dpToPx(1f);
        selectedColor = BoxApplication.s.getResources().getColor(R.color.p0);
        pressedColor = BoxApplication.s.getResources().getColor(R.color.q0);
        normalColor = BoxApplication.s.getResources().getColor(R.color.D0);
        borderColor = BoxApplication.s.getResources().getColor(R.color.E0);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        // A match means state_selected is in the current state array.
        if (StateSet.stateSetMatches(new int[]{android.R.attr.state_selected}, getState())) {
            paint.setColor(selectedColor);
            // The rectangles start at 0,0 and run to the bounds' right and bottom edges, so they
            // are measured from the canvas origin.
            canvas.drawRect(0, 0, getBounds().right, getBounds().bottom, paint);
        } else {
            paint.setColor(selectedColor);

            // With bounds 0,0,200,48 and a 3 px stroke, the strips are rows 0–3 and 45–48, and the
            // middle fill covers 3–45.
            canvas.drawRect(0, 0, getBounds().right, strokeHeight, paint);
            canvas.drawRect(0, getBounds().bottom - strokeHeight, getBounds().right, getBounds().bottom, paint);

            paint.setColor(normalColor);

            canvas.drawRect(0, strokeHeight, getBounds().right, getBounds().bottom - strokeHeight, paint);
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
