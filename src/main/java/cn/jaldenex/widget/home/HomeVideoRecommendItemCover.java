/*
 * Draws a rounded video cover card. Over the image it paints a full-size overlay drawable, then a
 * one-line bold title and a one-line description anchored to the bottom edge, then a badge in the
 * top-right corner. setItem must run before a draw that has an item, because it stores the bean,
 * decides whether the card is a category and, for the first category item, builds the badge that
 * drawForeground later positions. The text layouts are cached on the bean itself, so a bean that
 * is shown again reuses them, and onLayout keeps the default badge pinned to the right edge.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.DisplayHelper;
import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.home.HomeVideoItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import else_.super_.drawable.CompoundDrawable;
import text.layout.LayoutBuilder;
import text.layout.LayoutLines;

public class HomeVideoRecommendItemCover extends RoundedCornersIconView {

    /**
     * Inset on both sides of the text, so each text layout gets the view width minus twice this
     * value.
     */
    public float horizontalPadding = DisplayHelper.getInstance().dpToPx(10.0F);

    public Drawable defaultBadge = getResources().getDrawable(R.drawable.a9);

    /**
     * Static, so every instance shares one badge; setItem builds it lazily, and drawForeground
     * needs it to be non-null whenever category is true.
     */
    public static Drawable categoryBadge;

    /**
     * x is the gap from the right edge that onLayout applies to the default badge, and y is its
     * gap from the top.
     */
    public Point offset = new Point(DisplayHelper.getInstance().dpToPx(8.0F), DisplayHelper.getInstance().dpToPx(7.0F));

    public Rect badgeBounds;

    public Drawable backgroundDrawable;

    public HomeVideoItemBean item;

    public boolean category;

    public HomeVideoRecommendItemCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the top (offset.y) and the intrinsic size are final here; the left edge of 0 is
        // replaced in onLayout once the width is known.
        badgeBounds = new Rect(0, offset.y, defaultBadge.getIntrinsicWidth(), offset.y + defaultBadge.getIntrinsicHeight());
        backgroundDrawable = getResources().getDrawable(R.drawable.kk);
        setScaleType(ImageView.ScaleType.FIT_XY);
        cornerRadius = DisplayHelper.getInstance().dpToPx(8.0F);
        cornerMask = 15;
    }


    @Override
    public void drawForeground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The overlay is painted before the checks below, so it appears even with no item or at
        // zero width.
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        // At zero width the text width would be negative, so the layouts are never built before
        // the view has been laid out.
        if (getWidth() <= 0) return;
        if (item == null) return;

        // Title and description layouts are built once and cached on the item
        if (item.mTitleLayout == null) {
            // The width captured here is the width at the first draw; a later size change does not
            // rebuild this layout unless the bean's layout field is cleared.
            item.mTitleLayout = new LayoutLines(new LayoutBuilder()
                    .setBold(true)
                    .setText(item.customPlateItem.title)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(17.0F))
                    .setTextColor(getResources().getColor(R.color.D0))
                    .setWidth((int) (getWidth() - horizontalPadding * 2.0F))
                    .setEllipsizeEnd(true)
                    .setMaxLines(1)
                    .setShadow(DisplayHelper.getInstance().dpToPx(3.0F), 0.0F, 1.0F, 0x1a000000)
                    .build());
            // Anchored to the bottom edge: height plus the layout's ascent minus 29dp; the
            // description uses 11dp, so the title sits 18dp higher by fixed offset.
            item.mTitleLayout.setTranslateX(horizontalPadding)
                    .setTranslateY(getHeight() + item.mTitleLayout.getAscent() - DisplayHelper.getInstance().dpToPx(29.0F));

        }
        item.mTitleLayout.draw(canvas);
        if (item.mDescLayout == null) {
            item.mDescLayout = new LayoutLines(new LayoutBuilder()
                    .setText(item.customPlateItem.videoDesc)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                    .setTextColor(getResources().getColor(R.color.D0))
                    .setWidth((int) (getWidth() - horizontalPadding * 2.0F))
                    .setEllipsizeEnd(true)
                    .setMaxLines(1)
                    .setShadow(DisplayHelper.getInstance().dpToPx(3.0F), 0.0F, 1.0F, 0x1a000000)
                    .build());
            item.mDescLayout.setTranslateX(horizontalPadding)
                    .setTranslateY(getHeight() + item.mDescLayout.getAscent() - DisplayHelper.getInstance().dpToPx(11.0F));
        }
        item.mDescLayout.draw(canvas);

        if (category) {
            // Right-aligned 7dp from the right edge and 7dp from the top; for example, width
            // 300px, a 40px-wide badge and 7dp = 14px give left 246 and right 286.
            int left = getWidth() - DisplayHelper.getInstance().dpToPx(7.0F) - categoryBadge.getIntrinsicWidth();
            int top = DisplayHelper.getInstance().dpToPx(7.0F);
            int right = left + categoryBadge.getIntrinsicWidth();
            int bottom = top + categoryBadge.getIntrinsicHeight();
            categoryBadge.setBounds(left, top, right, bottom);
            categoryBadge.draw(canvas);
        } else {
            // Uses the bounds that onLayout already moved to the right edge.
            defaultBadge.setBounds(badgeBounds);
            defaultBadge.draw(canvas);
        }

    }

    /**
     * Expects a non-null item with a non-null customPlateItem, and does not invalidate, so the
     * caller must trigger a redraw.
     */
    public void setItem(HomeVideoItemBean item) {
        this.item = item;
        category = item.customPlateItem.isCategory();
        if (category) {
            if (categoryBadge == null) {
                categoryBadge = new CompoundDrawable()
                        .setPaddingStart(DisplayHelper.getInstance().dpToPx(3.0F))
                        .setPaddingEnd(DisplayHelper.getInstance().dpToPx(3.0F))
                        .setLabel(new LayoutBuilder()
                                .setText(getResources().getString(R.string.ze))
                                .setTextSize(DisplayHelper.getInstance().dpToPx(10.0F))
                                .setTextColor(getResources().getColor(R.color.j2))
                                .setWidth(BoxApplication.instance.screenWidth)
                                .setUseStaticLayout(true)
                                .build())
                        .setHeight(DisplayHelper.getInstance().dpToPx(15.0F))
                        .setRadiusX(DisplayHelper.getInstance().dpToPx(2.0F))
                        .setRadiusY(DisplayHelper.getInstance().dpToPx(2.0F))
                        .setFillColor(Color.WHITE);
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the horizontal position changes; for example, width 300, offset.x 16 and a 40px
        // badge give left 244, while the top stays at offset.y.
        badgeBounds.offsetTo(getWidth() - offset.x - badgeBounds.width(), badgeBounds.top);
    }
}
