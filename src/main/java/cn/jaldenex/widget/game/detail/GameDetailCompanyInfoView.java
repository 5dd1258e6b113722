/*
 * Text view that draws a two-column grid of game facts on a background drawable, with each entry
 * made of a title line above a one-line value. setDetail stores the bean and clears the cached
 * rows. The next onMeasure rebuilds them through addRow, which places entries alternately in the
 * left and right column and advances a running height, and the view's height is then forced to
 * that total. onDraw translates to each cached layout and draws it instead of TextView's own text.
 * onTouchEvent passes touches to the spans of those layouts so that link text can be tapped.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.span.link.HtmlLinkSpan;
import app.tracking.events.GameDetailEvents;
import app.image.AppShareHelper;
import app.navigation.IntentNavigator;
import app.common.listener.face.ClickRunnable;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;

import app.ui.model.TextLayoutInfo;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;
import else_.super_.drawable.SpacerDrawable;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情页面公司信息
 */
public class GameDetailCompanyInfoView extends AppCompatTextView {

    /**
     * Rows are built only while the list is empty; setDetail clears them so the next measure
     * rebuilds them.
     */
    public GameDetailBean detailBean;
    /**
     * Compact mode shows a size row instead of version, and leaves out the system-requirements
     * row.
     */
    public boolean isCompact;

    // 背景
    public Drawable backgroundDrawable;
    // 内边距
    public Rect padding;
    // 左侧标题颜色
    public int titleColor;
    // 右侧文本颜色
    public int valueColor;

    // 左侧的标题文本大小
    public int horizontalPadding;
    // 右侧的文本大小
    public int verticalPadding;

    // 行间距
    public int rowSpacing;

    // 分区间距
    public int sectionSpacing;

    /**
     * Besides its name, this value is the x offset of the left column in addRow, and contentHeight
     * is reset to it.
     */
    public int minHeight;

    // 文本宽度
    public int textWidth;

    /**
     * Holds two layouts per entry, title then value, in the order they were added. Draw and touch
     * handling both walk this list.
     */
    public List<TextLayoutInfo> rows = new ArrayList<>();

    /**
     * Text of the row whose spans claimed the current touch gesture. When empty, no row owns the
     * gesture and every spannable row is tried.
     */
    public CharSequence selectedText = "";

    // 距离上方的距离
    public float rowY;
    // 距离左侧的距离
    public float contentHeight;
    // 文本内容，高度
    public float totalHeight;

    /**
     * Counts the entries added since the last reset. Even values go to the left column and odd
     * values to the right.
     */
    public int rowIndex;

