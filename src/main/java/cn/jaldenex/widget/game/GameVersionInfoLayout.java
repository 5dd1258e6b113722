/*
 * Draws a row of pill-shaped tags on a text view, or falls back to plain text. setVersionInfo
 * builds a language tag and a formatted file-size tag, then setVersionTags appends one white-text
 * tag per space-separated version tag. onDraw lays each tag out left to right, caches its position
 * and bounds in its TagItem, and stops at the first tag that would cross the right padding edge.
 * When isTextMode or isStatusMode is set, onDraw hands over to the parent's text drawing instead.
 * drawTagBackground picks each tag's fill: one colour in round style, otherwise the default
 * drawable or a tagColors entry by position.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.FileUtils;
import app.common.views.widget.drawable.DrawableTextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;

import app.core.manager.common.time.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏版本信息视图
 * 主要展示版本tag等信息
 */
public class GameVersionInfoLayout extends DrawableTextView {

    /**
     * Indexed by tag position in drawTagBackground. With the default background, tags 2 and 3 map
     * to entries 0 and 1; without it, tags 0 and 1 do.
     */
    public static int[] tagColors = new int[]{0xFFF56682, 0xFF7F997F};

    // tag item margin end
    public int tagMarginEnd = 0;
    // 此版本信息
    public List<TagItem> tags = new ArrayList<>();
    // tags limit count
    public int tagCount = 0;
    // tags padding
    public int tagPadding = 0;
    // 游戏数据实体
    public GameDetailBean detailBean = null;
    // 默认tag背景
    public Drawable backgroundDrawable = null;
    // 文本画笔
    public Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // cornerRadius
    public float cornerRadius = 0.0F;
    // boundsRect
    public RectF backgroundRect = new RectF();

    // 使用默认
    public boolean useDefaultBackground = false;

    /**
     * Set by setStatusInfo and cleared by setVersionInfo. While true, onDraw skips tag drawing and
     * only the parent's text is drawn.
     */
    public boolean isStatusMode = false;

    /**
     * Set by showBalawuTags and showHomeTags. It also makes getLeftWidth and getLeftHeight report
     * 12 instead of 0.
     */
    public boolean isTextMode = false;

    /**
     * When true, every tag uses roundBackgroundColor for its fill and roundTextColor for its text,
     * ignoring per-tag colours and tagColors.
     */
    public boolean isRoundStyle;
    public int roundTextColor;
    public int roundBackgroundColor;

    // 开始的X坐标覆盖值，仅当>=0时，优先使用
    public int startXOverride = -1;

