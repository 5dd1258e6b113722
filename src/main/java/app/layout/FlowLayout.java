/*
 * Arranges children left to right in rows, starting a new row when the next child would pass the
 * content width, with gaps read from XML. onMeasure measures each child and routes it through
 * appendToLine, wrapChild or placeOnOwnLine, which share the running lineWidth, totalHeight and
 * lineCount fields, and it stops at maxLines. With stretchLastLine, a child closing a row and the
 * last child are widened to the right edge. onLayout re-derives the rows from measured widths to
 * place children, records lastRowY and reports the line count to an optional listener.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garnorio.views.R;

import app.ui.callback2.ViewCallback;

/**
 * 流试布局
 */
public abstract class FlowLayout<T> extends LinearLayout {

    /**
     * 自定义控件的数据源
     */
    public ViewCallback<T> adapter = null;

    /**
     * 上下间距
     */
    public int verticalSpacing = 0;

    /**
     * 左右间距
     */
    public int horizontalSpacing = 0;

    /**
     * 最后一行的y轴位置
     */
    public int lastRowY = 0;

    /**
     * 最后一行宽度拉伸到当前行的长度
     */
    public boolean stretchLastLine = false;

    /**
     * 当前处于选中状态的元素索引
     */
    public int selectedIndex = 0;

    /**
     * 是否在顶部留出上下间距
     */
    public boolean useVerticalSpacing = true;

    /**
     * 当前行目前已经构建的布局的宽度
     */
    public int lineWidth = 0;

    /**
     * 当前的试布局高度
     */
    public int totalHeight = 0;

    /**
     * 最大行数
     */
    public int maxLines = Integer.MAX_VALUE;

    /**
     * 当前的行数
     */
    public int lineCount = 0;

