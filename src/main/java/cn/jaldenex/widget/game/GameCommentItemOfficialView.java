/*
 * Comment text view that adds an icon left of the first line, a small footer string at the bottom
 * right, and a row of remotely loaded tag images below the text. The constructor widens the left
 * padding for the icon and the bottom padding for the footer. onLayout positions the icon,
 * onMeasure sizes each tag from the measured width and grows the height, and onDraw paints the
 * icon, footer and tag row. setTags starts one image load per url; each load fills its slot in the
 * current array and triggers a redraw.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ClickSpanTextView;

import java.util.List;

import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;

public class GameCommentItemOfficialView extends ClickSpanTextView {

    /**
     * Footer string drawn at the bottom right; setFooterText does not request a redraw, so the new
     * value shows on the next draw pass.
     */
    public String text;
    public Paint textPaint;
    public float textX;
    public float textY;
    public int textPadding;
    /**
     * Tag row geometry in pixels: start, margins and spacing are converted from dp in the
     * constructor, while tagWidth is set in onMeasure.
     */
    public int tagStartX = 0;
    public int tagMarginTop = 0;
    public int tagMarginBottom = 0;
    public int tagSpacing = 0;
    public int tagWidth = 0;
    public List<String> tags;
    /**
     * Loaded image per tag position, parallel to tags; replaced as a whole array on each setTags
     * call.
     */
    public Drawable[] tagIcons;

    public Drawable iconDrawable;
    public int iconPadding;

    public Drawable defaultIcon;

    public GameCommentItemOfficialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        iconDrawable = getResources().getDrawable(R.drawable.ua);
        iconPadding = DisplayHelper.getInstance().dpToPx(3.0F);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(10.0F));
        textPaint.setColor(getResources().getColor(R.color.e2));

        textPadding = DisplayHelper.getInstance().dpToPx(3.0F);

        // Left padding makes room for the icon plus its gap, and bottom padding for one footer
        // line plus textPadding, so the base text is laid out clear of both.
        setPadding(getPaddingLeft() + iconDrawable.getIntrinsicWidth() + iconPadding,
                getPaddingTop(),
                getPaddingRight(),
                (int) (getPaddingBottom() + textPaint.getTextSize() + textPadding));

        tagStartX = DisplayHelper.getInstance().dpToPx(27.0F);
        tagMarginTop = DisplayHelper.getInstance().dpToPx(9.0F);
        tagMarginBottom = DisplayHelper.getInstance().dpToPx(29.0F);
        tagSpacing = DisplayHelper.getInstance().dpToPx(8.0F);
        defaultIcon = getResources().getDrawable(R.color.S);
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        if (this.tags != null) {
            int tagCount = this.tags.size();
            // Each call gets a fresh array whose slots stay null until their image arrives; onDraw
            // paints defaultIcon for any null slot.
            tagIcons = new Drawable[tagCount];
            final Drawable[] icons = tagIcons;
            for (int i = 0; i < tagCount; i++) {
                final int index = i;
                final String tag = this.tags.get(i);
                new ImageLoader.ImageRequestBuilder2()
                        .context(ViewUtils.getContext(getContext()))
                        .load(tag)
                        .placeholder(R.color.Y0)
                        .target(new ReadyTarget() {
                            @Override
                            public void onReady(int position, String url, Drawable drawable) {
                                // A result fills slot index only when its url matches this tag's
                                // url and its array is still the current one, then triggers a redraw.
                                if (tagIcons == icons && url.equalsIgnoreCase(tag)) {
                                    icons[index] = drawable;
                                    invalidate();
                                }
                            }
                        }.setFileName(tag).setRequestId(i))
                        .start();
            }
        }
    }

    public void setFooterText(String text) {
        this.text = text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (iconDrawable != null) {
            iconDrawable.draw(canvas);
        }

        // The footer is right-aligned: with width 300, right padding 10 and text width 40, textX
        // is 300 - 10 - 40 = 250.
        textX = getWidth() - getPaddingRight() - textPaint.measureText(text);
        // The baseline sits textPadding below the content bottom; subtracting the negative ascent
        // moves it down so the top of the text starts there.
        textY = getHeight()  - getPaddingBottom() + textPadding - textPaint.ascent();

        canvas.drawText(text, textX, textY, textPaint);

        if (tags == null || tags.isEmpty()) return;

        if (tagIcons == null) return;

        int length = tagIcons.length;
        for (int i = 0 ; i < length ; i ++) {

            // Tags are square and laid left to right from tagStartX, with tagSpacing between them:
            // with tagStartX 54, spacing 16 and width 100, the tag at i=2 starts at 54 + 32 + 200
            // = 286. The row's bottom sits tagMarginBottom above the view's bottom.
            int left = tagStartX + i * tagSpacing + i * tagWidth;
            int top = getHeight() - tagMarginBottom - tagWidth;
            int right = left + tagWidth;
            int bottom = top + tagWidth;

            Drawable drawable = tagIcons[i] == null ? defaultIcon : tagIcons[i];
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Rect bounds = iconDrawable.getBounds();
        // The icon sits inside the extra left padding added in the constructor, so its left edge
        // is that padding minus its width and gap.
        bounds.left = getPaddingLeft() - iconDrawable.getIntrinsicWidth() - iconPadding;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // The icon is centred vertically on the first line's font height, then shifted down 2
        // pixels.
        bounds.top = (int) (getPaddingTop() + (fontMetrics.bottom - fontMetrics.top - iconDrawable.getIntrinsicHeight()) / 2) + 2;

        bounds.right = bounds.left + iconDrawable.getIntrinsicWidth();
        bounds.bottom = bounds.top + iconDrawable.getIntrinsicHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (tags == null || tags.isEmpty()) return;

        // The width left after two side margins and two gaps is split three ways: measured width
        // 1080, tagStartX 81 and tagSpacing 24 give (1080 - 162 - 48) / 3 = 290.
        tagWidth = (getMeasuredWidth() - tagStartX * 2 - tagSpacing * 2) / 3;

        // Height grows by one tag size plus tagMarginTop; with no tags, the early return keeps the
        // base height and leaves tagWidth at its previous value.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + tagWidth + tagMarginTop);
    }
}