    /**
     * Margin, padding and corner radius come from dimension resources. The default tag background
     * is loaded from a colour resource.
     */
    public GameVersionInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagMarginEnd = getResources().getDimensionPixelOffset(R.dimen.o1);
        tagPadding = getResources().getDimensionPixelOffset(R.dimen.o1);
        cornerRadius = getResources().getDimensionPixelOffset(R.dimen.K0);
        backgroundDrawable = getResources().getDrawable(R.color.X0);
    }

    /**
     * index is the tag's position in tags. textPaint doubles as the fill paint, so its colour is
     * set right before each rounded-rect draw.
     */
    private void drawTagBackground(Canvas canvas, TagItem tagItem, int index) {
        if (isRoundStyle) {
            textPaint.setColor(roundBackgroundColor);
            backgroundRect.set(tagItem.bounds);
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, textPaint);
        } else {
            if (useDefaultBackground && index < 2) {
                backgroundDrawable.setBounds(tagItem.bounds);
                backgroundDrawable.draw(canvas);

            } else {
                // Example: with the default background, index 3 gives 3 - 2 = 1 and uses
                // 0xFF7F997F. Without it, index 0 uses 0xFFF56682.
                textPaint.setColor(tagColors[index - (!useDefaultBackground ? 0 : 2)]);
                backgroundRect.set(tagItem.bounds);
                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, textPaint);
            }
        }
    }

    @Override
    public int getLeftWidth() {
        return isTextMode ? 12 : 0;
    }

    @Override
    public int getLeftHeight() {
        return isTextMode ? 12 : 0;
    }

    /**
     * 设置详情数据实体
     */
    public void setDetailBean(GameDetailBean bean) {
        detailBean = bean;
        setClickable(true);
    }

    /**
     * Resets the tag list and puts language and size at positions 0 and 1, ahead of any version
     * tags. With useDefaultBg passed as true, those two get the default drawable, and an empty
     * versionTags does not hide the view.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        isStatusMode = false;
        tags.clear();
        TagItem languageItem = new TagItem(versionInfo.lang);
        languageItem.textColor = getResources().getColor(R.color.p0);
        tags.add(languageItem);
        // 大小
        TagItem sizeItem = new TagItem(FileUtils.formatFileSize(versionInfo.fileSize));
        sizeItem.textColor = getResources().getColor(R.color.p0);
        tags.add(sizeItem);
        // Set here because setVersionTags leaves tagCount untouched when versionTags is empty, so
        // the two base tags still draw.
        tagCount = tags.size();
        setVersionTags(versionInfo, true);
    }

    public void setRoundStyle(boolean isRound, int textColor, int backgroundColor) {
        roundTextColor = textColor;
        roundBackgroundColor = backgroundColor;
        isRoundStyle = isRound;
    }

    /**
     * Appends to tags without clearing them. Splitting on a single space means "A  B" yields three
     * tags, the middle one with empty text. When versionTags is empty, the view is hidden only if
     * useDefaultBg is false; otherwise nothing changes and no redraw is requested.
     */
    public void setVersionTags(VersionInfo versionInfo, boolean useDefaultBg) {
        useDefaultBackground = useDefaultBg;
        if (!TextUtils.isEmpty(versionInfo.versionTags)) {
            String[] tagArray = versionInfo.versionTags.split(" ");
            for (String tagStr : tagArray) {
                TagItem tagItem = new TagItem(tagStr);
                tagItem.textColor = 0xFFFFFFFF;
                tags.add(tagItem);
            }
            tagCount = tags.size();
            invalidate();
        } else if (!useDefaultBg) {
            setVisibility(View.GONE);
        }
    }

    public void showBalawuTags(GameInfo bean) {
        isTextMode = true;
        setText(bean.getBalawuBuilder());
    }

    public void showHomeTags(GameInfo bean) {
        isTextMode = true;
        setText(bean.getHomeTagBuilder());
    }

    public void setTextContent(String content) {
        setText(content);
    }

    /**
     * A reserved version takes precedence over a test version. If neither applies, the text and
     * isStatusMode keep their previous values.
     */
    public void setStatusInfo(GameInfo gameInfo) {
        if (gameInfo.versionInfo.isReserve()) {
            setText(gameInfo.versionInfo.getBespeakTimes());
            isStatusMode = true;
        } else if (gameInfo.versionInfo.isTest()) {
            long testEndTime = gameInfo.versionInfo.testEndTime;
            // A non-positive end time is treated as unknown and shows a fixed string resource
            // instead of a formatted deadline.
            if (testEndTime > 0) {
                setText(DateFormatter.formatMonthDayDeadline(testEndTime));
            } else {
                setText(R.string.Th);
            }
            isStatusMode = true;
        }
    }

    /**
     * Only values of 0 or more take effect in onDraw; the default of -1 keeps the tagPadding-based
     * start.
     */
    public void setStartX(int startX) {
        this.startXOverride = startX;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (isTextMode || isStatusMode) {
                super.onDraw(canvas);
                return;
            }
            canvas.save();
            // The text starts tagPadding past the left padding so its background, which extends
            // tagPadding left of the text, begins at the padding edge. Example: paddingLeft 10,
            // tagPadding 4 gives textX 14 and bounds.left 10.
            float lastX = tagPadding + getPaddingLeft();
            if (startXOverride >= 0) {
                lastX = startXOverride + getPaddingLeft();
            }
            for (int i = 0; i < tagCount; i++) {
                TagItem item = tags.get(i);
                // Layout happens once per item. On later draws the cached textX, textY and bounds
                // are reused as they are.
                if (!item.laidOut) {
                    item.textX = lastX;
                    // Centres the baseline vertically, since ascent is negative. Example: height
                    // 40, ascent -12, descent 4 gives (40 + 12 - 4) / 2 = 24.
                    item.textY = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2;
                    item.laidOut = true;
                    // The background spans the full view height, and horizontally the text width
                    // plus tagPadding on each side.
                    int l = (int) (item.textX - tagPadding),
                            r = (int) (item.textX + getPaint().measureText(item.text) + tagPadding),
                            t = 0,
                            b = getHeight();
                    item.bounds.set(l, t, r, b);
                    // next margin end - padding
                    lastX = r + tagMarginEnd + tagPadding;
                }
                // out limit
                if (item.bounds.right > (getWidth() - getPaddingRight())) {
                    return;
                }
                drawTagBackground(canvas, item, i);
                if (isRoundStyle) {
                    getPaint().setColor(roundTextColor);
                } else {
                    getPaint().setColor(item.textColor);
                }
                canvas.drawText(item.text, item.textX, item.textY, getPaint());
            }
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a tag's text and colour plus its cached layout: the baseline position in textX and
     * textY, and the background rectangle in bounds.
     */
    public class TagItem {
        public boolean laidOut = false;
        public float textX = 0.0f;
        public float textY = 0.0f;
        public Rect bounds = new Rect();
        public String text = "";
        public int textColor = 0;

        public TagItem(String text) {
            this.text = text;
        }
    }
}
