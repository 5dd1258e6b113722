/*
 * Draws one recommendation card by hand: a centered date line, a cover image inside a shadow
 * drawable, and a bold title of at most two lines beneath it. bind stores the bean, builds its
 * text layouts if the width is already known, and starts an image load when the bean holds no
 * drawable yet. The loaded drawable is cached on the bean, and only the cover area is redrawn.
 * onMeasure fixes coverRect from the measured width and the 334:191 ratio, builds any missing
 * layouts, and adds the title height. onDraw reads those layouts and coverRect, which are cached
 * on the bean, so rebinding the same bean reuses them.
 */
package box.app.widget.tag.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

// 绘制每个Item
public class RecommendItemView extends View {
    /**
     * 画笔
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 左内间距
     */
    public int leftInset = 0;
    /**
     * 时间文字大小
     */
    public int textSize = 0;
    /**
     * 时间文字颜色
     */
    public int titleColor = 0;
    /**
     * 图片 rect 应该是相对于左上角的
     */
    public Rect coverRect = new Rect();
    /**
     * 图片的比例
     */
    public Point ratio = new Point(334,191);
    /**
     * 标题大小
     */
    public int titleTextSize = 0;
    /**
     * 标题颜色
     */
    public int titleTextColor = 0;
    /**
     * 标题左右间距
     */
    public int horizontalMargin = 0;
    /**
     * 行间距
     */
    public int lineSpacing = 0;
    /**
     * 阴影 padding
     */
    public Rect padding = new Rect();
    /**
     * 图片阴影
     */
    public Drawable coverDrawable = null;
    /**
     * 加载图片
     */
    public Drawable placeholderDrawable = null;
    /**
     * 推荐一刻
     */
    public GameEditorRecommendBean bean;
    /**
     * 背景色
     */
    public int backgroundColor;

    /**
     * Code-built instances get 13dp side padding, 17dp top and 7dp bottom before initStyles runs,
     * so coverRect.top already includes that top padding; the XML constructor keeps whatever
     * padding the attributes gave.
     */
    public RecommendItemView(Context context) {
        super(context);
        int horizontal = DisplayHelper.getInstance().dpToPx(13);
        setPadding(horizontal,DisplayHelper.getInstance().dpToPx(17),horizontal,DisplayHelper.getInstance().dpToPx(7));
        initStyles();
    }

