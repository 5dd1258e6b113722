/*
 * Lays tab labels out left to right, starting 5 dp from the left, with each item as wide as its
 * text plus itemSpacing. The selected item is drawn in the selected colour and text size. A
 * separate bold paint set to the selected text size fixes the view's height and the vertically
 * centred text baseline, and no icons are drawn.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.views.text.tabwidget.ItemMeasureWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import app.util.DisplayHelper;
import app.util.ViewTintHelper;

public class HomePagerTabWidget extends ItemMeasureWidget {

    /**
     * Used only for the height and the baseline; drawTexts draws with getPaint() instead.
     */
    public Paint paint;

    public HomePagerTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centered = false;
        paint.setFakeBoldText(true);
        paint.setTextSize(selectedTextSize);
    }

    @Override
    public void drawIcon(Canvas canvas) {

    }

    @Override
    public void layoutItems() {
        if (getWidth() > 0) {
            // startX is set only on the first pass that has a nonzero width and at least one item;
            // setItems clears laidOut so a new list is placed again.
            if (!laidOut && !items.isEmpty()) {
                laidOut = true;
                startX = DisplayHelper.getInstance().dpToPx(5.0F);
            }
        }
    }

    @Override
    public void setItems(String[] items) {
        laidOut = false;
        this.items.clear();
        for (String item : items) {
            TabWidget.TabItem tabItem = new TabWidget.TabItem();
            tabItem.text = item;
            tabItem.bounds = new RectF();
            this.items.add(tabItem);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void drawTexts(Canvas canvas) {
        // Bounds are filled in here, during drawing. For example, startX 10, text width 40 and
        // itemSpacing 20 give bounds from 10 to 70 with the text drawn at 20, and the next item
        // starts at 70.
        float currentX = startX;
        for (int i = 0; i < items.size(); i++) {
            TabWidget.TabItem item = items.get(i);
            if (selectedIndex == i) {
                getPaint().setColor(getTextColors().getColorForState(ViewTintHelper.STATE_SELECTED_ARRAY, getTextColors().getDefaultColor()));
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(selectedTextSize);
                }
            } else {
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(unselectedTextSize);
                }
                getPaint().setColor(getTextColors().getDefaultColor());
            }
            float itemX = currentX;
            float width = getPaint().measureText(item.text);
            currentX += width + itemSpacing;
            item.bounds.set(itemX, getPaddingTop(), currentX, getHeight() - getPaddingBottom());
            canvas.drawText(item.text, itemX + (itemSpacing / 2.0F), textBaseline, getPaint());
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selectedTextSize > 0) {
            float mallHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            float paintHeight = -paint.ascent() + paint.descent();
            float tabLayoutTop = getPaddingTop();

            // ascent is negative, so subtracting it moves from the top of the centred line down to
            // its baseline. With padding top 0, height 60, ascent -30 and descent 10, this gives 0
            // + 30 - 20 + 30 = 40.
            textBaseline = tabLayoutTop + mallHeight / 2 - (paintHeight / 2) - paint.ascent();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, (int) (getPaddingTop() + getPaddingBottom() + -paint.ascent() + paint.descent()));
    }
}
