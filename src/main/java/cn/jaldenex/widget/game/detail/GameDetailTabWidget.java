/*
 * A tab strip that draws the selected tab's text with a horizontal colour gradient. Tabs drawn
 * with the right flag get a custom rounded, bordered background, and all other tabs fall back to
 * the parent widget's drawing. setBadge records a badge index and builds a count drawable sized
 * from the measured text. Both drawing hooks share the widget's single Paint, so each one resets
 * the shader, and the background hook also resets style and colour, before drawing.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import com.garnorio.views.text.tabwidget.ItemWeightWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import app.util.DisplayHelper;
import text.layout.LayoutBuilder;
import else_.super_.drawable.CompoundDrawable;

/**
 * 游戏详情导航
 */
public class GameDetailTabWidget extends ItemWeightWidget {

    public GameDetailTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int badgeIndex;
    public Drawable badgeDrawable;

    /**
     * 设置导航的消息提示
     *
     * @param count
     * @param index
     */
    public void setBadge(int count, int index) {
        // The count is shown as plain decimal text, with no cap or special handling for zero or
        // negative values.
        badgeIndex = index;
        String countText = String.valueOf(count);

        // A separate Paint at the same 9dp size as the label is used only to measure the text, so
        // the measured width matches what is drawn.
        Paint textPaint = new Paint();
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(9));

        float textWidth = textPaint.measureText(countText);

        int height = DisplayHelper.getInstance().dpToPx(9);
        // The measured text width plus 8dp is passed to setWidth. The 9dp height is used as
        // bottom padding.
        int width = (int) (textWidth + DisplayHelper.getInstance().dpToPx(8));

        badgeDrawable = new CompoundDrawable().setLabel(new LayoutBuilder()
                .setText(countText)
                .setTextColor(Color.WHITE)
                .setTextSize(DisplayHelper.getInstance().dpToPx(9))
                .setWidth(BoxApplication.instance.screenWidth)
                .build())
                .setCentered(true)
                .setBackground(BoxApplication.instance.getResources().getDrawable(R.drawable.Mj))
                .setWidth(width)
                .setPaddingBottom(height)
                .setCornerSegments(15);
        // Redraws so the new badge drawable is picked up.
        invalidate();
    }

    @Override
    public void drawItemText(Canvas c, TabWidget.TabItem tabItem, int position, float textLeft, float textTop, boolean selected) {
        if (selected) {
            c.save();
            // The gradient runs from textLeft to textLeft + textWidth, so it spans exactly one
            // tab's text; CLAMP holds the end colours beyond that range.
            LinearGradient gradient = new LinearGradient(textLeft,
                    0,
                    textLeft + tabItem.textWidth,
                    0,

                    Color.parseColor("#FF00F2C2"),
                    Color.parseColor("#FF2992FF"),
                    Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
            c.drawText(tabItem.text, textLeft, textTop, getPaint());
            c.restore();
        } else {
            // Clears any gradient left on the shared paint by a selected tab before the parent
            // draws plain text.
            getPaint().setShader(null);
            super.drawItemText(c, tabItem, position, textLeft, textTop, false);
        }
    }

    @Override
    public void drawItemBackground(Canvas c, TabWidget.TabItem tabItem, boolean top, boolean bottom, boolean right) {
        if (right) {
            // Removes the text gradient so the border is drawn in a solid colour.
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(Color.parseColor("#364557"));
            // First strokes the full bounds with 8dp corners, then fills a rect inset by 1dp. The
            // fill covers the inside, leaving roughly a 1dp border.
            c.drawRoundRect(tabItem.bounds,
                    DisplayHelper.getInstance().dpToPx(8),
                    DisplayHelper.getInstance().dpToPx(8),
                    getPaint());

            // Switches the shared paint back to FILL, which also serves the inner fill just below.
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#0D1016"));

            int width = DisplayHelper.getInstance().dpToPx(1);
            RectF rectF = new RectF();
            rectF.set(tabItem.bounds.left + width,
                    tabItem.bounds.top + width,
                    tabItem.bounds.right - width,
                    tabItem.bounds.bottom - width);

            c.drawRoundRect(rectF,
                    DisplayHelper.getInstance().dpToPx(8),
                    DisplayHelper.getInstance().dpToPx(8),
                    getPaint());
        } else {
            // Tabs without the right flag use the parent's background drawing.
            super.drawItemBackground(c, tabItem, top, bottom, right);
        }
    }
}
