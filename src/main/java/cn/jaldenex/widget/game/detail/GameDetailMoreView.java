/*
 * Shows text that collapses to a line limit and expands on click, with a centered more/less label
 * and icon drawn in an extra strip below the text. setMaxLines records the collapsed limit, and
 * toggleExpanded switches between that limit and Integer.MAX_VALUE. onMeasure adds one line of
 * height whenever the text has more lines than the limit, and onDraw paints the label there.
 * Touches go to link spans first.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.util.DisplayHelper;

import cn.jaldenex.R;

import text.span.SpanLinkMovement;

public class GameDetailMoreView extends AppCompatTextView {
    public Paint textPaint;
    public Rect lineBounds;
    public int maxCollapsedLines;
    public float lineSpacingExtra;
    public String moreText;
    public Drawable expandDrawable;
    public String collapseText;
    public Drawable collapseDrawable;
    public int extraPadding;
    public int drawablePadding;

    public GameDetailMoreView(Context context) {
        super(context);
    }

    public GameDetailMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lineBounds = new Rect();
        moreText = getResources().getString(R.string.Ig);
        collapseText = getResources().getString(R.string.Hg);
        expandDrawable = getResources().getDrawable(R.drawable.B5);
        collapseDrawable = getResources().getDrawable(R.drawable.C5);
        drawablePadding = DisplayHelper.getInstance().dpToPx(4.0F);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpanded();
            }
        });
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.p0));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.x1));
    }

    public void toggleExpanded() {
        // The selected state marks expanded. Because setMaxLines does not store Integer.MAX_VALUE,
        // collapsing restores the earlier limit. Example: after setMaxLines(3), expanding keeps 3
        // stored and collapsing returns to 3 lines.
        if (!isSelected()) {
            setSelected(true);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setSelected(false);
            setMaxLines(maxCollapsedLines);
        }
    }

    public boolean handleLinkTouch(MotionEvent event) {
        // Only a SpanLinkMovement over Spannable text is asked; a true result consumes the touch,
        // so a link tap does not also toggle the view.
        if (getMovementMethod() instanceof SpanLinkMovement && getText() instanceof Spannable) {
            final boolean ret = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (ret) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (getLayout().getLineCount() > maxCollapsedLines) {
                // Centers label, icon and padding as one unit, using the expand icon's width for
                // both states. Example: width 300, label 60, icon 16 and padding 8 put the icon at
                // 108 and the label at 132.
                float lineStart = (getWidth() - textPaint.measureText(moreText) - expandDrawable.getIntrinsicWidth() - drawablePadding) / 2;
                // The baseline sits one descent above the bottom, so the label's lowest point
                // meets the view's bottom edge.
                float bottomStartY = getHeight() - textPaint.descent();
                String text;
                Drawable firDrawable;
                // Max lines equal to the limit means collapsed, which shows moreText with
                // collapseDrawable; otherwise collapseText is shown with expandDrawable.
                if (TextViewCompat.getMaxLines(this) == maxCollapsedLines) {
                    text = moreText;
                    firDrawable = collapseDrawable;
                } else {
                    text = collapseText;
                    firDrawable = expandDrawable;
                }
                canvas.drawText(text, lineStart + expandDrawable.getIntrinsicWidth() + drawablePadding, bottomStartY, textPaint);

                float paintBottomY = textPaint.descent();
                float paintTopY = textPaint.ascent();
                float paintItemHeight = -paintTopY + paintBottomY;
                // Centers the icon vertically within the text's ascent-to-descent height.
                float paddingTop = (paintItemHeight - firDrawable.getIntrinsicHeight()) / 2;

                int firDrawableStartX = (int) lineStart;
                int firDrawableStartY = (int) (bottomStartY + paintTopY + paddingTop);
                int firDrawableLimitX = firDrawableStartX + firDrawable.getIntrinsicWidth();
                int firDrawableLimitY = firDrawableStartY + firDrawable.getIntrinsicHeight();
                firDrawable.setBounds(firDrawableStartX, firDrawableStartY, firDrawableLimitX, firDrawableLimitY);
                firDrawable.draw(canvas);
            }
        } catch (Exception e) {
            // Any drawing failure, such as getLayout returning null, is printed and the label is
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLayout().getLineCount() > maxCollapsedLines) {
            // The extra height equals the first line's bounds height.
            getLayout().getLineBounds(0, lineBounds);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + lineBounds.height());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handleLinkTouch(event)) {
            return true;
        }
        // Click handling runs only with more than 3 lines; otherwise false is returned and the
        // event is not consumed.
        if (getLayout().getLineCount() > 3) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingExtra = add;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Integer.MAX_VALUE is the expanded value and is never stored as the limit.
        if (maxlines != Integer.MAX_VALUE) {
            maxCollapsedLines = maxlines;
        }
        super.setMaxLines(maxlines);
    }
}
