/*
 * Shows count badges on the first two tabs, with values pushed in by callers through two setters
 * that cap the value at 99 and call invalidate. The selected tab's text is drawn with a horizontal
 * gradient. Items drawn with isAttachedToWindow true get an outlined rounded background with a
 * filled inside.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.garnorio.views.text.tabwidget.TabWidget;

import app.ui.tab.CountBadgeTabWidget;
import app.util.DisplayHelper;

/**
 * 类描述：消息页面tabwidge
 */
public class MsgPagerHasRedTabWidget extends CountBadgeTabWidget {

    public MsgPagerHasRedTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 第一个徽标的范围
     */
    public RectF firstBadgeBounds = new RectF();
    /**
     * 第二个徽标的范围
     */
    public RectF secondBadgeBounds = new RectF();

    @Override
    public void drawSuperItem(Canvas canvas, TabWidget.TabItem item, int tabIndex, float startX, float textBaseline, boolean isSelected) {
        if (isSelected) {
            canvas.save();
            Shader shader = new LinearGradient(startX, 0, startX + item.textWidth, 0, Color.parseColor("#FF00F2C2"), Color.parseColor("#FF2992FF"), Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
            canvas.drawText(item.text, startX, textBaseline, getPaint());
            canvas.restore();
        } else {
            // The gradient set for a selected tab stays on the shared paint, so it is cleared
            // before the base class draws unselected text.
            getPaint().setShader(null);
            super.drawSuperItem(canvas, item, tabIndex, startX, textBaseline, isSelected);
        }
    }

    @Override
    public void drawBadge(Canvas canvas, float textStartX, float iconTop, float iconRight, float iconBottom, int tabIndex) {
        if (tabIndex == 0) {
            // Tab 0 shows secondNumber, which setFirstNumber writes; a value from 10 to 99 has two
            // digits and widens the badge by 5 dp.
            if (String.valueOf(secondNumber).length() > 1) {
                iconRight += DisplayHelper.getInstance().dpToPx(5.0F);
            }
            firstBadgeBounds.set(textStartX, iconTop, iconRight, iconBottom);
            drawCountBadge(canvas, firstBadgeBounds, secondNumber);
        } else if (tabIndex == 1) {
            // Tab 1 shows firstNumber, which setSecondNumber writes.
            if (String.valueOf(firstNumber).length() > 1) {
                iconRight += DisplayHelper.getInstance().dpToPx(5.0F);
            }
            secondBadgeBounds.set(textStartX, iconTop, iconRight, iconBottom);
            drawCountBadge(canvas, secondBadgeBounds, firstNumber);
        }
    }

    public int secondNumber = 0;
    public int firstNumber = 0;

    /**
     * Sets the badge of tab 1 by storing into firstNumber. Values above 99 become 99, so 150 shows
     * as 99, while values at or below 99, negatives included, are kept as given.
     */
    public void setSecondNumber(int number) {
        this.firstNumber = number;
        if (number > 99) {
            this.firstNumber = 99;
        }
        invalidate();
    }

    /**
     * Sets the badge of tab 0 by storing into secondNumber, with the same cap of 99.
     */
    public void setFirstNumber(int number) {
        this.secondNumber = number;
        if (number > 99) {
            this.secondNumber = 99;
        }
        invalidate();
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean isSelected, boolean isPressed, boolean isAttachedToWindow) {
        if (isAttachedToWindow) {
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(Color.parseColor("#364557"));
            canvas.drawRoundRect(item.bounds, DisplayHelper.getInstance().dpToPx(8.0F), DisplayHelper.getInstance().dpToPx(8.0F), getPaint());

            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#0D1016"));

            // The fill, inset by this 1 dp on each side, covers the inside of the 8 dp outline
            // drawn just before and leaves its outer edge as a border.
            int line = DisplayHelper.getInstance().dpToPx(1.0F);
            RectF rectF = new RectF();
            rectF.set(item.bounds.left + line, item.bounds.top + line, item.bounds.right - line, item.bounds.bottom - line);
            canvas.drawRoundRect(rectF, DisplayHelper.getInstance().dpToPx(8.0F), DisplayHelper.getInstance().dpToPx(8.0F), getPaint());
        } else {
            super.drawItemBackground(canvas, item, isSelected, isPressed, isAttachedToWindow);
        }
    }
}
