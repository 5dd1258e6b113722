/*
 * Gives every item an equal share of the view's full width, ignoring horizontal padding, so each
 * gap equals that share.
 */
package com.garnorio.views.text.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 每个item占的长度相同的控件，依赖于父控件的长度
 */
public class ItemWeightWidget extends TabWidget {

    public ItemWeightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void layoutItems() {
        if (getWidth() > 0 && !laidOut && !items.isEmpty()) {
            laidOut = true;
            // Integer division drops the remainder. A width of 1000 with 3 items gives 333-wide
            // bounds ending at 999, leaving the last pixel empty.
            int averageWidth = getWidth() / items.size();
            float top = getPaddingTop();
            float right = averageWidth;
            float left = 0;
            // bottom uses the full height, while top respects paddingTop.
            final float bottom = getHeight();
            startX = left;
            for (TabItem item : items) {
                item.bounds.set(left, top, right, bottom);
                left = right;
                right += averageWidth;
            }
        }
        // 相邻两个item中心之间的距离
        for (int i = 0; i < itemCount - 1; i++) {
            final TabItem item = items.get(i);
            final TabItem nextItem = items.get(i + 1);
            item.gap = item.bounds.width() / 2 + nextItem.bounds.width() / 2;
        }
    }
}
