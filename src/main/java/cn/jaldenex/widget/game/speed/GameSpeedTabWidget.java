/*
 * Draws a tab strip in which the selected tab's text gets a horizontal gradient, and tabs drawn
 * with boldTextIfSelected get a stroked and filled rounded background. It can also show a single
 * count badge next to one tab's text. setBadgeCount builds the badge and stores its tab index, and
 * drawItemText redraws it after that tab's text on every pass.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.text.Layout;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import com.garnorio.views.text.tabwidget.ItemWeightWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import else_.super_.drawable.CompoundDrawable;
import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

/**
 * 游戏列表Tab
 */
public class GameSpeedTabWidget extends ItemWeightWidget {
    /**
     * Index of the one tab that shows badgeDrawable; a new setBadgeCount call moves the badge.
     */
    public int badgeIndex;
    public Drawable badgeDrawable;

    public GameSpeedTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The badge is the measured text width at 9dp plus 8dp wide and a fixed 9dp high. At density
     * 2, text measuring 12px gives 12 + 16 = 28px. invalidate redraws the strip with the new
     * badge.
     */
    public void setBadgeCount(int count, int index) {
        this.badgeIndex = index;
        String countStr =String.valueOf(count);

        Paint paint = new Paint();
        paint.setTextSize(DisplayHelper.getInstance().dpToPx(9));
        float width = paint.measureText(countStr);
        int height= DisplayHelper.getInstance().dpToPx(9);
        width = width + DisplayHelper.getInstance().dpToPx(8);
        // The text layout gets the application's maxWidth, while the drawable's own size comes
        // from setWidth and setHeight below, and setCentered centres the text within it.
        Layout contentDrawable = new LayoutBuilder()
                .setText(countStr)
                .setTextColor(Color.WHITE)
                .setTextSize(DisplayHelper.getInstance().dpToPx(9))
                .setWidth(BoxApplication.instance.maxWidth)
                .build();

        this.badgeDrawable = new CompoundDrawable()
                .setLabel(contentDrawable)
                .setCentered(true)
                .setCornerRadius(15)
                .setBackground(BoxApplication.instance.getResources().getDrawable(R.drawable.Mj))
                .setWidth((int) width)
                .setHeight(height);

        invalidate();
    }

    @Override
    public void drawItemText(Canvas canvas, TabWidget.TabItem item, int index, float bgCenterX, float bgCenterY, boolean selected) {
        if (selected) {
            canvas.save();
            // The gradient runs from bgCenterX across textWidth, so text drawn from bgCenterX
            // shifts between the two colours left to right, and CLAMP holds the end colours beyond
            // that span.
            LinearGradient linearGradient = new LinearGradient(bgCenterX,0,bgCenterX + item.textWidth,0, Color.parseColor("#FF00F2C2"),Color.parseColor("#FF2992FF"), Shader.TileMode.CLAMP);
            // The shader stays on the shared paint after this call; the unselected branch and
            // drawItemBackground clear it before drawing.
            getPaint().setShader(linearGradient);
            canvas.drawText(item.text, bgCenterX, bgCenterY, getPaint());
            canvas.restore();
        } else {
            getPaint().setShader(null);
            super.drawItemText(canvas, item, index, bgCenterX, bgCenterY, selected);
        }
        // The count badge set by setBadgeCount sits at the top right of its tab's text.
        if (badgeDrawable != null && index == badgeIndex) {
            // With bgCenterX 100 and textWidth 40, the badge starts at x 140, and its top lines up
            // with the tab's bounds.
            int left = (int) (bgCenterX + item.textWidth);
            int top = (int) item.bounds.top;
            badgeDrawable.setBounds(left, top, left + badgeDrawable.getIntrinsicWidth(), top + badgeDrawable.getIntrinsicHeight());
            badgeDrawable.draw(canvas);
        }
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean pressed, boolean hover, boolean boldTextIfSelected) {
        // The rounded bounds are stroked first, and then a fill inset by 1dp on every side covers
        // the interior, leaving the stroke colour showing only around the edge.
        if (boldTextIfSelected) {
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(Color.parseColor("#364557"));
            canvas.drawRoundRect(item.bounds, DisplayHelper.getInstance().dpToPx(8),DisplayHelper.getInstance().dpToPx(8), getPaint());
            // The paint is left in FILL style with the dark colour after this branch.
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#0D1016"));
            int strokeWidth = DisplayHelper.getInstance().dpToPx(1);
            RectF rectF = new RectF();
            rectF.set(item.bounds.left + strokeWidth,item.bounds.top + strokeWidth,item.bounds.right - strokeWidth,item.bounds.bottom - strokeWidth);
            canvas.drawRoundRect(rectF, DisplayHelper.getInstance().dpToPx(8),DisplayHelper.getInstance().dpToPx(8), getPaint());
        } else {
            super.drawItemBackground(canvas, item, pressed, hover, boldTextIfSelected);
        }
    }
}
