/*
 * Custom View that draws a list of ad banners in two columns straight onto its canvas, without
 * child views. setItems copies the list, requests a new measure and draw, and starts an image load
 * for each item that has no banner Drawable; each request id is the item index, so its callback
 * invalidates just that cell. onMeasure derives the cell size and the view height from the width,
 * padding and an aspect ratio, computeCellBounds turns an index into a cached Rect from that cell
 * size, and onDraw paints each cell's banner or a placeholder. A ViewPressHelper maps a touch to
 * the cell under it, and a release passes that cell's item to AdItemBean.checkAdItemAction.
 */
package case_.try_.package_.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import app.image.ImageLoader;
import app.message.FormValidator;
import app.ocr.target.ReadyTarget;
import app.ui.input.ViewPressHelper;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏广告
 */
public class AdGridView extends View {

    /**
     * onMeasure also divides by 2 when it sets the cell width, so that value must change together
     * with this one.
     */
    public static final int COLUMN_COUNT = 2;

    /**
     * Cell height is cell width times aspectNumerator divided by aspectDenominator, in integer
     * math.
     */
    public int aspectDenominator = 161;
    public int aspectNumerator = 77;
    /**
     * Written in every onMeasure and read by computeCellBounds, so no bounds are valid before the
     * first measure.
     */
    public Point cellSize = new Point();
    public List<AdItemBean> items = new ArrayList<>();
    public int itemCount = 0;
    /**
     * Rects keyed by cell index, filled the first time computeCellBounds asks for each one.
     */
    public SparseArray<Rect> cellBounds = new SparseArray<>();
    public Drawable placeholderDrawable = null;

    /**
     * -1 means no cell is selected; onDraw tints only the cell whose index matches.
     */
    public int selectedIndex = -1;

    public AdGridView(final Context context) {
        super(context);
        int paddingHorizontal = DisplayHelper.getInstance().dpToPx(13.0F);
        // The left padding also serves as the horizontal gap between the two columns, in both
        // onMeasure and computeCellBounds.
        setPadding(paddingHorizontal, DisplayHelper.getInstance().dpToPx(19.0F), paddingHorizontal, DisplayHelper.getInstance().dpToPx(14.0F));
        placeholderDrawable = getResources().getDrawable(R.drawable.x7);
        new ViewPressHelper.Builder(this)
                .setCallback(new ViewPressHelper.Callback2() {
                    @Override
                    public void onPress() {
                        selectedIndex = -1;
                    }

                    @Override
                    public int onTouchDown(float x, float y) {
                        // The loop does not break, so the selected index is the last cell
                        // containing the point, and the returned index is the selectedIndex field.
                        for (int i = 0; i < itemCount; i++) {
                            if (computeCellBounds(i).contains((int) x, (int) y)) {
                                selectedIndex = i;
                            }
                        }
                        return selectedIndex;
                    }

                    @Override
                    public void onRelease(int index) {
                        // A bad index or a failing action is caught and printed, so a release
                        // never throws out of the touch handling.
                        try {
                            AdItemBean item = items.get(index);
                            AdItemBean.checkAdItemAction(context, item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setClickable(true).build();
    }

    private Rect computeCellBounds(int index) {
        // Before the first layout, an empty Rect is returned without caching, so touch tests miss
        // and no Rect is stored with a zero cell size.
        if (getWidth() == 0) {
            return new Rect();
        }
        Rect bound = cellBounds.get(index);
        if (bound == null) {
            bound = new Rect();
            // Column 1 starts one cell width plus one left padding after column 0, and rows step
            // by cell height plus 11dp. For example, index 3 is column 1, row 1.
            bound.left = getPaddingLeft() + (index % COLUMN_COUNT) * (cellSize.x + getPaddingLeft());
            int top = getPaddingTop() + (index / COLUMN_COUNT) * (cellSize.y + DisplayHelper.getInstance().dpToPx(11.0F));
            bound.top = top;
            bound.right = bound.left + cellSize.x;
            bound.bottom = top + cellSize.y;
            cellBounds.put(index, bound);
        }
        return bound;
    }

    public void setItems(List<AdItemBean> list) {
        items.clear();
        items.addAll(list);
        itemCount = list.size();
        // The row count sets the measured height, so a new list needs a new measure and draw.
        requestLayout();
        invalidate();

        // Items that already hold a banner Drawable from an earlier load are not requested again.
        for (int index = 0; index < itemCount; index++) {
            final AdItemBean item = list.get(index);
            if (item.bannerDrawable != null) {
                continue;
            }
            Context context = ViewUtils.getContext(getContext());
            new ImageLoader.ImageRequestBuilder2()
                    .context(context)
                    .load(item.getBanner())
                    .target(new ReadyTarget() {
                        @Override
                        public void onReady(int requestId, String path, Drawable drawable) {
                            // The item is captured per request, so a callback whose path does not
                            // match that item's banner is ignored.
                            if (item.getBanner().equalsIgnoreCase(path)) {
                                item.bannerDrawable = drawable;
                                // Only the finished cell is redrawn, found through the request id,
                                // which was set to the item index.
                                AdGridView.this.invalidate(computeCellBounds(requestId));
                            }
                        }
                    }.setRequestId(index).setFileName(item.getBanner()))
                    .start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The whole draw is wrapped, so a failing drawable prints its stack trace and leaves
            // the remaining cells undrawn for that frame.
            canvas.drawColor(Color.WHITE);

            for (int i = 0; i < itemCount; i++) {
                AdItemBean item = items.get(i);

                Rect bound = computeCellBounds(i);

                if (item.bannerDrawable == null) {
                    // Cells without a loaded banner share the one placeholder Drawable, whose
                    // bounds are moved to each cell in turn.
                    placeholderDrawable.setBounds(bound);
                    placeholderDrawable.draw(canvas);
                } else {
                    item.bannerDrawable.setBounds(bound);
                    FormValidator.applyTint(item.bannerDrawable, selectedIndex == i);
                    item.bannerDrawable.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three left paddings are removed: the left edge, the gap between columns and the right
        // edge. For example, 1080 minus 3 times 39 gives 963.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() * 3;
        // Rows round up, so 3 items give (3 + 1) / 2 = 2 rows.
        int rows = (itemCount + COLUMN_COUNT - 1) / COLUMN_COUNT;
        int cellMarginVertical = DisplayHelper.getInstance().dpToPx(11.0F);

        // Continuing the example, 963 times 77 times 2 divided by (161 times 2) gives 460, plus
        // one row gap of 11dp.
        int height = (width * aspectNumerator * rows / (aspectDenominator * COLUMN_COUNT)) + (rows - 1) * cellMarginVertical;

        // The height is forced with EXACTLY, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));

        // The cell size is set after super.onMeasure, using the same width; 963 / 2 gives 481, and
        // 481 times 77 / 161 gives 230.
        cellSize.x = width / 2;
        cellSize.y = cellSize.x * aspectNumerator / aspectDenominator;
    }
}
