/*
 * Replaces only the background of each tab item with a rounded rectangle of 16 dp corner radius.
 * It is a solid filled shape when the isAttachedToWindow argument is true, and an outline in a
 * second colour otherwise. Measuring and text drawing are left to the base widget.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.garnorio.views.text.tabwidget.ItemMeasureInMarginWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import app.util.DisplayHelper;

public class ActivityTagTabWidget extends ItemMeasureInMarginWidget {
    public ActivityTagTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean isSelected, boolean isPressed, boolean isAttachedToWindow) {
        if (isAttachedToWindow) {
            // The shader is cleared first so the solid colour takes effect even if another drawing
            // step left a shader on the shared paint.
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setColor(Color.parseColor("#2992ff"));
            canvas.drawRoundRect(item.bounds, DisplayHelper.getInstance().dpToPx(16.0F), DisplayHelper.getInstance().dpToPx(16.0F), getPaint());
        } else {
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(Color.parseColor("#343d4f"));
            canvas.drawRoundRect(item.bounds, DisplayHelper.getInstance().dpToPx(16.0F), DisplayHelper.getInstance().dpToPx(16.0F), getPaint());
        }
    }
}
