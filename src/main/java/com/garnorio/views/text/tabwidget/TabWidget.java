/*
 * Draws a horizontal row of text tabs on one TextView, plus a bottom icon that follows the
 * indicator. setItems measures each label with the view's paint and feeds the widths to
 * accumulateWidth. On each onDraw, the subclass's layoutItems positions the bounds while laidOut
 * is false, and drawTexts draws the labels while moving drawX to the indicator's center. drawIcon
 * then draws the bottom compound drawable at drawX. Touches map to item indexes through
 * ViewPressHelper, and a release is forwarded to listener.
 */
package com.garnorio.views.text.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.garnorio.views.R;

import app.ui.callback2.IntCallback;
import app.ui.input.ViewPressHelper;
import app.util.ViewTintHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向多Tab菜单
 */

public abstract class TabWidget extends AppCompatTextView {

    // 间隔
    public float itemSpacing = 0;
    // 边距
    public float itemPadding = 0;

    /**
     * layoutItems fills each item's bounds. The drawing loops use itemCount, which setItems sets
     * to this list's size.
     */
    public List<TabItem> items = new ArrayList<>();

    public int itemCount = 0;
    // 文字baseline
    public float textBaseline = 0;
    // 起始位置
    public float startX = 0;
    // 底部图标的绘制位置
    public int drawX = 0;
    // 是否布局完毕
    public boolean laidOut = false;
    // 是否水平居中
    public boolean centered;
    /** The index of the currently selected item.
     * */
    public int selectedIndex = 0;

    /** The index of the tab the indicator moves to.
     * */
    public int indicatorIndex = 0;

    // 按下的是第几个
    public int pressedIndex = 0;

    /** Whether iconBounds have been set.
     * */
    public boolean iconBoundsSet = false;
    /**
     * Sized once from the bottom drawable in drawIcon, then only moved horizontally.
     */
    public Rect iconBounds = new Rect();
    public Rect compoundBounds = new Rect();
    // 选中的item的颜色
    public int color = 0;
    // indicator的偏移
    public float indicatorOffset = 0;
    public boolean selectedFakeBold = false;
    public boolean unselectedFakeBold = false;
    // 选中字体尺寸
    public float selectedTextSize = 0;
    // 非选中的字体尺寸
    public float unselectedTextSize = 0;

    public float touchSlop = 0;

    // 外部点击回调
    public IntCallback listener = null;

    /** Class representing an individual tab (or character/letter) in the list.
     * */
    public class TabItem {
        // 文字
        public String text = "";
        // 文字的宽度
        public float textWidth = 0;
        // item的区域
        public RectF bounds = new RectF();
        // 绘制路径
        public Path path = new Path();
        // 与下一个item中心之间的距离
        public float gap = 0;
    }

    /**
     * Without attributes, spacing, padding and selectedTextSize stay 0, so drawTexts never changes
     * the text size.
     */
    public TabWidget(Context context) {
        super(context);
        initTouch(context);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabWidget);
        itemPadding = ta.getDimension(R.styleable.TabWidget_itemPadding, 0);
        // The stored spacing is twice the attribute and is added once to each item's width. A
        // label centered in its bounds therefore gets the attribute's amount on each side.
        itemSpacing = ta.getDimension(R.styleable.TabWidget_itemSpacing, 0) * 2;
        selectedFakeBold = ta.getBoolean(R.styleable.TabWidget_selectedFakeBold, false);
        selectedTextSize = ta.getDimension(R.styleable.TabWidget_selectedTextSize, 0);
        color = ta.getColor(R.styleable.TabWidget_selectedColor, 0);
        ta.recycle();
        initTouch(context);

