/*
 * Shows text collapsed to maxLines with "..." and a separately painted expand label, or expanded
 * with an optional styled collapse label, and toggles between the two states on a tap. setText
 * stores fullText. In the expanded state it builds the spannable directly. In the collapsed state
 * it defers the first call until a pre-draw pass, and later calls until a layout exists, so that
 * collapseToLines can count lines on a real Layout. Layout mode 0 trims the last visible line to
 * leave room for the label on that line; other modes end with "...\n" and draw the label alone on
 * the last line. onDraw records the label's hit area, and onTouchEvent flips expanded on a short
 * tap inside it, re-runs setText(fullText) and notifies OnExpandListener.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentBean;

public class ExpandableTextView extends AppCompatTextView {

    public static final String TAG = "ExpandableTextView";

    public static final String ELLIPSIS = "...";
    public static final int DEFAULT_MAX_LINES = 6;
    public static final String DEFAULT_COLLAPSE_TEXT = "  收起";
    public static final String DEFAULT_EXPAND_TEXT = "  展开";
    public static final int DEFAULT_SUFFIX_COLOR = 0xff2992ff; // toggle 部分的颜色
    public static final int DEFAULT_TYPE = 0;
    
    public OnExpandListener expandListener;
    public int maxLines = DEFAULT_MAX_LINES;
    /**
     * Line count of the full text from the last collapse measurement; the expanded branch of
     * setText uses it to find the line holding the collapse label.
     */
    public int lineCount;
    public int layoutMode;
    public boolean toggleEnabled;  // toggle text是否可点击
    public boolean showCollapseText;
    public boolean expanded;
    public CharSequence fullText;
    public float suffixTextSize;
    public int suffixColor;
    public String collapseText;    // 收缩的文字
    public String expandText;      // 展开的文字
    /**
     * True only when the last measurement exceeded maxLines; onDraw draws the expand label only
     * then.
     */
    public boolean overflowed;
    public Paint togglePaint;
    public float toggleStartX; // 结束文字的左上角x坐标
    public float toggleEndX;   // 结束文字的右上角x坐标
    public float toggleTop;    // 结束文字的上y坐标
    public float toggleBottom; // 结束文字的下y坐标
    public float lineBottom;   // 第一行文字的下坐标
    /**
     * False until the first deferred collapse has run from a pre-draw pass; later collapsed
     * setText calls go straight to setTextWhenLaidOut.
     */
    public boolean preDrawDone;
    public long downTime;      // 在可以setClickable情况下，保证TextView的点击事件不被影响

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor adds web-link detection and selection; the one-argument
        // constructor delegates here, and the three-argument one on its own does not.
        setAutoLinkMask(Linkify.WEB_URLS);
        setTextIsSelectable(true);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Attributes are read by their position in the styleable array, so these indices must
            // match its declaration order.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Gh);
            maxLines = typedArray.getInt(3, DEFAULT_MAX_LINES);
            layoutMode = typedArray.getInt(7, DEFAULT_TYPE); // 作为区分两种布局方式
            suffixTextSize = typedArray.getDimension(8, getResources().getDimensionPixelSize(R.dimen.x1));
            suffixColor = typedArray.getColor(6, DEFAULT_SUFFIX_COLOR);
            toggleEnabled = typedArray.getBoolean(5, false);
            expandText = typedArray.getString(1);
            // Missing label strings stay null here and are replaced by the defaults in
            // initDefaults.
            collapseText = typedArray.getString(0);
            showCollapseText = typedArray.getBoolean(4, false);
            typedArray.recycle();
        } else {
            suffixTextSize = getResources().getDimensionPixelSize(R.dimen.x1);
            suffixColor = DEFAULT_SUFFIX_COLOR;
        }
        initDefaults();
    }

    /**
     * 判断toggle部分是否被触摸到
     *
     * @param xInView touch down的x坐标
     * @param yInView touch down的y坐标
     * @return 是否触到toggle部分
     */
    private boolean isToggleHit(float xInView, float yInView) {
        // When start < end the label lies on one line. Otherwise it wraps: its start is on the
        // upper line, between toggleTop and lineBottom with x ≥ toggleStartX, and its end is on
        // the lower line, between lineBottom and toggleBottom with x ≤ toggleEndX.
        if (toggleStartX < toggleEndX) {
            // 单行文字
            return xInView >= toggleStartX && xInView <= toggleEndX
                    && yInView >= toggleTop && yInView <= toggleBottom;
        } else {
            // 多行文字
            return (xInView <= toggleEndX && yInView >= lineBottom && yInView <= toggleBottom)
                    || (xInView >= toggleStartX && yInView >= toggleTop && yInView <= lineBottom);
        }
    }

    private void setTextWhenLaidOut(final CharSequence text, final BufferType type) {
        Layout layout = getLayout();
        // Measures fullText rather than the text parameter, so line counts come from the
        // untruncated text and not from an earlier truncated version.
        if (layout == null || !layout.getText().equals(fullText)) {
            super.setText(fullText, type);
            layout = getLayout();
        }
        if (layout == null) {
            // Without a layout, the view has not been measured yet; a one-shot listener removes
            // itself and collapses once a layout exists.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    applyCollapse(ExpandableTextView.this, ExpandableTextView.this.getLayout(), type);
                }
            });
        } else {
            collapseToLines(layout, type);
        }
    }

    /**
     * 折叠文本到行
     */
    private void collapseToLines(Layout layout, BufferType type) {
        lineCount = layout.getLineCount();
        if (layout.getLineCount() > maxLines) {
            // 包含了折叠的状态
            overflowed = true;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // 获取最后一行的文字的开始位置
            int start = layout.getLineStart(maxLines - 1);

            // 获取最后一行的最后的文字的位置
            int end = layout.getLineEnd(maxLines - 1);

            if (layoutMode == DEFAULT_TYPE) {
                TextPaint paint = getPaint();
                float ellipsisWidth = paint.measureText(ELLIPSIS + expandText);
                // 修整最后一行文字以适应toggleText前面
                end = end - paint.breakText(fullText, start, end, true, ellipsisWidth, null);
            } else {
                // 换行模式下，只需要截止到最前面前面一个位置
                end = end - 1;
            }
            spannableStringBuilder.append(fullText.subSequence(0, end));
            spannableStringBuilder.append(ELLIPSIS); // 添加...
            if (layoutMode != DEFAULT_TYPE) {
                spannableStringBuilder.append("\n");
            }
            // super.setText bypasses this class's setText, so fullText still holds the complete
            // text.
            super.setText(spannableStringBuilder, type);
        } else {
            // When the text fits, no label is drawn and the displayed text is left as set.
            overflowed = false;
        }
    }

    /**
     * 测量文本长度
     */
    private float measureTextWidth(String text) {
        return getPaint().measureText(text);
    }

    private void initDefaults() {
        expanded = false;
        preDrawDone = false;
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = DEFAULT_COLLAPSE_TEXT;
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = DEFAULT_EXPAND_TEXT;
        }
        if (layoutMode == DEFAULT_TYPE) {
            // In mode 0 the expand label is trimmed and then prefixed with four spaces.
            expandText = "    " + expandText.trim();
        }
        // togglePaint copies size and colour now, so later setter calls reach the drawn expand
        // label only after initDefaults runs again, as it does in setComment.
        togglePaint = new Paint();
        togglePaint.setFakeBoldText(true); // 粗体
        togglePaint.setTextSize(suffixTextSize);
        togglePaint.setColor(suffixColor);
    }


    /**
     * Static entry point used by the anonymous layout listener.
     */
    public static void applyCollapse(ExpandableTextView expandableTextView, Layout layout, BufferType type) {
        expandableTextView.collapseToLines(layout, type);
    }

    /**
     * Only stores the flag; the display changes at the next setText. Returns this for chaining.
     */
    public ExpandableTextView setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public ExpandableTextView setOnExpandListener(OnExpandListener onExpandListener) {
        expandListener = onExpandListener;
        return this;
    }

    /**
     * Takes effect at the next setText; 0 turns collapsing off.
     */
    public void setShowLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setShowCollapseText(boolean showCollapseText) {
        this.showCollapseText = showCollapseText;
    }

    public void setToggleEnabled(boolean toggleEnabled) {
        this.toggleEnabled = toggleEnabled;
    }

    public void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
    }

    public interface OnExpandListener {

        void onExpandChanged(boolean isExpanded);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 处理非展开文字
        if (overflowed && !expanded) {
            if (layoutMode == DEFAULT_TYPE) {
                // 添加热点，左x坐标
                toggleStartX = getWidth() - getPaddingLeft() - getPaddingRight() - measureTextWidth(expandText);
                // 右x坐标
                toggleEndX = getWidth() - getPaddingLeft() - getPaddingRight();
                // 上y坐标
                toggleTop = getHeight() - (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) - getPaddingBottom();
                // 下y坐标
                toggleBottom = getHeight() - getPaddingBottom();
                // 绘制展开文字
                canvas.drawText(expandText, toggleStartX, getHeight() - getPaint().getFontMetrics().descent - getPaddingBottom(), togglePaint);
            } else {
                // 添加热点，换行模式是从左边开始绘制
                toggleStartX = getPaddingLeft();
                // 注意这里要手动换行，所以end可以直接根据文本长度来算
                toggleEndX = toggleStartX + measureTextWidth(expandText);

                toggleTop = getHeight() - (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) - getPaddingBottom();
                // 下y坐标
                toggleBottom = getHeight() - getPaddingBottom();
                // 绘制展开文字
                canvas.drawText(expandText, toggleStartX, getHeight() - getPaint().getFontMetrics().descent - getPaddingBottom(), togglePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (toggleEnabled) {
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // touch down的时候，如果消耗事件，则所有后续事件都会被消耗，所以这里也判断一下
                    downTime = System.currentTimeMillis();
                    // When the view is not clickable, a down on the label is consumed so that the
                    // matching up still arrives here; clickable views receive it through super.
                    if (!isClickable() && isToggleHit(event.getX(), event.getY())) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 处理触摸事件
                    long timeElapsed = System.currentTimeMillis() - downTime;
                    downTime = 0;
                    // Up and cancel are handled alike: only a release within the tap timeout and
                    // inside the label's hit area toggles the state.
                    if (timeElapsed < ViewConfiguration.getTapTimeout()
                            && isToggleHit(event.getX(), event.getY())) {
                        // tap on toggle with shortly time
                        expanded = !expanded;
                        // Re-running setText on fullText rebuilds the display for the new state.
                        setText(fullText);
                        if (expandListener != null) {
                            expandListener.onExpandChanged(expanded);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        fullText = text;
        // 如果设置的是empty文字，或者是maxlines为0，则直接调用TextView的setText
        if (TextUtils.isEmpty(text) || maxLines == 0) {
            super.setText(text, type);
            return;
        }

        // 处理展开状态
        if (expanded) {
            // Appends the collapse label to the full text and styles only the label with colour,
            // absolute size and bold.
            SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
            if (showCollapseText) {
                sb.append(collapseText);

                sb.setSpan(new ForegroundColorSpan(suffixColor), sb.length() - collapseText.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(
                        // span size
                        new AbsoluteSizeSpan((int) suffixTextSize),
                        // 起始位置
                        sb.length() - collapseText.length(),
                        sb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(
                        // 字体样式
                        new StyleSpan(Typeface.BOLD),
                        sb.length() - collapseText.length(),
                        sb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            super.setText(sb, type);
            // This local shadows the field: it is the line count of the expanded text including
            // the collapse label.
            int maxLines = getLineCount();
            Layout layout = getLayout();
            // A lineCount of 0 means the text was never measured collapsed, so no hit area is set.
            if (layout == null || lineCount == 0) {
                return;
            }
            // 左x坐标
            toggleStartX = getPaddingLeft() + layout.getPrimaryHorizontal(sb.toString().lastIndexOf(collapseText.charAt(0)) - 1);
            // 右x坐标
            toggleEndX = getPaddingLeft() + layout.getSecondaryHorizontal(sb.toString().lastIndexOf(collapseText.charAt(collapseText.length() - 1)) + 1);
            Rect rect = new Rect();
            // More lines than the plain text means the label wrapped onto a new line, so the hit
            // area spans two lines split at lineBottom; otherwise it covers one line.
            if (maxLines > lineCount) {
                // 如果是 两行并且换行的状态，上下y坐标之间有两行的距离
                layout.getLineBounds(lineCount - 1, rect);
                toggleTop = getPaddingTop() + rect.top;

                lineBottom = toggleTop + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
                // 下y坐标
                toggleBottom = lineBottom + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
            } else {
                // 默认是一行的情况
                layout.getLineBounds(lineCount - 1, rect);
                toggleTop = getPaddingTop() + rect.top;
                // 实际就是整行的文字的高度
                toggleBottom = toggleTop + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
            }
        } else {
            if (!preDrawDone) {
                // The first collapsed text waits until the view is about to draw; the listener
                // removes itself, marks preDrawDone and then applies the text. Until then the
                // displayed text is not replaced. Returning true lets that draw proceed.
                getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ExpandableTextView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                        setPreDrawDone(ExpandableTextView.this, true);
                        applyText(ExpandableTextView.this, text, type);
                        return true;
                    }
                });
            } else {
                setTextWhenLaidOut(text, type);
            }
        }
    }

    /**
     * Static helpers used by the pre-draw listener; setPreDrawDone returns the value it stored.
     */
    public static boolean setPreDrawDone(ExpandableTextView view, boolean preDrawDone) {
        view.preDrawDone = preDrawDone;
        return preDrawDone;
    }

    public static void applyText(ExpandableTextView view, CharSequence text, BufferType type) {
        view.setTextWhenLaidOut(text, type);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void setComment(CommentBean commentBean) {
        // Resets expanded, preDrawDone, the labels and togglePaint before setting the bean's text,
        // so the view always starts collapsed and defers to a pre-draw pass again.
        initDefaults();
        setText(commentBean.mShowSequence);
    }
}
