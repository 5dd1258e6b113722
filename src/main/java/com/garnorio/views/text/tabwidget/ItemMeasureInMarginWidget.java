/*
 * Lays out tabs whose bounds span the text plus itemSpacing, with itemPadding on both sides of
 * each item, and reports that total as the wrap_content width. contentWidth starts from the view's
 * horizontal padding and grows through accumulateWidth as setItems and setItemText measure texts.
 * onMeasure uses it for non-exact widths, and layoutItems uses it to center the row. drawTexts
 * centers each label on its bounds and moves the indicator's drawX across the padding gaps.
 */
package com.garnorio.views.text.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.ViewTintHelper;

/**
 * 除了自身的padding外还有每个item的padding
 */
public class ItemMeasureInMarginWidget extends TabWidget {
    // 内容宽度
    public float contentWidth = getPaddingLeft()+ getPaddingRight();

    public ItemMeasureInMarginWidget(Context context) {
        super(context);
    }
    public ItemMeasureInMarginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMeasureInMarginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }





    @Override
    public void layoutItems() {
        // Positions are computed once, until setItems or setItemText resets laidOut. The value
        // stored in itemWidth is the first item's left edge. With paddingLeft 10, itemPadding 4,
        // itemSpacing 8 and texts 30 and 40 wide, the bounds are 14..52 and 60..108.
        if (getWidth() > 0 && !laidOut && !items.isEmpty()) {
            laidOut = true;
            float itemWidth;
            if (centered) {
                // contentWidth already contains both view paddings, so this splits the leftover
                // width equally on each side.
                itemWidth = (getMeasuredWidth()- contentWidth)/2;
            } else {
                itemWidth = getPaddingLeft()+ itemPadding;
            }
            float left = itemWidth;
            float top = getPaddingTop();
            final float bottom = getHeight() - getPaddingBottom();
            startX = left;
            for (int i = 0; i < itemCount; i++) {
                final TabItem item = items.get(i);
                final float right = left + itemSpacing + item.textWidth;
                item.bounds.set(left, top, right, bottom);
                left = right + itemPadding*2;
            }
        }
        // 相邻两个item中心之间的距离
        for (int i = 0; i < itemCount - 1; i++) {
            // This loop runs on every call. For the example above, gap is 19 + 24 = 43, while the
            // real center distance is 51, which is why drawTexts adds itemPadding * 2.
            final TabItem item = items.get(i);
            final TabItem nextItem = items.get(i + 1);
            item.gap = item.bounds.width() / 2 + nextItem.bounds.width() / 2;
        }
    }

    @Override
    public void drawTexts(Canvas canvas) {
        int index = selectedIndex;
        boolean middle = false;

        for (int i = 0; i < itemCount; i++) {
            TabItem item = items.get(i);

            float textWidth = item.bounds.width();

            // index ends up equal to indicatorIndex in both branches.
            index = this.indicatorIndex == selectedIndex ? index : indicatorIndex;
            if (index == i) {
                middle = true;
                // drawX starts at startX. Each item before the indicator adds its width plus the
                // padding gap, which reaches the indicator item's left edge, and half its width
                // then lands on its center.
                drawX += textWidth / 2;
                // 切换过程中按偏移比例移动
                drawX += (item.gap + itemPadding * 2) * indicatorOffset;
            } else {
                if (!middle) {
                    drawX += textWidth + itemPadding * 2;
                }
            }


            drawItemBackground(canvas, item, i == 0, i == itemCount - 1, selectedIndex == i);

            // 选中项使用选中的颜色、字号和粗体
            float measureText = item.textWidth;
            if (selectedIndex == i) {
                getPaint().setColor(getTextColors().getColorForState(ViewTintHelper.STATE_SELECTED_ARRAY, getTextColors().getDefaultColor()));
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(selectedTextSize);
                    measureText = getPaint().measureText(item.text);
                }
                if (selectedFakeBold) {
                    getPaint().setFakeBoldText(selectedFakeBold);
                }
            } else {
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(unselectedTextSize);
                }
                getPaint().setFakeBoldText(unselectedFakeBold);
                getPaint().setColor(getTextColors().getDefaultColor());
            }
            // 文字绘制在item的水平中心
            RectF bounds = item.bounds;
            // drawItemText here centers the text on this x, so the measured text width does not
            // enter the position.
            float centerX = (bounds.left + bounds.right) / 2;
            drawItemText(canvas, item, i, centerX, textBaseline, selectedIndex == i);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 非精确尺寸时使用内容宽度
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED both become an exact width of contentWidth, with its
            // fraction dropped.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) contentWidth, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void drawItemText(Canvas canvas, TabItem item, int index, float startX, float baseline, boolean selected) {

        // The alignment is set on the shared paint and stays set for later draws.
        getPaint().setTextAlign(Paint.Align.CENTER);
        getPaint().setStyle(Paint.Style.FILL);
        canvas.drawText(item.text, startX , baseline, getPaint());
    }


    @Override
    public void setItems(String[] data) {
        // The new items' widths are summed again from the view padding, not onto the old total.
        contentWidth = getPaddingLeft() + getPaddingRight();
        super.setItems(data);
    }

    @Override
    public void setItemText(int position, String title) {
        // Take text going from 30 to 50 wide: accumulateWidth adds 20 + 8 + 8 = 36, and
        // subtracting 16 afterwards leaves the true change of 20.
        super.setItemText(position, title);
        // Only the text width changed; the item's spacing and padding that accumulateWidth adds
        // are counted already.
        contentWidth -= itemSpacing + itemPadding * 2;
    }

    @Override
    public void accumulateWidth(float textWidth) {
        // For the example above, 20 of view padding plus 30+16 and 40+16 gives 122. That equals
        // the last right edge 108 plus itemPadding 4 plus paddingRight 10.
        contentWidth += (textWidth + itemSpacing + itemPadding * 2);
    }

}
