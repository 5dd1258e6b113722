/*
 * Custom view that draws a centred icon, a large white text line below it followed by a small
 * subtitle, and a small title at the bottom. The subtitle and title come from XML attributes; the
 * large text comes from setText. onLayout builds both Layouts once and places the icon, the text
 * baseline and the title. onMeasure fixes the height from the width.
 */
package ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import text.layout.LayoutBuilder;

/**
 * 居中绘制一段大号文字及其后的小号副标题，另带图标和底部标题
 */
public class TitleSubtitleView extends View {

    /**
     * Shown in place of the large text when it is empty; the subtitle is then hidden.
     */
    public static final String PLACEHOLDER_TEXT = "- -";
    /**
     * These constants double as indexes into the styled attribute array read in the constructor.
     */
    public static final int STYLE_NONE = 0;
    public static final int STYLE_TITLE = 1;
    public static final int STYLE_SUBTITLE = 2;

    public Paint textPaint;
    public Layout subtitleLayout;
    public Layout titleLayout;
    public String subtitle;
    public String title;
    public String text;
    public Drawable icon;
    /**
     * titleLeft, titleTop, subtitleTop and subtitleWidth are set only when their Layout is first
     * built, so later size changes do not move them.
     */
    public float titleLeft;
    public float titleBaseline;
    public float titleTop;
    public float subtitleTop;
    public float subtitleWidth;
    public float textWidth;
    public float placeholderWidth;

    /**
     * Padding of the background drawable. The view needs a background, and centring uses this
     * padding rather than the view's own.
     */
    public Rect padding;

    public TitleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        padding = new Rect();
        getBackground().getPadding(padding);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.hj);
        // Index STYLE_SUBTITLE holds the subtitle, STYLE_TITLE the icon and STYLE_NONE the title.
        subtitle = array.getString(STYLE_SUBTITLE);
        icon = array.getDrawable(STYLE_TITLE);
        title = array.getString(STYLE_NONE);
        array.recycle();

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(22.0F));
        textPaint.setFakeBoldText(true);

        placeholderWidth = textPaint.measureText(PLACEHOLDER_TEXT);
    }

    /**
     * Measures the width once here, so onDraw can centre without measuring on every frame.
     */
    public void setText(String text) {
        this.text = text;
        textWidth = textPaint.measureText(text);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // 先画前面的文字剧中
            canvas.save();
            float drawTextWidth = textWidth;
            float drawSubtitleWidth = subtitleWidth;
            String drawText = text;
            // Empty text is replaced by the placeholder, and the subtitle width is dropped so the
            // placeholder is centred on its own.
            if (TextUtils.isEmpty(text)) {
                drawText = PLACEHOLDER_TEXT;
                drawTextWidth = placeholderWidth;
                drawSubtitleWidth = 0f;
            }
            // Centres the text and the subtitle as one block. For example, width 300, no padding,
            // text 100 and subtitle 40 give translateLeft 80 and the subtitle at 180.
            float translateLeft = padding.left
                    + (getWidth() - padding.left - padding.right - drawTextWidth - drawSubtitleWidth) / 2f;
            canvas.drawText(drawText, translateLeft, titleBaseline, textPaint);
            if (!TextUtils.isEmpty(text)) {
                // The subtitle starts right where the large text ends.
                canvas.translate(translateLeft + textWidth, subtitleTop);
                subtitleLayout.draw(canvas);
            }
            canvas.restore();

            // 再画图标
            icon.draw(canvas);

            // 再画标题
            canvas.save();
            canvas.translate(titleLeft, titleTop);
            titleLayout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            // Any exception is printed and skips the rest of this frame.
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (titleLayout == null) {
            titleLayout = new LayoutBuilder()
                    .setText(title)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                    .setTextColor(0xFF4C5C6D)
                    .setWidth(BoxApplication.instance.contentWidth)
                    .setUseStaticLayout(true)
                    .build();

            // 标题水平居中，位于底部
            titleLeft = (getWidth() - titleLayout.getLineWidth(0)) / 2f;
            // Ascent is negative, so adding it raises the title by one ascent above the bottom,
            // less the background's bottom padding.
            titleTop = getHeight() - getPaddingBottom() + titleLayout.getPaint().ascent() - padding.bottom;
        }

        // 图标
        int l = padding.left + ((getWidth() - padding.left - padding.right) - icon.getIntrinsicWidth()) / 2;
        // The icon is placed on every layout, 14dp below the top and centred inside the background
        // padding.
        int iconTop = DisplayHelper.getInstance().dpToPx(14.0F);
        int r = l + icon.getIntrinsicWidth();
        int b = iconTop + icon.getIntrinsicHeight();
        icon.setBounds(l, iconTop, r, b);

        // 副标题
        if (subtitleLayout == null) {
            subtitleLayout = new LayoutBuilder()
                    .setText(subtitle)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                    .setTextColor(0xFF4C5C6D)
                    .setWidth(BoxApplication.instance.contentWidth)
                    .build();

            // The subtitle Layout's top sits one ascent above the large text's baseline, which
            // lines the two up.
            subtitleTop = b + DisplayHelper.getInstance().dpToPx(15.0F) + subtitleLayout.getPaint().ascent();
            subtitleWidth = subtitleLayout.getLineWidth(0);
        }

        // Recomputed on every layout: the large text's baseline is 15dp below the icon's bottom.
        titleBaseline = b + DisplayHelper.getInstance().dpToPx(15.0F);
    }

    /**
     * The height is always exact. For example, width 379 gives height 480, and width 758 gives
     * 960.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按宽度的 480/379 计算
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 480 / 379, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
