/*
 * Draws a collapsed TextView with an ellipsis and a bold suffix over the end of the last visible
 * line, and expands or collapses it on click. toggleExpanded uses the selected state as the
 * expanded flag and switches between unlimited lines and the stored maxLines. setMaxLines keeps
 * only finite values in that field, so collapsing returns to the last real limit. onDraw adds the
 * overlay only when the text overflows and the current limit equals the stored one. onTouchEvent
 * sends link taps to the span handler first, and lets other touches through only when the text has
 * more lines than maxLines.
 */
package ui.widget.expand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.util.DisplayHelper;

import cn.jaldenex.R;

import text.span.SpanLinkMovement;

/**
 * 可折叠TextView。
 * 超过maxLines行时，在最后一行末尾绘制省略号和折叠提示文字，
 * 点击在展开和收起之间切换。
 */
public class ExpandableTextView2 extends TextView {

    // 省略号
    public String ellipsis = "...";
    // 折叠提示文字
    public String suffix;

    /**
     * Paint for the suffix text and the white cover rectangle; its colour is reset on every draw.
     */
    public Paint suffixPaint;

    public float suffixWidth;

    /**
     * Space kept free at the end of the last line: ellipsis width plus suffix width plus a 15dp
     * gap.
     */
    public float totalWidth;

    public float ellipsisWidth;

    /**
     * Last finite line limit passed to setMaxLines. It stays 0 until such a call is made.
     */
    public int maxLines;

    /**
     * Baseline of the last visible line. It is computed on the first overlay draw and then reused,
     * so later changes in padding or text size do not move it.
     */
    public float lineBaseline;

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });

        suffix = getResources().getString(R.string.Ig);

        suffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        suffixPaint.setFakeBoldText(true);
        suffixPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.x1));
        suffixWidth = suffixPaint.measureText(suffix);
        ellipsisWidth = suffixPaint.measureText(ellipsis);

        // Measured once here, so totalWidth does not follow later changes to the suffix or
        // ellipsis strings.
        totalWidth = ellipsisWidth + suffixWidth + DisplayHelper.getInstance().dpToPx(15.0F);
    }

    /**
     * 如果处理过，返回true，否则false
     */
    public boolean handleSpanTouch(MotionEvent event) {
        if (getText() instanceof Spanned) {
            boolean handled = SpanLinkMovement.getInstance().handleTouch(this, getLayout(), 0, 0, (Spanned) getText(), event);
            if (handled) {
                return handled;
            }
        }
        return false;
    }

    /**
     * 判断是否展开独立出来，方便适配不同需求
     */
    public boolean isExpandable() {
        // While this returns false, every non-link touch goes through handleTouchWhenCollapsed.
        return false;
    }

    public boolean handleTouchWhenCollapsed(MotionEvent event) {
        // 收缩的时候才需要判断这个
        if (getLayout().getLineCount() > maxLines) {
            // Only overflowing text lets the touch reach super, which fires the click listener and
            // so toggleExpanded. Text that fits returns false and never toggles.
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void toggleExpanded() {
        // Expanding sets MAX_VALUE, which setMaxLines ignores, so maxLines still holds the
        // collapsed limit for the way back.
        if (!isSelected()) {
            setSelected(true);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setSelected(false);
            setMaxLines(maxLines);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // 折叠时，计算文字长度
            if (!isExpandable() && getLayout().getLineCount() > maxLines && TextViewCompat.getMaxLines(this) == maxLines) {
                // Top of the last visible line, moved into view coordinates by the top padding.
                float y = getLayout().getLineTop(maxLines - 1) + getPaddingTop();
                if (lineBaseline == 0f) {
                    lineBaseline = y - getLayout().getPaint().ascent();
                }
                float x = getLayout().getLineRight(maxLines - 1);
                // If the text ends too close to the right edge, x is pulled back to a character
                // boundary. For example, with width 300, no padding and totalWidth 60, a line
                // ending at 270 exceeds 240, so x moves to the character position nearest 240.
                if (x > getWidth() - getPaddingRight() - totalWidth) {
                    // 最后一行放不下省略号和折叠文字时，求出可用宽度内的字符位置
                    int index = getLayout().getOffsetForHorizontal(maxLines - 1, getLayout().getWidth() - totalWidth);
                    // 换算出左起点
                    x = getLayout().getSecondaryHorizontal(index);
                }
                // Layout coordinates start after the left padding, so x is shifted into view
                // coordinates before drawing.
                x = x + getPaddingLeft();
                // 绘制last line背景
                suffixPaint.setColor(Color.WHITE);
                // White cover from x to the right content edge hides the text that the ellipsis
                // and suffix replace.
                canvas.drawRect(x, y, getWidth() - getPaddingRight(),
                        y + getLayout().getLineBottom(maxLines - 1),
                        suffixPaint);

                suffixPaint.setColor(getResources().getColor(R.color.p0));
                // 绘制省略号
                canvas.drawText(ellipsis, x, lineBaseline, getPaint());
                // 在右侧绘制折叠提示文字
                canvas.drawText(suffix, getWidth() - getPaddingRight() - suffixWidth, lineBaseline, suffixPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A handled link tap returns true at once, so tapping a link does not expand or collapse the
     * text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击链接，不页面折叠
        if (handleSpanTouch(event)) {
            return true;
        }
        if (isExpandable()) {
            return super.onTouchEvent(event);
        } else {
            return handleTouchWhenCollapsed(event);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        // MAX_VALUE marks the expanded state and must not overwrite the stored collapse limit.
        if (maxlines != Integer.MAX_VALUE) {
            maxLines = maxlines;
        }
        super.setMaxLines(maxlines);
    }
}
