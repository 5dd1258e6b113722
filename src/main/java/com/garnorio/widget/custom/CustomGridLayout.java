/*
 * Lays out visible children in a grid of equal-width cells, row by row, and can paint a divider
 * drawable into the spacing gaps. onMeasure calls computeGridSize to settle columns and rowCount.
 * It then sizes every visible child to the cell width, and to either an equal share of an exact
 * height or the height of the first child in its row. onLayout places the children with the same
 * arithmetic and records each full row's bottom in rowBottoms. drawDividers reads columns,
 * rowCount and rowBottoms as left by those passes. Children that are not VISIBLE take no cell
 * anywhere.
 */
package com.garnorio.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garnorio.views.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局 类似网格布局
 */
public class CustomGridLayout extends LinearLayout {

    public static final int DEFAULT_HORIZONTAL_SPACING = 0;
    public static final int DEFAULT_VERTICAL_SPACING = 0;
    public static final int DEFAULT_COLUMNS = 3;

    /**
     * Working column count that every cell-width division in measure, layout and draw uses;
     * computeGridSize may widen it beyond configuredColumns.
     */
    public int columns;
    /**
     * The column count from the attributes or setColumns. computeGridSize starts from it on every
     * measure, so a one-row squeeze of columns lasts only while it applies.
     */
    public int configuredColumns;
    /**
     * Set on each measure by computeGridSize, capped at maxRows, and never below 1 once computed.
     */
    public int rowCount;
    /**
     * Integer.MAX_VALUE means no cap; setMaxRows accepts only positive values.
     */
    public int maxRows;

    public int horizontalSpacing;
    public int verticalSpacing;

