package com.garnorio.views.text.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 内容宽度会自己计算出来的控件
 * 为了适配wrap_content
 */
public class ItemMeasureWidget extends TabWidget {

    // 内容宽度
    public float contentWidth;

    public ItemMeasureWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ItemMeasureWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void layoutItems() {
        // Items are laid out back to back from the left padding, each textWidth + itemSpacing
        // wide. Example: padding 12, spacing 8, texts 30 and 50 give 12..50 and 50..108.
        if (getWidth() > 0 && !laidOut && !items.isEmpty()) {
            laidOut = true;
            float itemWidth;
            if (centered) {
                // Half of the width not used by the items goes before the first item.
                itemWidth = (getMeasuredWidth()- contentWidth)/2;
            } else {
                itemWidth = getPaddingLeft();
            }
            float left = itemWidth;
            float top = getPaddingTop();
            float bottom = getHeight() - getPaddingBottom();
            startX = left;
            for (int i = 0; i < itemCount; i++) {
                TabItem item = items.get(i);
                float right = left + itemSpacing + item.textWidth;
                item.bounds.set(left, top, right, bottom);
                left = right;
            }
        }
        // 相邻两个item中心之间的距离
        for (int i = 0; i < itemCount - 1; i++) {
            final TabItem item = items.get(i);
            final TabItem nextItem = items.get(i + 1);
            item.gap = item.bounds.width() / 2 + nextItem.bounds.width() / 2;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 非精确尺寸时使用内容宽度
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // contentWidth holds only the item widths, so the view's own horizontal padding is
            // added to form a wrap_content width.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (contentWidth + getPaddingLeft() + getPaddingRight()), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setItems(String[] data) {
        // The new items' widths are summed again from zero, not onto the old total.
        contentWidth = 0;
        super.setItems(data);
    }

    @Override
    public void setItemText(int position, String title) {
        super.setItemText(position, title);
        // Only the text width changed; the item's spacing that accumulateWidth adds is counted
        // already.
        contentWidth -= itemSpacing;
    }

    @Override
    public void accumulateWidth(float textWidth) {
        contentWidth += (textWidth + itemSpacing);
    }
}