    public RecommendItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyles();
    }

    /**
     * Converts the fixed dp sizes to pixels and loads colors and drawables; the time text size
     * must be set on paint before coverRect.top is computed, because that size's ascent is part of
     * it.
     */
    private void initStyles() {
        backgroundColor = getResources().getColor(R.color.D0);
        leftInset = DisplayHelper.getInstance().dpToPx(13);
        textSize = DisplayHelper.getInstance().dpToPx(12);
        titleColor = getResources().getColor(R.color.y2);
        titleTextSize = DisplayHelper.getInstance().dpToPx(15);
        titleTextColor = getResources().getColor(R.color.j2);
        horizontalMargin = DisplayHelper.getInstance().dpToPx(21);
        lineSpacing = DisplayHelper.getInstance().dpToPx(5);

        paint.setTextSize(textSize);

        coverRect.left = leftInset;
        // ascent() is negative, so subtracting it moves the cover down by the time text's height
        // above its baseline; for example top padding 17, inset 13 and ascent -11 give top 41.
        coverRect.top = (int) (getPaddingTop() + leftInset - paint.ascent());

        // 阴影
        coverDrawable = getResources().getDrawable(R.drawable.sb);
        // The shadow's own padding is kept so onDraw can grow its bounds outward around coverRect
        // and leave the image inside the shadow.
        coverDrawable.getPadding(padding);

        placeholderDrawable = getResources().getDrawable(R.drawable.x7);

        // 背景
        setBackgroundResource(R.drawable.C2);
    }

    /**
     * Layouts are built here only if the view already has a width; otherwise onMeasure builds them
     * later. No request is made when the bean already carries a drawable from an earlier load.
     */
    public void bind(GameEditorRecommendBean bean) {
        this.bean = bean;
        layoutTexts(getWidth());
        if(null == this.bean.mDrawable) {
            ImageLoader.ImageRequestBuilder2 builder = new ImageLoader.ImageRequestBuilder2();
            builder.context(ViewUtils.getContext(getContext()))
                    .load(this.bean.picUrl)
                    .roundedCorners(8.0F)
                    .target(
                            new ReadyTarget() {
                                @Override
                                public void onReady(int requestId, String url, Drawable drawable) {
                                    // The callback writes to the bean it was bound with, so a late
                                    // result still lands on that bean; the result is kept only if
                                    // its url equals picUrl ignoring case, and only coverRect is
                                    // invalidated because the texts have not changed.
                                    if(bean.picUrl.equalsIgnoreCase(url)) {
                                        bean.mDrawable = drawable;
                                        invalidate(coverRect);
                                    }
                                }
                            }.setFileName(bean.picUrl)
                    ).start();
        }
    }

    /**
     * Builds each layout at most once per bean and caches it on the bean; a null bean or a width
     * of zero or less leaves both untouched, so the call from onMeasure can build them later.
     */
    private void layoutTexts(int width) {
        if(null == bean) return;
        if(width <= 0) return;
        if(null == bean.mTimeLayout) {
            DateFormatter formatter = DateFormatter.getInstance();
            LayoutBuilder builder = new LayoutBuilder();
            // The time line gets the full view width so onDraw can center it by its measured line
            // width.
            builder.setText(formatter.formatDateMinute(bean.createTime))
                    .setTextSize(textSize)
                    .setTextColor(titleColor)
                    .setWidth(width);
            bean.mTimeLayout = new LayoutLines(builder.build());
        }
        if(null == bean.mTitleLayout) {
            LayoutBuilder builder = new LayoutBuilder();
            builder.setText(bean.title)
                    .setTextSize(titleTextSize)
                    .setTextColor(titleTextColor)
                    .setBold(true)
                    .setWidth(width - horizontalMargin * 2)
                    .setSpacingAdd(lineSpacing)
                    .setMaxLines(2)
                    .setEllipsizeEnd(true);
            bean.mTitleLayout = new LayoutLines(builder.build());
            // The bean's view type is taken from how many lines the title used.
            bean.setViewType(bean.mTitleLayout.layout.getLineCount());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            canvas.save();
            canvas.drawColor(backgroundColor);
            canvas.restore();
            if(null != bean) {
                if(null != bean.mTimeLayout) {
                    // The time line is centered horizontally by its own width and drawn 2px above
                    // the top padding.
                    bean.mTimeLayout
                            .setTranslateX((getWidth() - bean.mTimeLayout.lineWidth) / 2.0F)
                            .setTranslateY(getPaddingTop() - 2);
                    bean.mTimeLayout.draw(canvas);
                }
                if(null != bean.mTitleLayout) {
                    float translateX = getPaddingLeft();
                    // A one-line title is centered like the time line; a longer title starts at
                    // the left padding.
                    if(bean.mTitleLayout.lineCount == 1) {
                        translateX = (getWidth() - bean.mTitleLayout.lineWidth) / 2.0F;
                    }
                    bean.mTitleLayout
                            .setTranslateX(translateX)
                            .setTranslateY(coverRect.bottom + getPaddingTop());
                    bean.mTitleLayout.draw(canvas);
                }
            }
            // The shadow spreads past coverRect by its padding on every side and is drawn first,
            // so the image drawn next covers its middle.
            int coverLeft = coverRect.left - padding.left;
            int coverTop = coverRect.top - padding.top;
            int coverRight = coverRect.right + padding.right;
            int coverBottom = coverRect.bottom + padding.bottom;
            coverDrawable.setBounds(coverLeft,coverTop,coverRight,coverBottom);
            canvas.save();
            coverDrawable.draw(canvas);
            canvas.restore();
            // 绘制图片
            if(null != bean && null != bean.mDrawable) {
                bean.mDrawable.setBounds(coverRect);
                bean.mDrawable.draw(canvas);
            }else {
                placeholderDrawable.setBounds(coverRect);
                placeholderDrawable.draw(canvas);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec; the height is always computed from the cover and the
        // title.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        coverRect.right = width - leftInset;
        // The cover height follows 334:191 with integer division; for example, a 300px wide cover
        // gets 300*191/334 = 171px.
        coverRect.bottom = coverRect.top + coverRect.width() * ratio.y / ratio.x;

        int height = coverRect.bottom + getPaddingLeft() + getPaddingBottom();

        layoutTexts(width);
        if(null != bean && null != bean.mTitleLayout) {
            int titleHeight = bean.mTitleLayout.getLineBottom( bean.mTitleLayout.lineCount > 1 ? 1 : 0);
            titleHeight -= bean.mTitleLayout.getLineTop(0);
            height += titleHeight;
        }
        setMeasuredDimension(width,height);
    }

}
