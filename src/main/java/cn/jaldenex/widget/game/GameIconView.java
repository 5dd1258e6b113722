/*
 * Rounded-corner icon view that paints up to three badge drawables over the icon: a speed badge at
 * the bottom-right, one tag badge, and a gift badge at the top-left. initPaint loads the drawables
 * when the view is built. applyTagState, usually reached through bindBean, picks which badges show
 * and which drawable serves as the speed badge. onLayout then sets their bounds on each layout
 * pass before onDraw paints them. Widths under 72dp shrink most badges to 10/12 of their intrinsic
 * size, and compact mode pulls the speed and limited-free badges inward.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import app.util.AppLogger;
import app.util.DisplayHelper;

public class GameIconView extends RoundedCornersIconView {

    public GameIconView(Context context) {
        super(context);
        initPaint();
    }

    public GameIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    // 游戏加速标签
    public Drawable primaryDrawable;
    public Drawable tagType1Drawable;
    public Drawable tagType2Drawable;
    // 携带礼包的标签
    public Drawable speedDrawable;
    // 限免
    public Drawable tagType3Drawable;
    // 以上可能显示的标签中最后是显示在这里的
    public Drawable currentTagDrawable;

    public Drawable fakeSpeedDrawable;
    public Drawable speedTagDrawable;

    public boolean showPrimary;
    public boolean hasGift;

    public boolean compact = false;

    /**
     * Multiplying before dividing keeps the integer result close, so 36 px becomes 360 / 12 = 30.
     */
    public static int getScaledHeight(Drawable drawable) {
        return drawable.getIntrinsicHeight() * 10 / 12;
    }

    public static int getScaledWidth(Drawable drawable) {
        return drawable.getIntrinsicWidth() * 10 / 12;
    }

    /**
     * Rounds to the nearest pixel; for example, 3dp at density 2.75 gives 8.25 + 0.5, cast to 8.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Any exception while drawing a badge is printed and swallowed; the icon itself has
        // already been drawn by super.onDraw.
        try {
            if (showPrimary) {
                primaryDrawable.draw(canvas);
            }

            // Draw order sets stacking: the tag is drawn over the speed badge and under the gift
            // badge.
            if (currentTagDrawable != null) {
                currentTagDrawable.draw(canvas);
            }

            if (hasGift) {
                speedDrawable.draw(canvas);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 主标签是加速
        int primaryLeft = getWidth() - primaryDrawable.getIntrinsicWidth() - getPaddingRight() -
                (compact ? dpToPx(3) : 0);
        int primaryTop = getHeight() - primaryDrawable.getIntrinsicHeight() - getPaddingBottom() -
                (compact ? dpToPx(3) : 0);
        // Compact mode insets the speed badge 3dp from both the right and bottom padding edges.
        int primaryRight = getWidth() - getPaddingRight() - (compact ? dpToPx(3) : 0);
        int primaryBottom = getHeight() - getPaddingBottom() - (compact ? dpToPx(3) : 0);
        // Below 72dp the badge keeps its bottom-right corner and shrinks to 10/12 size by moving
        // its left and top edges.
        if (getWidth() < DisplayHelper.getInstance().dpToPx(72.0F)) {
            primaryLeft = primaryRight - getScaledWidth(primaryDrawable);
            primaryTop = primaryBottom - getScaledHeight(primaryDrawable);
        }
        primaryDrawable.setBounds(primaryLeft, primaryTop, primaryRight, primaryBottom);

        // Both top-right tag drawables are placed the same way: anchored at the top and right
        // padding, and shrunk by moving the left and bottom edges.
        int tagType1Left = getWidth() - tagType1Drawable.getIntrinsicWidth() - getPaddingRight();
        int tagType1Top = getPaddingTop();
        int tagType1Right = getWidth() - getPaddingRight();
        int tagType1Bottom = tagType1Top + tagType1Drawable.getIntrinsicHeight();
        if (getWidth() < DisplayHelper.getInstance().dpToPx(72.0F)) {
            tagType1Left = tagType1Right - getScaledWidth(tagType1Drawable);
            tagType1Bottom = tagType1Top + getScaledHeight(tagType1Drawable);
        }
        tagType1Drawable.setBounds(tagType1Left, tagType1Top, tagType1Right, tagType1Bottom);

        int tagType2Left = getWidth() - tagType2Drawable.getIntrinsicWidth() - getPaddingRight();
        int tagType2Top = getPaddingTop();
        int tagType2Right = getWidth() - getPaddingRight();
        int tagType2Bottom = tagType2Top + tagType2Drawable.getIntrinsicHeight();
        if (getWidth() < DisplayHelper.getInstance().dpToPx(72.0F)) {
            tagType2Left = tagType2Right - getScaledWidth(tagType2Drawable);
            tagType2Bottom = tagType2Top + getScaledHeight(tagType2Drawable);
        }
        tagType2Drawable.setBounds(tagType2Left, tagType2Top, tagType2Right, tagType2Bottom);

        // 有礼包
        int speedLeft = getPaddingLeft();
        int speedTop = getPaddingTop();
        int speedRight = speedLeft + speedDrawable.getIntrinsicWidth();
        int speedBottom = speedTop + speedDrawable.getIntrinsicHeight();
        // The gift badge is anchored at the top-left padding, so shrinking moves its right and
        // bottom edges instead.
        if (getWidth() < DisplayHelper.getInstance().dpToPx(72.0F)) {
            speedRight = speedLeft + getScaledWidth(speedDrawable);
            speedBottom = speedTop + getScaledHeight(speedDrawable);
        }
        speedDrawable.setBounds(speedLeft, speedTop, speedRight, speedBottom);

        // 限免
        int typeLeft = getContentLeft() + (compact ? dpToPx(2) : 0);
        int typeTop = getContentTop() + (compact ? dpToPx(2) : 0);
        // The limited-free badge starts at the base class's content origin and is never scaled
        // down; compact mode only shifts it 2dp.
        int typeRight = typeLeft + tagType3Drawable.getIntrinsicWidth();
        int typeBottom = typeTop + tagType3Drawable.getIntrinsicHeight();
        tagType3Drawable.setBounds(typeLeft, typeTop, typeRight, typeBottom);
    }

    public void bindBean(GameInfoAndTagBean bean) {
        int indexGameTagType = bean.indexGameTagType;
        AppLogger.logDebugTag("indexGameTagType=" + indexGameTagType);
        // The bean's tag type is passed through unchanged; speed, gift and fake-speed state all
        // come from the bean.
        boolean isSpeed = bean.isSpeed();
        applyTagState(isSpeed, bean.gift, indexGameTagType, bean.isFakeSpeed());
    }

    /**
     * 应用标签状态
     *
     * @param appliedAcceleration 是否已应用加速
     * @param carriesGift 礼包数量，大于 0 时显示礼包标签
     * @param tagType 标签类型，3-限免
     */
    public void applyTagState(boolean appliedAcceleration, int carriesGift, int tagType,
                              boolean fakeSpeed) {

        AppLogger.logDebugTag("tagType=" + tagType);
        // 是否应用了加速功能
        showPrimary = appliedAcceleration;
        // 是否携带礼包
        hasGift = carriesGift > 0;

        // Fake speed forces the primary badge on and replaces primaryDrawable. A later call with
        // fakeSpeed false restores the speed badge. The layout requested gives the drawable now
        // held its bounds, as onLayout sets them only on primaryDrawable.
        if (fakeSpeed) {
            showPrimary = true;
            primaryDrawable = fakeSpeedDrawable;
        } else {
            primaryDrawable = speedTagDrawable;
        }
        requestLayout();

        // 设置当前标签 Drawable
        if (tagType == 3) {
            // 限免
            currentTagDrawable = tagType3Drawable;
        } else {
            // The numbering crosses over: tag type 1 selects tagType2Drawable and type 2 selects
            // tagType1Drawable. Any value other than 1, 2 or 3 clears the tag.
            currentTagDrawable = tagType == 1 ? tagType2Drawable :
                    (tagType == 2 ? tagType1Drawable : null);
        }
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // speedTagDrawable keeps the speed badge so that applyTagState can switch primaryDrawable
        // back after fake speed.
        primaryDrawable = getResources().getDrawable(R.drawable.X7);
        speedTagDrawable = primaryDrawable;
        tagType1Drawable = getResources().getDrawable(R.drawable.k4);
        tagType2Drawable = getResources().getDrawable(R.drawable.m4);
        speedDrawable = getResources().getDrawable(R.drawable.p7);
        tagType3Drawable = getResources().getDrawable(R.drawable.i4);
        fakeSpeedDrawable = getResources().getDrawable(R.drawable.c7);
    }

    /**
     * Used by the next onLayout; this setter requests no layout.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
