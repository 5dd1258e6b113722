/*
 * Renders a game notice card. The recommendation text becomes the TextView's own text: it is split
 * on runs of dashes into emoji-rendered segments with thin image dividers between them. A bold
 * title and an optional clickable redirect line are built as separate layouts with their own
 * offsets. setNotice must run first to build those layouts. onDraw then paints the background
 * drawable, the TextView text and both layouts at their offsets. onTouchEvent tests the redirect
 * line before normal TextView handling, and onLayout fits the background to the current view size.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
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
import app.message.SchemeNavigator;
import app.emoji.EmojiManager;
import app.common.listener.face.ClickRunnable;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.detail.GameDetailNoticeBean;

import app.ui.model.TextLayoutInfo;
import text.layout.LayoutBuilder;
import text.span.DrawableImageSpan;
import text.span.LinkSpan;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;
import app.util.ViewUtils;
import else_.super_.drawable.SpacerDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameDetailNoticeView extends AppCompatTextView {

    /**
     * 分隔符
     */
    public static final String SEPARATOR_REGEX = "---{5,100}";

    /**
     * 匹配正则
     */
    public Pattern mPattern = Pattern.compile(SEPARATOR_REGEX);

    public GameDetailNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background is loaded once here, but its bounds stay empty until onLayout sets them.
        mNoticeDrawable = getResources().getDrawable(R.drawable.Ki);
    }

    // 背景图
    public Drawable mNoticeDrawable;

    /**
     * Null when the bean has no redirection title; onDraw and onTouchEvent both check for null
     * before using it.
     */
    public TextLayoutInfo mTitleLineLayout;
    /**
     * Holds the bold title layout drawn at the top left; null until setNotice gets a non-empty
     * message.
     */
    public TextLayoutInfo mMessageLayout;

    /**
     * 设置显示内容
     *
     * @param bean
     */
    public void setNotice(GameDetailNoticeBean bean) {
        String message = bean.editorRecommend;
        // An empty recommendation hides the view and returns early, so layouts built by an earlier
        // call are left as they were.
        if (TextUtils.isEmpty(message)) {
            setVisibility(GONE);
            return;
        }

        String title = bean.messageTitle;

        if (TextUtils.isEmpty(title)) {
            title = "温馨提示：";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The regex is two dashes followed by 5 to 100 more, so runs of 7 to 102 dashes act as
        // separators. For example, "abc-------def" becomes "abc", a newline, a divider and then
        // "def".
        Matcher matcher = mPattern.matcher(message);

        Drawable drawable = getResources().getDrawable(R.drawable.cj);
        int width = BoxApplication.instance.screenWidth;
        int height = DisplayHelper.getInstance().dpToPx(0.5f);
        // A single drawable, one screen wide and 0.5dp tall, is shared by every divider span
        // appended below.
        drawable.setBounds(0, 0, width, height);

        int lastEnd = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Stops the loop if a match were ever zero-length, so it cannot spin in place.
            if (end <= start) {
                break;
            }
            String text = message.substring(lastEnd, start);
            builder.append(EmojiManager.getInstance().buildSpannable(text));
            // The newline puts each divider on its own line below the text before it.
            builder.append("\n");

            DrawableImageSpan span = new DrawableImageSpan(drawable);
            DrawableImageSpan.appendSpan(builder, span);

            lastEnd = end;
        }
        // Appends the text after the last separator, or the whole message when no separator
        // matched.
        builder.append(EmojiManager.getInstance().buildSpannable(message.substring(lastEnd)));

        setText(builder);

        String line = bean.redirectionTitle;
        String type = bean.redirectionType;
        String para = bean.redirectionPara;
        String alertTitle = bean.redirectionAlertTitle;

        float titleLineWidth = 0;
        if (!TextUtils.isEmpty(line)) {

            mTitleLineLayout = new TextLayoutInfo();
            LinkSpan span = new HtmlLinkSpan(new ClickRunnable() {
                @Override
                public void onClick() {
                    GameDetailEvents.trackDetailWarmTip();
                    SchemeNavigator.openPageSimple(GameDetailNoticeView.this.getContext(), type, para, alertTitle, "");
                }
            });
            // The link span is enabled only when type, para and alertTitle are all non-empty. A
            // click logs a tracking event, then opens the target page through SchemeNavigator.
            span.setEnabled(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(para) && !TextUtils.isEmpty(alertTitle));

            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(line);
            ViewUtils.applySpan(titleBuilder, span, 0, titleBuilder.length());
            // Adds a 5-unit spacer, then the trailing icon after the link text.
            SpacerDrawable.insertSpacer(titleBuilder, 5);

            Drawable bindClickDrawable = getResources().getDrawable(R.drawable.A5);
            DrawableImageSpan.appendDrawable(titleBuilder, bindClickDrawable);

            mTitleLineLayout.layout = new LayoutBuilder()
                    .setText(titleBuilder)
                    .setWidth(BoxApplication.instance.screenWidth)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                    .build();

            Layout layout = mTitleLineLayout.layout;
            titleLineWidth = layout.getLineWidth(0);
            // Puts the line's right end 24dp in from the screen's right edge. For example, a
            // 1080px screen with 24dp = 48px and a 200px line gives offsetX 832.
            mTitleLineLayout.offsetX = BoxApplication.instance.screenWidth - DisplayHelper.getInstance().dpToPx(24) - mTitleLineLayout.layout.getLineWidth(0);
            mTitleLineLayout.offsetY = DisplayHelper.getInstance().dpToPx(20);
        }
        mMessageLayout = new TextLayoutInfo();
        mMessageLayout.layout = new LayoutBuilder()
                .setTextColor(getResources().getColor(R.color.w2))
                .setTextSize(DisplayHelper.getInstance().dpToPx(14))
                .setText(title)
                .setBold(true)
                .setWidth((int) (BoxApplication.instance.screenWidth - titleLineWidth - getPaddingLeft() - getPaddingRight()))
                .build();
        mMessageLayout.offsetX = getPaddingLeft();
        mMessageLayout.offsetY = DisplayHelper.getInstance().dpToPx(16);

        if (mTitleLineLayout != null) {
            // Ascents are negative. For example, a title ascent of -26 and a line ascent of -22
            // give (-26 + 22) / 2 = -2, so the line is drawn 2px above the title's 16dp offset.
            mTitleLineLayout.offsetY = mMessageLayout.offsetY + (mMessageLayout.layout.getPaint().ascent() - mTitleLineLayout.layout.getPaint().ascent()) / 2f;
        }

        // Lets link spans in the body text respond to touches.
        setMovementMethod(SpanLinkMovement.getInstance());
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // The background is drawn first so that all text paints over it.
            mNoticeDrawable.draw(canvas);
            super.onDraw(canvas);
            if (mMessageLayout != null) {
                canvas.save();
                canvas.translate(mMessageLayout.offsetX, mMessageLayout.offsetY);
                mMessageLayout.layout.draw(canvas);
                canvas.restore();
            }
            if (mTitleLineLayout != null) {
                canvas.save();
                canvas.translate(mTitleLineLayout.offsetX, mTitleLineLayout.offsetY);
                mTitleLineLayout.layout.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mNoticeDrawable != null) {
            // The background is inset 13dp on each side and ends 16dp above the bottom; it is
            // recomputed on every layout pass.
            int l = DisplayHelper.getInstance().dpToPx(13);
            int t = 0;
            int r = getWidth() - DisplayHelper.getInstance().dpToPx(13);
            int b = getHeight() - DisplayHelper.getInstance().dpToPx(16);
            mNoticeDrawable.setBounds(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean on = false;

        if (mTitleLineLayout != null) {
            // The touch is passed to the redirect layout at its drawn offsets and is consumed if a
            // link there handles it. Otherwise the TextView handles the body text.
            on = SpanLinkMovement.getInstance().handleTouch(this, mTitleLineLayout.layout, mTitleLineLayout.offsetX, mTitleLineLayout.offsetY, (Spannable) mTitleLineLayout.layout.getText(), event);
            if (on) {
                return true;
            }
        }

        return super.onTouchEvent(event);
    }
}
