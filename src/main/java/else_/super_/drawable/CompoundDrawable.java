/*
 * Lays out a label, and an icon placed just before it, over the rounded background that
 * PathColorDrawable draws. Setters store label metrics, paddings and icon bounds;
 * getIntrinsicWidth and getTextX turn them into a width and a label x offset, and drawForeground
 * places the icon and label from that offset. The background shape is built from bounds by the
 * parent, so radius and circular settings must come before setBounds.
 */
package else_.super_.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * Text label with an optional left icon.
 */
public class CompoundDrawable extends PathColorDrawable {
    private static final int ICON_LEFT = 0;
    private static final int ICON_TOP = 1;
    private static final int ICON_RIGHT = 2;
    private static final int ICON_BOTTOM = 3;

    private static final int ICON_INDEX_MAX = 3;

    /**
     * Slots indexed by the ICON_ constants; setLeftIconBounds is the one setter here that fills a
     * slot, and an empty slot counts as zero width.
     */
    public Drawable[] icons = new Drawable[ICON_INDEX_MAX + 1];
    public Layout label;

    /**
     * getIconWidth adds an entry only when that slot holds an icon, giving the gap between icon
     * and label.
     */
    public int[] iconPaddings = new int[ICON_INDEX_MAX + 1];

    public int textWidth;
    public int textHeight;
    public float textBaseline;
    public int paddingStart;
    public int paddingEnd;

    public CompoundDrawable setCenterTextHeight(int height) {
        this.textHeight = height;

        return this;
    }

    public CompoundDrawable setPaddingStart(int padding) {
        this.paddingStart = padding;

        return this;
    }

    public CompoundDrawable setPaddingEnd(int padding) {
        this.paddingEnd = padding;

        return this;
    }

    public CompoundDrawable setLabel(Layout label) {
        this.label = label;

        // First line width rounded up past any fraction: 42.3 gives 43, and an exact 42.0 also
        // gives 43.
        textWidth = (int) (label.getLineWidth(0) + 1.0F);

        // Ascent is negative, so ascent -20 and descent 6 give 3 + 20 = 23; drawForeground
        // subtracts this when centring the label vertically.
        textBaseline = label.getPaint().descent() / 2.0F - label.getPaint().ascent();

        return this;
    }

    public boolean centered;

    /**
     * Centres the label in the drawable's width.
     */
    public CompoundDrawable setCentered(boolean centered) {
        this.centered = centered;

        return this;
    }

    /**
     * The box behind the label: drawn as the inner drawable, with rounded or circular ends.
     */
    public CompoundDrawable setBackground(Drawable drawable) {
        setInnerDrawable(drawable);

        return this;
    }

    /**
     * Sets the inner drawable, the same as setBackground, not an entry of icons.
     */
    public CompoundDrawable setIconDrawable(Drawable drawable) {
        return setBackground(drawable);
    }

    public CompoundDrawable setIconCircular(boolean circular) {
        setCircular(circular);

        return this;
    }

    public CompoundDrawable setCornerRadius(float radius) {
        setRadius(radius);

        return this;
    }

    /**
     * A box with no height of its own is as tall as its corner radius: 15dp gives a 15dp pill.
     */
    public CompoundDrawable setIconRadius(float radius) {
        setRadius(radius);
        if (intrinsicHeight == 0) {
            setIntrinsicHeight((int) radius);
        }

        return this;
    }

    public CompoundDrawable setWidth(int width) {
        setIntrinsicWidth(width);

        return this;
    }

    public CompoundDrawable setHeight(int height) {
        setIntrinsicHeight(height);

        return this;
    }

    public CompoundDrawable setLeftIcon(Drawable drawable) {
        return setLeftIconBounds(drawable, 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0);
    }

    public CompoundDrawable setLeftIconBounds(Drawable drawable, int left, int top, int right, int bottom, int padding) {
        icons[ICON_LEFT] = drawable;
        drawable.setBounds(left, top, right, bottom);

        iconPaddings[ICON_LEFT] = padding;

        return this;
    }

    public CompoundDrawable setPaddingHorizontal(int padding) {
        paddingStart = padding;
        paddingEnd = padding;

        return this;
    }

    public CompoundDrawable setPadding(int padding) {
        setPadding(padding, padding, padding, padding);

        return this;
    }

    public CompoundDrawable setPadding(int left, int top, int right, int bottom) {
        iconPaddings[ICON_LEFT] = left;
        iconPaddings[ICON_TOP] = top;
        iconPaddings[ICON_RIGHT] = right;
        iconPaddings[ICON_BOTTOM] = bottom;

        return this;
    }

    public CompoundDrawable setPaddingLeft(int padding) {
        iconPaddings[ICON_LEFT] = padding;

        return this;
    }

    public CompoundDrawable setPaddingTop(int padding) {
        iconPaddings[ICON_TOP] = padding;

        return this;
    }

    public CompoundDrawable setPaddingRight(int padding) {
        iconPaddings[ICON_RIGHT] = padding;

        return this;
    }

    public CompoundDrawable setPaddingBottom(int padding) {
        iconPaddings[ICON_BOTTOM] = padding;

        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        // An explicit width wins; otherwise icons, text and side paddings are summed, e.g. a left
        // icon of 24 plus gap 8, text 43 and paddings 12 + 12 give 99.
        return (intrinsicWidth != 0) ? intrinsicWidth :
                getIconWidth(ICON_LEFT)
                        + 0
                        + getIconWidth(ICON_RIGHT)
                        + textWidth
                        + paddingStart
                        + paddingEnd;
    }

    public float getTextX() {
        float result;

        int leftIconWidth = getIconWidth(ICON_LEFT);

        // Centring within the bounds applies only without an explicit width; e.g. bounds 100 wide
        // and text 43 give (100 - 43) / 2 = 28 by integer division.
        if (centered && intrinsicWidth == 0) {
            result = (getBounds().width() - textWidth) / 2;
        } else if (intrinsicWidth > 0) {
            int rightIconWidth = getIconWidth(ICON_RIGHT);
            result = leftIconWidth + (intrinsicWidth - textWidth - leftIconWidth
                    + rightIconWidth) / 2;
        } else {
            result = leftIconWidth + paddingStart;
        }

        return result;
    }

    @Override
    public void drawForeground(Canvas canvas) {
        super.drawForeground(canvas);

        float textX = getTextX();

        drawLeftIcon(canvas, (int) textX);

        // label
        canvas.save();
        {
            // The vertical offset centres the text using textHeight and the baseline figure from
            // setLabel; label must be set before the first draw.
            canvas.translate(textX + getBounds().left, getBounds().top
                    + (getBounds().height() - textHeight - textBaseline) / 2);
            label.draw(canvas);
        }
        canvas.restore();
    }

    public void drawLeftIcon(Canvas canvas, int labelStartX) {

        if (icons[ICON_LEFT] != null) {
            // The icon ends where the label starts, less its gap: label x 54, an icon 24 wide with
            // gap 8 and bounds left 0 put it at 22 to 46.
            final int leftX = -getIconWidth(ICON_LEFT) + getBounds().left + labelStartX;
            final int topY = (getBounds().height() - icons[ICON_LEFT].getIntrinsicHeight()) / 2 + getBounds().top;

            icons[ICON_LEFT].getBounds().offsetTo(leftX, topY);
            icons[ICON_LEFT].draw(canvas);
        }
    }

    public int getIconWidth(int iconId) {
        return (icons[iconId] != null) ? (icons[iconId].getBounds().width() + iconPaddings[iconId]) : 0;
    }
}
