/*
 * Tab strip widget that draws no icons and fills each tab's background with a color from a state
 * list: the selected color for the selected tab and the default color otherwise. Each item's
 * background shape is built once into that item's path and reused on later draws. When roundLeft
 * or roundRight is passed, the shape is a circular cap on that side joined to a rectangle;
 * otherwise it is a plain rectangle.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.ViewTintHelper;

import cn.jaldenex.R;

import com.garnorio.views.text.tabwidget.ItemMeasureWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

public class CategoryTabWidget extends ItemMeasureWidget {

    public RectF rect = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStateList textColors = null;

    public CategoryTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColors = getResources().getColorStateList(R.color.u1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // An exception from the superclass drawing is printed instead of propagating out of
            // onDraw.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawIcon(Canvas canvas) {
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean roundLeft, boolean roundRight, boolean selected) {
        // The selected color falls back to the default color when the state list has no entry for
        // the selected state.
        paint.setColor(selected ? textColors.getColorForState(ViewTintHelper.STATE_SELECTED_ARRAY, textColors.getDefaultColor()) : textColors.getDefaultColor());
        // The path is filled only while empty, so later draws reuse the shape built from the
        // item's bounds at that first call.
        if (item.path.isEmpty()) {
            if (roundLeft) {
                // With bounds 0 to 100 wide and 40 high, this gives a 40 by 40 square, a circle of
                // radius 20 centred at x 20, and a rectangle from x 20 to 100; bounds.left is
                // restored so the item keeps its own bounds.
                rect.set(item.bounds);
                rect.right = rect.left + item.bounds.height();
                item.path.addCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.height() / 2, Path.Direction.CCW);
                float save = item.bounds.left;
                item.bounds.left = rect.right - rect.width() / 2;
                item.path.addRect(item.bounds, Path.Direction.CCW);
                item.bounds.left = save;
            } else if (roundRight) {
                // This mirrors the left case: with bounds 0 to 100 and height 40, the circle is
                // centred at x 80 and the rectangle runs from 0 to 80 before bounds.right is
                // restored.
                rect.set(item.bounds);
                rect.left = item.bounds.right - item.bounds.height();
                item.path.addCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.height() / 2, Path.Direction.CCW);
                float save = item.bounds.right;
                item.bounds.right = rect.left + rect.width() / 2;
                item.path.addRect(item.bounds, Path.Direction.CCW);
                item.bounds.right = save;
            } else {
                item.path.addRect(item.bounds, Path.Direction.CCW);
            }
        }
        canvas.drawPath(item.path, paint);
    }

}
