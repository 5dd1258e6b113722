/*
 * Draws an icon and then a bold label on top of the text view's own drawing; the label is built
 * once, in the constructor, from a string resource. onLayout puts the icon at the left padding,
 * topMargin from the top, and places the label offset just right of it. Whichever of the two is
 * shorter is centered vertically against the taller one. onDraw draws the icon at its bounds and
 * then the label translated by that offset.
 */
package case_.try_.package_.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

public class LabelView extends AppCompatTextView {
    /*图标*/
    public Drawable icon = null;
    /*标题*/
    public Layout label = null;
    /*标题偏移*/
    public PointF offset = new PointF();
    /*上边距*/
    public int topMargin = DisplayHelper.getInstance().dpToPx(11);

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.y7);

        // The label is laid out against the screen width rather than the view's width, and its
        // color is the text color at construction time.
        label = new LayoutBuilder()
                .setWidth(BoxApplication.instance.screenWidth)
                .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                .setBold(true)
                .setTextColor(getCurrentTextColor())
                .setText(getResources().getString(R.string.Mg))
                .setUseStaticLayout(true)
                .build();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 计算图标
        int iconHeight = icon.getIntrinsicHeight();
        int labelHeight = label.getHeight();
        int iconLeft = getPaddingLeft();
        int diff = 0;
        if( iconHeight > labelHeight ) {
            diff = 0;
        }else {
            // For example, a 40px label and a 24px icon give diff (40-24)/2 = 8, so the icon
            // starts 8px below topMargin and the label starts at topMargin.
            diff = (labelHeight - iconHeight) / 2;
        }
        int iconTop = topMargin + diff;
        int iconRight = iconLeft + icon.getIntrinsicWidth();
        int iconBottom = iconTop + icon.getIntrinsicHeight();
        icon.setBounds(iconLeft,iconTop,iconRight,iconBottom);

        // The label starts 4dp to the right of the icon.
        offset.x = iconRight + DisplayHelper.getInstance().dpToPx(4);

        if( iconHeight > labelHeight ) {
            diff = (iconHeight - labelHeight) / 2;
        }else {
            diff = 0;
        }

        // When the icon is taller, the label is moved down by half the height difference instead.
        offset.y = topMargin + diff;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            icon.draw(canvas);

            canvas.save();
            canvas.translate(offset.x,offset.y);
            label.draw(canvas);
            canvas.restore();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