    public GameDetailCompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 内边距信息
        int left = DisplayHelper.getInstance().dpToPx(11);
        int top = DisplayHelper.getInstance().dpToPx(13);
        int right = left;
        int bottom = top;
        padding = new Rect(left, top, right, bottom);
        backgroundDrawable = getResources().getDrawable(R.drawable.Qi);
        titleColor = getResources().getColor(R.color.w2);
        valueColor = getResources().getColor(R.color.s2);
        horizontalPadding = DisplayHelper.getInstance().dpToPx(11);
        verticalPadding = DisplayHelper.getInstance().dpToPx(13);
        rowSpacing = DisplayHelper.getInstance().dpToPx(8);
        sectionSpacing = DisplayHelper.getInstance().dpToPx(20);
        minHeight = DisplayHelper.getInstance().dpToPx(24);
        setClickable(true);
    }

    /**
     * Appends one entry as two stacked layouts, title over value, in the column chosen by the
     * parity of rowIndex. An even index starts a new band at x = contentHeight. An odd index
     * reuses the same rowY, so it lines up beside the previous entry at minHeight + textWidth.
     * After that, rowY becomes the bottom of the right entry and x resets. isBreak only controls
     * end-ellipsizing of the one-line value.
     */
    private void addRow(CharSequence left, CharSequence right, boolean isBreak) {
        // Example with sectionSpacing 20dp and a starting rowY of -2dp: entry 0 goes at y 18dp on
        // the left, entry 1 at y 18dp on the right, and entry 2 starts 20dp below the bottom of
        // entry 1.
        if (rowIndex % 2 == 0) {
            rowY += sectionSpacing;
        }
        // totalHeight is the y cursor within the entry. It starts at the band top, grows by the
        // title's font height plus rowSpacing, and then grows by the value's font height.
        totalHeight = rowY;
        TextLayoutInfo textLayoutInfo = new TextLayoutInfo();
        // 左侧标题
        Layout layout = new LayoutBuilder().setTextSize(horizontalPadding).setTextColor(titleColor)
                .setText(left).setWidth(textWidth).build();
        textLayoutInfo.layout = layout;
        textLayoutInfo.offsetX = contentHeight;
        textLayoutInfo.offsetY = totalHeight;
        // This advances by the paint's single-line font height, not by the layout's height, even
        // if the title wraps.
        totalHeight += layout.getPaint().descent() - layout.getPaint().ascent();
        totalHeight += rowSpacing;
        rows.add(textLayoutInfo);
        // 右侧文本
        textLayoutInfo = new TextLayoutInfo();
        layout = new LayoutBuilder().setTextSize(verticalPadding).setTextColor(valueColor)
                .setText(right).setWidth(textWidth)
                .setMaxLines(1).setEllipsizeEnd(isBreak)
                .setLinkColor(getResources().getColor(R.color.p0)).build();
        textLayoutInfo.layout = layout;
        textLayoutInfo.offsetX = contentHeight;
        textLayoutInfo.offsetY = totalHeight;
        rows.add(textLayoutInfo);
        totalHeight += layout.getPaint().descent() - layout.getPaint().ascent();
        // After an odd entry the band ends where the right entry ends. After an even entry only x
        // moves, so the next entry shares this band.
        if (rowIndex % 2 == 1) {
            rowY = totalHeight;
            contentHeight = minHeight;
        } else {
            contentHeight += textWidth;
        }
        rowIndex++;
    }

    /**
     * Stores the data and drops old rows; rows are rebuilt during the next measure.
     */
    public void setDetail(GameDetailBean detail, boolean compact) {
        detailBean = detail;
        isCompact = compact;
        rows.clear();
        // Resetting rowIndex puts the first rebuilt entry back in the left column.
        rowIndex = 0;
        // The layout request leads to the measure that rebuilds the rows and the forced height.
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The background is drawn even without data. With no detail set, no rows are drawn.
            backgroundDrawable.draw(canvas);
            if (detailBean == null) {
                return;
            }
            for (TextLayoutInfo row : rows) {
                canvas.save();
                canvas.translate(row.offsetX, row.offsetY);
                row.layout.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = getWidth() - getPaddingRight();
        int b = getHeight() - getPaddingBottom();
        // The background fills the area inside the view padding. The extra padding Rect is applied
        // only while measuring.
        backgroundDrawable.setBounds(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            width -= getPaddingLeft();
            width -= getPaddingRight();
            width -= padding.left;
            width -= padding.right;
            // 左侧文染宽度
            textWidth = width / 2;
            if (detailBean != null) {
                if (rows.isEmpty()) {
                    // Starting state for addRow: x is at minHeight, and y is at 18dp minus
                    // sectionSpacing, so the spacing added for the first entry lands it at 18dp.
                    contentHeight = minHeight;
                    totalHeight = DisplayHelper.getInstance().dpToPx(18) - sectionSpacing;
                    rowY = totalHeight;
                    // 主要分四个区域，版本，日期，语言，系统要求
                    if (!isCompact) {
                        // A null inside the bean throws into the catch below, which keeps any rows
                        // already added and leaves the incoming height spec unchanged.
                        addRow("当前版本", detailBean.game.versionInfo.getVersionName(), false);
                    }
                    addRow("更新日期", detailBean.game.versionInfo.getUpdateTimes(), false);
                    if (isCompact) {
                        addRow("大小", FileUtils.formatFileSize(detailBean.game.versionInfo.fileSize), false);
                    }
                    addRow("语言", detailBean.game.versionInfo.lang, false);
                    if (!TextUtils.isEmpty(detailBean.game.versionInfo.adapterInfo) && !isCompact) {
                        addRow("系统要求", detailBean.game.versionInfo.adapterInfo, false);
                    }
                    // 官方QQ群
                    if (!TextUtils.isEmpty(detailBean.game.gamersQq)) {
                        // copy keeps the plain text, so the clipboard receives it without the
                        // spacer and icon spans.
                        String copy = detailBean.game.gamersQq;
                        SpannableStringBuilder qqBuilder = new SpannableStringBuilder();
                        qqBuilder.append(copy);
                        SpacerDrawable.insertSpacer(qqBuilder, 6);
                        DrawableImageSpan.appendDrawable(qqBuilder, getResources().getDrawable(R.drawable.A8));
                        // The link covers the whole value, icon included, so tapping either part
                        // copies.
                        ViewUtils.applySpan(qqBuilder, new HtmlLinkSpan(new ClickRunnable() {
                            @Override
                            public void onClick() {
                                AppShareHelper.getInstance().copyToClipboard(copy);
                            }
                        }), 0, qqBuilder.length());
                        addRow(detailBean.game.gamersTitle, qqBuilder, false);
                    }
                    // 开发商
                    if (!TextUtils.isEmpty(detailBean.publisher.name)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(detailBean.publisher.name);
                        ViewUtils.applySpan(builder, new HtmlLinkSpan(new ClickRunnable() {
                            @Override
                            public void onClick() {
                                GameDetailEvents.trackDetailDeveloper();
                                IntentNavigator.openEventPage(getContext(), String.valueOf(detailBean.game.publisherId), detailBean.publisher.name, "");
                            }
                        }), 0, builder.length());
                        // Only the publisher value is ellipsized at its end when it is too long.
                        addRow("开发商", builder, true);
                    }
                    // 年龄
                    int value = detailBean.game.ageGroup;
                    final int articleId = detailBean.game.articleId;
                    // The age row appears only for a positive group and shows, for example, "12+".
                    // Here the title carries the icon and link, and only when the article id is
                    // positive.
                    if (value > 0) {
                        SpannableStringBuilder ageBuilder = new SpannableStringBuilder();
                        ageBuilder.append("适用年龄");
                        if (articleId > 0) {
                            SpacerDrawable.insertSpacer(ageBuilder, 6);
                            DrawableImageSpan.appendDrawable(ageBuilder, getResources().getDrawable(R.drawable.F3));
                            ViewUtils.applySpan(ageBuilder, new HtmlLinkSpan(new ClickRunnable() {
                                @Override
                                public void onClick() {
                                    IntentNavigator.openArticleDetail(getContext(), String.valueOf(articleId));
                                }
                            }), 0, ageBuilder.length());
                        }
                        addRow(ageBuilder, value + "+", false);
                    }
                }
                // The height is forced to the built content plus the bottom paddings, and the
                // width spec passes through unchanged. Without detail, the parent's height spec is
                // used.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getPaddingBottom() + padding.bottom + totalHeight), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rows are tried in order. Once a row has claimed a gesture, only rows with equal text
        // receive later events, so moving the finger cannot hand the gesture to another link.
        for (TextLayoutInfo row : rows) {
            CharSequence text = row.layout.getText();
            boolean matched = true;
            if (!TextUtils.isEmpty(selectedText)) {
                matched = selectedText.equals(text);
            }
            if (text instanceof Spannable && matched) {
                CharSequence finalText = text;
                boolean handled = SpanLinkMovement.getInstance().handleTouch(this, row.layout, row.offsetX, row.offsetY, (Spannable) finalText, event);
                if (handled) {
                    selectedText = finalText;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // ACTION_UP ends the gesture, so the next press tries every row again.
                        selectedText = "";
                    }
                    return handled;
                }
            }
        }
        // No span handled the event, so any claim is released and handling falls back to TextView,
        // since the view is clickable.
        selectedText = "";
        return super.onTouchEvent(event);
    }
}