    public Drawable divider;
    /**
     * Bottom y of each completed row, rebuilt by onLayout and read by drawDividers for the
     * horizontal dividers; a partly filled last row adds no entry.
     */
    public List<Integer> rowBottoms;

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ud);
        columns = a.getInt(R.styleable.ud_xd, DEFAULT_COLUMNS);
        configuredColumns = columns;
        horizontalSpacing = a.getDimensionPixelOffset(R.styleable.ud_wd, DEFAULT_HORIZONTAL_SPACING);
        verticalSpacing = a.getDimensionPixelOffset(R.styleable.ud_Ad, DEFAULT_VERTICAL_SPACING);
        divider = a.getDrawable(R.styleable.ud_vd);
        a.recycle();
        // 设置行数
        rowCount = 0;
        maxRows = Integer.MAX_VALUE;
        // 初始化用于存储每行底部坐标的列表
        rowBottoms = new ArrayList<>();
        // 需要重绘
        setWillNotDraw(false);
    }

    /**
     * 计算当前网格布局需要的行数和列数
     */
    private void computeGridSize() {
        // 获取孩子数量
        int childCount = getChildCount();
        // Only VISIBLE children count toward the grid, matching the skips in onMeasure and
        // onLayout.
        int finalCount = childCount;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                finalCount--;
            }
        }
        columns = configuredColumns;
        // 设置行数
        rowCount = finalCount / columns;
        // Rounds up: 7 visible children over 3 columns give 7 / 3 = 2, then 3 rows.
        if (finalCount % columns != 0) {
            rowCount += 1;
        }
        // 如果行数大于最大行数 使用最大行数
        if (rowCount > maxRows) {
            rowCount = maxRows;
        }
        // With no visible children the count would be 0; forcing 1 keeps onMeasure's division by
        // rowCount valid.
        if (rowCount == 0) {
            rowCount = 1;
        }
        // 如果一行就显示完了 改变列数
        if (rowCount == 1 && finalCount > columns) {
            // When the cap holds the grid to one row, every child is placed in that row: maxRows
            // 1, 5 children and 3 columns give columns = 5.
            columns = finalCount;
        }
        // 防止除数为0
        if (columns == 0) {
            columns = 1;
        }
    }

    /**
     * 设置最大行数
     *
     * @param maxRows
     */
    public void setMaxRows(int maxRows) {
        // Non-positive values are ignored, and an unchanged value skips the relayout.
        if (maxRows > 0) {
            if (this.maxRows != maxRows) {
                this.maxRows = maxRows;
                requestLayout();
            }
        }
    }

    /**
     * 设置列数
     *
     * @param columns
     */
    public void setColumns(int columns) {
        // This takes effect on the next measure pass. computeGridSize may still widen it there,
        // for as long as maxRows keeps the grid to one row.
        this.columns = columns;
        configuredColumns = columns;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dividers are painted after the default drawing, so they sit over the background.
        drawDividers(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int actualWidth = width - paddingLeft - paddingRight;

        int childCount = getChildCount();

        // Same cell-width formula as onMeasure: width 1000, spacing 20 and 3 columns give (1000 -
        // 40) / 3 = 320.
        int itemWidth = (actualWidth - horizontalSpacing * (columns - 1)) / columns;
        int itemHeight = 0;

        int index = 0;

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right;
        int bottom = 0;

        // Cleared so that each layout rebuilds the row bottoms from scratch.
        rowBottoms.clear();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            index++;
            right = left + itemWidth;
            // The first child of each row fixes the row's bottom, and later cells reuse it;
            // onMeasure has already forced every child in the row to that height.
            if (itemHeight == 0) {
                itemHeight = child.getMeasuredHeight();
                bottom = top + itemHeight;
            }
            child.layout(left, top, right, bottom);
            // index counts only visible children, so every columns-th one closes a row and resets
            // left and top for the next.
            if (index % columns == 0) {
                // 记录每行的底部坐标
                rowBottoms.add(bottom);
                left = getPaddingLeft();
                top = bottom + verticalSpacing;
                itemHeight = 0;
            } else {
                left = right + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        if (childCount != 0) {
            // 计算格子大小
            computeGridSize();
            // Cell width is derived from the spec size whatever its mode, then applied to every
            // child as EXACTLY.
            int itemWidth = (measuredWidth - getPaddingLeft() - getPaddingRight() - horizontalSpacing * (columns - 1)) / columns;
            int itemHeight = 0;
            if (MeasureSpec.EXACTLY == heightSpecMode) {
                // An exact height is shared equally: 900 with no padding, spacing 30 and 3 rows
                // gives (900 - 60) / 3 = 280.
                itemHeight = (measuredHeight - getPaddingTop() - getPaddingBottom() - verticalSpacing * (rowCount - 1)) / rowCount;
            }
            int index = 0;

            int mHeight = getPaddingTop() + getPaddingBottom();

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                index++;
                // The first measure, under the parent's height spec, finds the child's natural
                // height. The second measure then pins the child to the row height.
                child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                if (itemHeight == 0) {
                    itemHeight = child.getMeasuredHeight();
                    mHeight += itemHeight;
                }
                child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                if (index % columns == 0) {
                    // Without an exact height, resetting lets the next row take its own first
                    // child's height; with one, every row keeps the shared height.
                    if (MeasureSpec.EXACTLY != heightSpecMode) {
                        itemHeight = 0;
                    }
                    mHeight += verticalSpacing;
                }
            }
            // A full last row has already added spacing, so it is removed. With 6 children of
            // height 100, 3 columns and spacing 10 the total is 100+10+100+10-10 = 210; with 7
            // children it is 320.
            if (index % columns == 0) {
                mHeight = mHeight - verticalSpacing;
            }
            if (MeasureSpec.EXACTLY != heightSpecMode) {
                measuredHeight = mHeight;
            }
            // The width is always the spec size; the height is the spec size only when the height
            // is exact.
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            // With no children at all, LinearLayout measures as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // The drawable is only stored for drawDividers; LinearLayout's own divider handling is not
        // given it.
        this.divider = divider;
    }

    /**
     * 绘制 Divider，横竖都需要绘制
     *
     * @param canvas
     */
    public void drawDividers(Canvas canvas) {
        try {
            canvas.save();
            if (divider != null) {
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                int itemCount = getChildCount();
                // Uses the same cell width as onLayout, so the vertical dividers fall exactly in
                // the horizontal gaps.
                int itemWidth = (width - horizontalSpacing * (columns - 1)) / columns;
                int left = getPaddingLeft() + itemWidth;
                int index;
                for (int j = 0; j < rowCount; j++) {
                    for (int i = 0; i < columns; i++) {
                        index = j * columns + i;
                        // itemCount counts all children, including invisible ones, while the grid
                        // positions count only visible ones.
                        if (index >= itemCount) {
                            break;
                        }
                        int right = left + horizontalSpacing;
                        divider.setBounds(left, 0, right, getHeight());
                        divider.draw(canvas);
                        left = right + itemWidth;
                    }
                    left = getPaddingLeft() + itemWidth;
                    // A horizontal divider fills the vertical gap below each row except the last,
                    // taking its top from rowBottoms. Any exception raised while drawing is
                    // discarded by the catch.
                    if (j < rowCount - 1) {
                        int bottom = rowBottoms.get(j);
                        int endBottom = bottom + verticalSpacing;
                        divider.setBounds(0, bottom, getWidth(), endBottom);
                        divider.draw(canvas);
                    }
                }
            }
            canvas.restore();
        } catch (Exception e) {
        }
    }
}
