/*
 * A fully custom-drawn header. It shows the tag name centred over a rounded highlight with one
 * icon on each side, then the description wrapped into centred lines, then a solid bar along the
 * bottom. setTagInfo measures the name width and re-splits the description. onMeasure re-splits at
 * the measured width and sets an exact height, and onDraw reads lines and nameWidth. All of these
 * share textPaint, so each resets its size, colour and bold flag before use.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏标签描述
 */
public class GameTagDetailHeaderDescView extends View {

    /**
     * Shared by measuring and drawing; its size, colour and bold state are whatever the last user
     * left, so set them before each use.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 分割后的数据，每个item都是一行
    public List<String> lines = new ArrayList<>();
    // 标签信息
    public GameTagInfo tagInfo = new GameTagInfo();
    // 两边标签的图标
    public Drawable tagIcon = null;
    // 图标顶部margin
    public int iconTop = 0;
    // 图标距离标签字体左右的距离
    public int iconMargin = 0;
    // 标签字体背景色
    public int tagBgColor = 0;
    // 圆角
    public int cornerRadius = 0;
    // 绘制的标签背景范围
    public RectF tagRect = new RectF();
    // 标签字体大小
    public float titleTextSize = 0;
    // 标签字体ascent距离底部的距离
    public float titleAscent = 0;
    //标签字体颜色
    public int titleColor = 0;
    //描述字体大小
    public float descTextSize = 0;
    //描述字体字体ascent距离底部的距离
    public float descAscent = 0;
    public int horizontalPadding = DisplayHelper.getInstance().dpToPx(32f);
    public int bottomLineHeight = 0;
    public int bottomLineColor = 0;
    public int descColor = 0;
    public float lineSpacing = 0;
    // 总共有多少行数
    public int lineCount = 0;
    // 标签名字的宽度
    public float nameWidth = 0;
    // 距离顶部的间隙
    public int topPadding = DisplayHelper.getInstance().dpToPx(16f);

    public GameTagDetailHeaderDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 标签字体大小
        titleTextSize = getResources().getDimensionPixelSize(R.dimen.C1);
        textPaint.setTextSize(titleTextSize);

        // ascent() is negative, so negating it gives the positive height from the baseline to the
        // top of the text.
        titleAscent = -textPaint.ascent();

        titleColor = getResources().getColor(R.color.j2);
        cornerRadius = DisplayHelper.getInstance().dpToPx(3f);
        tagBgColor = getResources().getColor(R.color.R2);
        // The highlight is a strip cornerRadius tall whose bottom sits at topPadding +
        // titleAscent, 2px below the title baseline. With topPadding 48, ascent 30 and radius 9,
        // it spans 69 to 78 while the baseline is at 76.
        tagRect.top = titleAscent + topPadding - cornerRadius;
        tagRect.bottom = tagRect.top + cornerRadius;
        descTextSize = getResources().getDimensionPixelSize(R.dimen.y1);
        textPaint.setTextSize(descTextSize);
        descAscent = -textPaint.ascent();
        descColor = getResources().getColor(R.color.z2);
        lineSpacing = DisplayHelper.getInstance().dpToPx(4f);
        bottomLineColor = getResources().getColor(R.color.j0);
        bottomLineHeight = DisplayHelper.getInstance().dpToPx(8f);
        tagIcon = getResources().getDrawable(R.drawable.u6);
        iconTop = DisplayHelper.getInstance().dpToPx(20f);
        iconMargin = DisplayHelper.getInstance().dpToPx(19f);
    }

    /**
     * 宽度多余的部分分割成多行
     */
    private void splitLines(int width) {
        // Resetting first means every early return leaves an empty list and lineCount 0.
        lineCount = 0;
        lines.clear();
        // 未测量前不进行分割
        if (width == 0) {
            return;
        }
        if (tagInfo == null || TextUtils.isEmpty(tagInfo.description)) {
            return;
        }
        String content = tagInfo.description;
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(descTextSize);
        while (true) {
            // Counts the characters that fit in the width less 32dp on each side; at width 1080
            // with 96px padding, each line gets 888px. Lines break at any character, not only at
            // spaces.
            int breakTextIndex = textPaint.breakText(content, 0, content.length(), false, width - horizontalPadding * 2, null);
            // Ends the loop when not even one character fits; content would never shrink otherwise
            // and the loop would not end.
            if (breakTextIndex == 0) {
                break;
            }
            lineCount++;
            String needBreakText = content.substring(0, breakTextIndex);
            lines.add(needBreakText);
            if (breakTextIndex == content.length()) {
                break;
            }
            content = content.substring(breakTextIndex, content.length());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            float titleBottom = 0;
            if (tagInfo != null && !TextUtils.isEmpty(tagInfo.name)) {
                // Centres the name: width 1000 and nameWidth 200 give 400.
                float nameBegin = (getWidth() - nameWidth) / 2;
                // 绘制左边的标签
                if (tagIcon != null) {
                    // The left icon ends iconMargin before the name; the right icon below starts
                    // iconMargin after the name's end.
                    int iconLeft = (int) (nameBegin - iconMargin - tagIcon.getIntrinsicWidth());
                    int iconTop = this.iconTop;
                    int iconRight = iconLeft + tagIcon.getIntrinsicWidth();
                    int iconBottom = iconTop + tagIcon.getIntrinsicHeight();
                    tagIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    tagIcon.draw(canvas);
                }
                if (tagIcon != null) {
                    int iconLeft = (int) ((getWidth() + nameWidth) / 2 + iconMargin);
                    int iconTop = this.iconTop;
                    int iconRight = iconLeft + tagIcon.getIntrinsicWidth();
                    int iconBottom = iconTop + tagIcon.getIntrinsicHeight();
                    tagIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    tagIcon.draw(canvas);
                }
                textPaint.setColor(tagBgColor);
                tagRect.left = nameBegin;
                tagRect.right = nameBegin + nameWidth;
                canvas.drawRoundRect(tagRect, cornerRadius, cornerRadius, textPaint);
                textPaint.setTextSize(titleTextSize);
                textPaint.setColor(titleColor);
                textPaint.setFakeBoldText(true);
                // When the name is empty, titleBottom stays 0 and the description starts near the
                // top.
                titleBottom = topPadding + titleAscent - 2;
                canvas.drawText(tagInfo.name, nameBegin, titleBottom, textPaint);
            }
            if (!lines.isEmpty()) {
                textPaint.setFakeBoldText(false);
                textPaint.setTextSize(descTextSize);
                textPaint.setColor(descColor);
                float top = titleBottom + bottomLineHeight;
                for (String tempText : lines) {
                    // Each line advances by the ascent only, not the full line height, then by
                    // lineSpacing.
                    top += descAscent;
                    float left = (getWidth() - textPaint.measureText(tempText)) / 2;
                    canvas.drawText(tempText, left, top, textPaint);
                    top += lineSpacing;
                }
            }
            textPaint.setColor(bottomLineColor);
            // The bottom bar spans the full width and is bottomLineHeight tall, drawn with the
            // same paint in the bar colour.
            canvas.drawRect(0, getHeight() - bottomLineHeight, getWidth(), getHeight(), textPaint);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The title area is always reserved, even when there is no name.
        int heightSize = (int) (topPadding + titleAscent);

        splitLines(widthSize);
        // 还需增加显示字体的高度
        if (lineCount > 0) {
            // With topPadding 48, ascent 30, bar 24, desc ascent 28, spacing 12 and 3 lines: 78 +
            // 24 + 84 = 186, plus 24 = 210, plus 48 + 24 = 282.
            heightSize = (int) (heightSize + bottomLineHeight + descAscent * lineCount);
            heightSize += lineSpacing * (lineCount - 1);
        }
        heightSize += topPadding + bottomLineHeight;
        // The height is forced EXACTLY and ignores the parent's height spec; the width spec is
        // passed through.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    /**
     * 指定标签信息
     */
    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
        textPaint.setTextSize(titleTextSize);
        // tagInfo is dereferenced here, so it must be non-null, unlike the null checks elsewhere.
        nameWidth = textPaint.measureText(this.tagInfo.name);
        // Before the first layout the width is 0 and this split is empty; the re-measure from
        // requestLayout splits again at the real width.
        splitLines(getWidth());
        requestLayout();
        invalidate();
    }
}