        // Read after super has applied the XML text size; drawTexts restores this size after
        // drawing a selected item.
        unselectedTextSize = getTextSize();
        unselectedFakeBold = getPaint().isFakeBoldText();
    }

    private void initTouch(Context context){

        // A widget without an id from its layout gets R.id.tab_widget; a layout's id stays, as its pages look it up.
        if (getId() == NO_ID) {
            setId(R.id.tab_widget);
        }

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        new ViewPressHelper.Builder(this).setCallback(new ViewPressHelper.Callback2() {
            @Override
            public int onTouchDown(float x, float y) {
                // The first item whose bounds contain the point wins. If none does, pressedIndex
                // keeps its previous value (0 at start), and that value is still returned.
                for (int i = 0; i < items.size(); i++) {
                    RectF rectF = items.get(i).bounds;
                    if (rectF.contains(x, y)) {
                        pressedIndex = i;
                        break;
                    }
                }
                return pressedIndex;
            }

            @Override
            public void onRelease(int position) {
                // Listener exceptions are printed and swallowed, so they do not escape touch
                // handling.
                try{
                    if (listener!=null){
                        listener.onResult(position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).setClickable(true).build();
    }
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }
    public void setItemText(int position,String title) {
        // Throws for an out-of-range position. textWidth is measured again and the next onDraw
        // rebuilds the bounds.
        TabItem tabItem = items.get(position);
        tabItem.text = title;
        float oldWidth = tabItem.textWidth;
        tabItem.textWidth = getPaint().measureText(title);
        // Only the width change is reported; subclasses that add per-item extras in
        // accumulateWidth subtract them afterwards.
        accumulateWidth(tabItem.textWidth - oldWidth);
        // Clearing laidOut makes the next onDraw recompute all bounds and the row start.
        laidOut = false;
        requestLayout();
        invalidate();
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * Set which tab is selected and which is indicating.
     *
     * @param position the index of the tab to transform as a selected item
     * @param indicatorIndex the index of the tab to indicate
     * @param indicatorOffset percentage of movement of 'indicatorIndex', for animating between selected tabs
     */
    public void setIndicator(int position, int indicatorIndex, float indicatorOffset) {
        // indicatorOffset is a fraction of the gap to the next item: 0 keeps the indicator on
        // indicatorIndex, and 0.5 puts it halfway to the next center.
        this.selectedIndex = position;
        this.indicatorIndex = indicatorIndex;
        this.indicatorOffset = indicatorOffset;

        invalidate();
    }

    /**
     * Replace tab / letter items with the contents of data list.
     *
     * @param data the new data for the list instead of tabs/letters
     */
    public void setItems(String[] data) {
        laidOut = false;
        items.clear();
        for (String character : data) {
            TabItem item = new TabItem();
            item.text = character;
            item.bounds = new RectF();

            item.textWidth = getPaint().measureText(character);
            accumulateWidth(item.textWidth);
            items.add(item);
        }

        itemCount = items.size();

        requestLayout();
        invalidate();

    }
    /**
     * A hook with no default work. setItems calls it once per new item with that item's width, and
     * setItemText calls it with the width change.
     */
    public void accumulateWidth(float textWidth){

    }
    /**
     * Called at the start of every onDraw. Implementations fill each item's bounds and startX
     * while laidOut is false, then set laidOut.
     */
    public abstract void layoutItems();

    /**
     * A hook with no default drawing, called for each item before its text.
     */
    public void drawItemBackground(Canvas canvas, TabItem item, boolean isFirstChild, boolean isLastChild, boolean isSelected) {

    }
    public void drawTexts(Canvas canvas) {
        // Each label is centered in a span of its bounds' width starting at this local startX,
        // which then moves to the item's right edge. Items are therefore expected to sit edge to
        // edge.
        float startX = this.startX;
        int index = selectedIndex;
        boolean middle = false;

        for (int i = 0; i < itemCount; i++) {
            TabItem item = items.get(i);

            float textWidth = item.bounds.width();

            // index ends up equal to indicatorIndex in both branches.
            index = this.indicatorIndex == selectedIndex ? index : indicatorIndex;
            if (index == i) {
                middle = true;
                // Items before the indicator add their full width, so drawX reaches the
                // indicator's center, and the offset then moves it toward the next center. For
                // example, bounds 0..100 and 100..200 with offset 0.5 give drawX 100.
                drawX += textWidth / 2;

                // 切换过程中按偏移比例移动
                drawX += item.gap * indicatorOffset;
            } else {
                if (!middle) {
                    drawX += textWidth;
                }
            }


            drawItemBackground(canvas, item, i == 0, i == itemCount - 1, selectedIndex == i);

            // 选中项使用选中的颜色、字号和粗体
            float measureText = item.textWidth;
            // The paint is shared by all items, so each branch sets the color and boldness again.
            // The size is switched only when a selected size exists.
            if (selectedIndex == i) {
                getPaint().setColor(getTextColors().getColorForState(ViewTintHelper.STATE_SELECTED_ARRAY, getTextColors().getDefaultColor()));
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(selectedTextSize);
                    // Measured again at the larger size so the label stays centered.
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
            // Bounds 100..160 with a 40-wide label start the text at 110.
            float textStartX = startX + (item.bounds.width() - measureText) / 2;
            drawItemText(canvas, item, i, textStartX, textBaseline, selectedIndex == i);
            startX = item.bounds.right;
        }
    }

    /**
     *  要留某个item前边等宽的留空位置,应该是position-1计算位置
     *
     */
    public int getItemOffset(int position) {
        // Sums the widths of items 0 to position - 2: position 3 adds items 0 and 1, position 1 or
        // less gives 0, and an index past the list returns 0 through the catch.
        int offset = 0;

        for (int i = 0; i < position - 1; i++) {
            try {
                TabItem item = items.get(i);
                offset += item.bounds.width();
            } catch (Exception e) {
                return 0;
            }
        }

        return offset;
    }

    public void drawIcon(Canvas canvas) {
        final Drawable icon = getCompoundDrawables()[3];

        if (icon != null) {
            if (!iconBoundsSet && getHeight() > 0) {
                iconBoundsSet = true;
                // The bounds are placed once, against the bottom padding at x 0; later draws only
                // move them horizontally.
                int top = getHeight() - getPaddingBottom() - icon.getIntrinsicHeight();
                int right = 0 + icon.getIntrinsicWidth();
                int bottom = top + icon.getIntrinsicHeight();
                int left = 0;
                iconBounds.set(left, top, right, bottom);
            }
            // drawX holds the indicator center from drawTexts, and subtracting half the icon width
            // centers the icon on it. For example, drawX 100 and a 20-wide icon give a left edge
            // of 90.
            drawX -= icon.getIntrinsicWidth() / 2;
            iconBounds.offsetTo(drawX, iconBounds.top);
            icon.setBounds(iconBounds);
            icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // layoutItems runs first because it sets startX, and drawX is reset to startX before
            // drawTexts adds to it. TextView's own onDraw is not called, so the bottom drawable
            // appears only through drawIcon, and any exception silently ends the frame's drawing.
            layoutItems();
            drawX = (int) startX;
            drawTexts(canvas);

            drawIcon(canvas);
        } catch (Exception e) {
            // 绘制异常时忽略
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centers the text's ascent-to-descent box in the padded height. For example, height 100,
        // no padding, ascent -30 and descent 10 give (100 - 40) / 2 + 30 = 60.
        textBaseline = (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (-getPaint().ascent() + getPaint().descent())) / 2.0f - getPaint().ascent());
        if (null != getCompoundDrawables()[3]) {
            compoundBounds.left = 0;
            compoundBounds.top = getHeight() - getCompoundDrawables()[3].getBounds().height();
            compoundBounds.right = getWidth();
            compoundBounds.bottom = getHeight();
        }
    }

    public void drawItemText(Canvas canvas, TabItem item, int index, float startX, float baseline, boolean selected) {
        canvas.drawText(item.text, startX, baseline, getPaint());
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels after super's conversion, keeping the unselected size in step
        // with the new size.
        unselectedTextSize = getTextSize();
    }

}
