/*
 * Draws one icon centred horizontally with a single line of centred text below it. onLayout places
 * the icon and derives the text baseline textY from the icon's bottom, and onDraw reads those
 * values, so a layout pass must run before the first useful draw. The height is set from outside
 * through setFixedWidth, while the width follows the parent's measure spec.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.StringRes;

import cn.jaldenex.R;

import app.util.DisplayHelper;

/**
 * 福利头部通知View
 */
public class WelfareHeaderNoticeView extends View {

    public Drawable icon;
    public String text = "";
    public Paint textPaint;
    // 文字绘制起点位置
    public float textX, textY;

    /**
     * Used as the exact height in onMeasure, so the view measures to zero height while this stays
     * 0.
     */
    public int fixedWidth;

    public WelfareHeaderNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = getResources().getDrawable(R.drawable.i9);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.z2));
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(14.0F));
    }

    /**
     * 设置要显示的文字,使用静态资源id
     */
    public void setText(@StringRes int stringResId) {
        this.text = getResources().getString(stringResId);
        invalidate();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        // Icon bounds and textY are computed in onLayout from the icon's intrinsic size, so a new
        // icon needs a layout pass as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setIconResource(int preResourceId, int menuResourceId, int adMaxPlatId, int adMinPlatId) {
        this.icon = getResources().getDrawable(menuResourceId);
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (icon != null) {
            icon.draw(canvas);
        }
        // textX is recomputed on each draw from the measured text width; for example, width 300
        // and text 120 give x 90.
        float measureText = textPaint.measureText(text);
        // 设置text水平居中
        textX = (getWidth() - measureText) / 2;
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (icon != null) {
            int margin = DisplayHelper.getInstance().dpToPx(20.0F);
            int iconLeft = (getWidth() - icon.getIntrinsicWidth()) / 2;
            // Centres the icon, the 20dp margin and a further 16dp as one block; for example, at 2
            // px per dp, height 200 and icon 60 give top (200-60-32-40)/2 = 34.
            int iconTop = (getHeight() - icon.getIntrinsicHeight()
                    - DisplayHelper.getInstance().dpToPx(16.0F) - margin) / 2;
            int iconRight = iconLeft + icon.getIntrinsicWidth();
            int iconBottom = iconTop + icon.getIntrinsicHeight();
            // 设置图标绘制的边界
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // The baseline sits one full text height (descent minus ascent) below iconBottom plus
            // the margin; with no icon, textY keeps its previous value.
            textY = iconBottom + margin + (textPaint.descent() - textPaint.ascent());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // fixedWidth becomes an EXACTLY height spec, and the parent's width spec is passed through
        // unchanged.
        int measureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    /**
     * 设置固定高度
     */
    public void setFixedWidth(int fixedWidth) {
        // Called from every global layout: only a new size may ask for another layout pass.
        if (this.fixedWidth == fixedWidth) {
            return;
        }
        this.fixedWidth = fixedWidth;
        requestLayout();
    }
}