    /**
     * 行数改变的监听
     */
    public OnLinesChangedListener listener = null;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Gaps come from Bd_Cd (vertical) and Bd_Ed (horizontal) as pixel offsets and the stretch
        // flag from Bd_Dd, defaulting to 0 and false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Bd);
        {
            verticalSpacing = ta.getDimensionPixelOffset(R.styleable.Bd_Cd, 0);
            horizontalSpacing = ta.getDimensionPixelOffset(R.styleable.Bd_Ed, 0);
            stretchLastLine = ta.getBoolean(R.styleable.Bd_Dd, false);
        }
        ta.recycle();
    }

    public int getHorizontalSpacing() {
        return this.horizontalSpacing;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    /**
     * Closes the current row and opens one for child. With stretchLastLine the previous child is
     * re-measured to run from its own x offset, which is lineWidth minus its width and one gap, to
     * the right edge: content width 300, lineWidth 190, previous width 80 and gap 10 give 300 -
     * 100 = 200. The new row's gap and the child's height then go into totalHeight.
     */
    public void wrapChild(View child, int index, int childCount, int measuredWidth) {
        if (index > 0) {
            if (this.stretchLastLine) {
                View preChild = getChildAt(index - 1);

                int preChildNewWidth = measuredWidth - (lineWidth - preChild.getMeasuredWidth() - horizontalSpacing);

                // 拉伸上一个控件到当前位置
                measureWithWidth(preChild, preChildNewWidth);
            }
            totalHeight += verticalSpacing + child.getMeasuredHeight();
        }

        this.lineWidth = 0;

        // lineWidth was just reset, so this holds only when the child alone is wider than the
        // content width.
        if (lineWidth + child.getMeasuredWidth() > measuredWidth) {
            // 即当前空间单独占领一行，无法并排一行也放不下的情况
            placeOnOwnLine(child, index, childCount, measuredWidth);
        } else {
            appendToLine(child, index, childCount, measuredWidth);
        }
    }

    /**
     * Gives child the whole content width at its measured height and leaves lineWidth at 0, so the
     * next child is compared against an empty row.
     */
    public void placeOnOwnLine(View child, int index, int childCount, int measuredWidth) {
        measureWithWidth(child, measuredWidth);
        this.lineWidth = 0;
        if (index > 0) {
            totalHeight += verticalSpacing + child.getMeasuredHeight();
        }
    }

    /**
     * Only the width changes: the current measured height is passed back as an exact height, so
     * the view must already have been measured.
     */
    public void measureWithWidth(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY)
        );
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setUseVerticalSpacing(boolean enabled) {
        this.useVerticalSpacing = enabled;
    }

    public int getVerticalSpacing() {
        return this.verticalSpacing;
    }

    public void setOnLinesChangedListener(OnLinesChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLinesChangedListener {
        void onLinesChanged(int lines, int maxLines);
    }

    public void setAdapter(ViewCallback<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Advances lineWidth by the child width plus one gap. Instead, the last child with
     * stretchLastLine takes the rest of the row: content width 300 and lineWidth 120 make it 180
     * wide.
     */
    public void appendToLine(View child, int index, int childCount, int measuredWidth) {
        if (index == childCount -1 && this.stretchLastLine) {
            // 拉伸自身控件到目前为止
            measureWithWidth(child, measuredWidth - lineWidth);
        } else {
            this.lineWidth += child.getMeasuredWidth() + this.horizontalSpacing;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int accWidth = getPaddingLeft();
        int accHeight = this.useVerticalSpacing ? this.verticalSpacing : 0;

        int viewMaxWidth = getContentWidth();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                rowHeight = child.getMeasuredHeight();
            }

            // Layout re-derives rows from the measured widths. Each row step uses the height of
            // the child that started the previous row.
            if (accWidth + child.getMeasuredWidth() > getPaddingLeft() + viewMaxWidth) {
                // next line
                accWidth = getPaddingLeft();
                accHeight += rowHeight + this.verticalSpacing;
                rowHeight = child.getMeasuredHeight();
                // lastRowY is the new row's top plus its first child's height and one gap, and it
                // changes only on a row break, so a single row leaves it at its old value. With
                // gap 10 and 40-high children, the first break gives 60 and 110.
                lastRowY = child.getMeasuredHeight() + accHeight + this.verticalSpacing;
            }

            child.layout(accWidth, accHeight, accWidth + child.getMeasuredWidth(), accHeight + child.getMeasuredHeight());
            accWidth += child.getMeasuredWidth() + horizontalSpacing;
        }

        if (this.listener != null) {
            this.listener.onLinesChanged(this.lineCount, this.maxLines);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = measuredWidth - getPaddingLeft() - getPaddingRight();

        // 当前行的总宽度
        lineWidth = 0;
        this.totalHeight = useVerticalSpacing ? this.verticalSpacing : 0;

        this.lineCount = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);

            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), heightMeasureSpec);

            if (i == 0) {
                totalHeight += child.getMeasuredHeight();
            }

            // lineCount counts row breaks, so children that all fit on one row report 0.
            if (lineWidth + child.getMeasuredWidth() > contentWidth) {
                // next line
                lineCount++;
                if (lineCount >= maxLines) {
                    // 处理了当前行，便要退出
                    lineCount += i != getChildCount() - 1 ? 1 : 0;
                    break;
                }

                // With lineWidth 0 there is no row in progress to close, so the child goes
                // straight to its own full-width row.
                if (lineWidth == 0) {
                    placeOnOwnLine(child, i, count, contentWidth);
                } else {
                    wrapChild(child, i, count, contentWidth);
                }
            } else {
                // 插入同一行
                appendToLine(child, i, count, contentWidth);
            }
        }
        setMeasuredDimension(measuredWidth, totalHeight);
    }

    /**
     * The old child loses its selected state before the new index is stored and marked; an
     * out-of-range index selects nothing. Child 0 is not marked until this is first called.
     */
    public void setSelectedIndex(int index) {
        setChildSelected(false);
        this.selectedIndex = index;
        setChildSelected(true);
    }

    public void setChildSelected(boolean selected) {
        if (this.selectedIndex >= 0 && this.selectedIndex < getChildCount()) {
            getChildAt(this.selectedIndex).setSelected(selected);
        }
    }

    public int getContentWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    public void setStretchLastLine(boolean value) {
        this.stretchLastLine = value;
    }

    public int getLastRowY() {
        return this.lastRowY;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

}
