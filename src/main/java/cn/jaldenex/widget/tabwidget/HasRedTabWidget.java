/*
 * Abstract weighted tab strip that draws each tab's text through the parent class, then asks the
 * subclass to draw a badge in a square just right of that text. drawBadge is a helper a subclass
 * can call from drawBadgeShape: it paints a pill in badgeColor with a number centred in
 * badgeTextColor. Colors, badge size and badge text size are read once in the constructor.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import cn.jaldenex.R;

import com.garnorio.views.text.tabwidget.ItemWeightWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

public abstract class HasRedTabWidget extends ItemWeightWidget {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int badgeColor = 0;
    public int badgeTextColor = 0;
    public int badgeSize = 0;

    public HasRedTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeSize = DisplayHelper.getInstance().dpToPx(15);
        this.badgeColor = getResources().getColor(R.color.m1);
        this.badgeTextColor = getResources().getColor(R.color.m0);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.O0));
    }

    @Override
    public void drawItemText(Canvas canvas, TabWidget.TabItem tabItem, int touchDownIndex, float startWidth, float textWidth, boolean isSelected) {
        drawSuperItem(canvas, tabItem, touchDownIndex, startWidth, textWidth, isSelected);
        // The square starts 5 dp after the tab's text width and is centred vertically with integer
        // division: a 49 px tall widget and a 44 px badge give top 2, dropping the half pixel.
        float left = startWidth + tabItem.textWidth + DisplayHelper.getInstance().dpToPx(5);
        float top = (getHeight() - badgeSize) / 2;
        // touchDownIndex is handed on as the index argument of drawBadgeShape.
        drawBadgeShape(canvas, left, top, left + badgeSize, top + badgeSize, touchDownIndex);
    }

    public abstract void drawBadgeShape(Canvas canvas, float left, float top, float right, float bottom, int index);

    /**
     * Draws only the parent's text, without the badge step added in drawItemText.
     */
    public void drawSuperItem(Canvas canvas, TabWidget.TabItem tabItem, int touchDownIndex, float startWidth, float textWidth, boolean isSelected) {
        super.drawItemText(canvas, tabItem, touchDownIndex, startWidth, textWidth, isSelected);
    }

    public void drawBadge(Canvas canvas, RectF rect, int position) {
        // A zero or negative count draws nothing; otherwise its decimal digits are drawn, and save
        // and restore bracket the drawing.
        if (position > 0) {
            canvas.save();
            String count = String.valueOf(position);
            paint.setColor(badgeColor);
            canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
            paint.setColor(badgeTextColor);
            float textWidth = paint.measureText(count);
            // The baseline puts the middle of the glyph span at the middle of the rect: with
            // height 40, ascent -28 and descent 8, the baseline is top + 30, so glyphs span top +
            // 2 to top + 38.
            canvas.drawText(count, rect.left + (rect.width() - textWidth) / 2, rect.top + (rect.height() - paint.ascent() - paint.descent()) / 2, paint);
            canvas.restore();
        }
    }

}
