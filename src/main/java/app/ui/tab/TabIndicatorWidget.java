/*
 * Segmented tab strip whose items get a filled background shape in a tint color, rounded at the
 * two outer ends. Each item's outline is built into item.path on its first draw and reused
 * afterwards, so a later change to item.bounds does not reshape it unless the path is emptied.
 * onDraw catches and prints any exception from the parent's drawing. drawIcon is left empty, so
 * this class draws no icon.
 */
package app.ui.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.text.tabwidget.ItemMeasureWidget;
import com.garnorio.views.text.tabwidget.TabWidget;

import app.util.ViewTintHelper;

/**
 * 自定义tabIndicator
 */
public class TabIndicatorWidget extends ItemMeasureWidget {

    public RectF rect = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStateList tintColors = null;

    public TabIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        tintColors = getResources().getColorStateList(R.color.N1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean first, boolean last, boolean selected) {
        // Selected items use the selected-state color from the N1 list, falling back to its
        // default color. Unselected items use the default color.
        paint.setColor(selected ? tintColors.getColorForState(ViewTintHelper.STATE_SELECTED_ARRAY, tintColors.getDefaultColor()) : tintColors.getDefaultColor());
        if(item.path.isEmpty()){
            // The first item gets a circle at its left edge, with a diameter equal to the item's
            // height, plus a rectangle from the circle's center to the right edge, so only its
            // left end is round. bounds.left is moved temporarily and then restored so the item's
            // bounds stay as they were.
            if(first){
                rect.set(item.bounds);
                rect.right = rect.left + item.bounds.height();
                item.path.addCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.height() / 2, Path.Direction.CCW);
                float left = item.bounds.left;
                item.bounds.left = rect.right - rect.width() / 2;
                item.path.addRect(item.bounds, Path.Direction.CCW);
                item.bounds.left = left;
            }else{
                // The last item mirrors this at its right edge. Middle items are plain rectangles.
                if(last){
                    rect.set(item.bounds);
                    rect.left = item.bounds.right - item.bounds.height();
                    item.path.addCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.height() / 2, Path.Direction.CCW);
                    float right = item.bounds.right;
                    item.bounds.right = rect.left + rect.width() / 2;
                    item.path.addRect(item.bounds, Path.Direction.CCW);
                    item.bounds.right = right;
                }else{
                    item.path.addRect(item.bounds, Path.Direction.CCW);
                }
            }
        }
        canvas.drawPath(item.path, paint);
    }

    @Override
    public void drawIcon(Canvas canvas) {

    }
}
