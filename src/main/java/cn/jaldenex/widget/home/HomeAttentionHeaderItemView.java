package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import app.image.ImageLoader;
import app.ocr.target.ReadyTarget;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import text.layout.LayoutBuilder;

/**
 * Draws everything itself. On the left are an icon, a title and a subtitle. On the right is a
 * fixed icon, with up to TAG_COUNT tag images laid out leftwards from it, or a "more" text when
 * icons are off.
 */
public class HomeAttentionHeaderItemView extends View {

    // 显示的图片
    public Drawable backgroundDrawable = null;

    // 绘制图片的区域
    public Rect iconRect = null;

    // 标题
    public Layout titleLayout = null;
    public Layout subtitleLayout = null;

    // 标题位置
    public PointF titlePosition = null;
    public PointF subtitlePosition = null;

    // 右侧的图标
    public Drawable defaultIcon = null;
    public static final int TAG_COUNT = 5;
    // 显示的标签
    public Rect[] tagRects = null;
    public RectF[] tagBackgroundRects;
    public Drawable[] tagIcons = null;

    // 不显示标签时的文本
    public Layout moreLayout = null;
    public PointF morePosition = null;

    // 标签的背景画笔
    public Paint tagPaint;
    // 标签的宽高
    public int tagWidth;
    // 标签的背景圆角
    public int tagRadius;
    // 是否显示图标
    public boolean showIcons;

    public HomeAttentionHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 36dp square placed 10dp from the left and 20dp from the top. At density 2 this is
        // Rect(20, 40, 92, 112).
        iconRect = new Rect(DisplayHelper.getInstance().dpToPx(10),
                DisplayHelper.getInstance().dpToPx(20),
                DisplayHelper.getInstance().dpToPx(10) + DisplayHelper.getInstance().dpToPx(36),
                DisplayHelper.getInstance().dpToPx(20) + DisplayHelper.getInstance().dpToPx(36));
        defaultIcon = getResources().getDrawable(R.drawable.H5);
        // 初始化矩形
        tagRects = new Rect[TAG_COUNT];
        tagBackgroundRects = new RectF[TAG_COUNT];
        for (int i = 0; i < TAG_COUNT; i++) {
            tagRects[i] = new Rect();
            tagBackgroundRects[i] = new RectF();
        }
        tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tagPaint.setColor(Color.WHITE);
        tagWidth = DisplayHelper.getInstance().dpToPx(33);
        tagRadius = DisplayHelper.getInstance().dpToPx(6);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 初始化标签的坐标
        int currentRight = getWidth() - DisplayHelper.getInstance().dpToPx(5) - defaultIcon.getIntrinsicWidth();
        int currentTop = (getHeight() - defaultIcon.getIntrinsicHeight()) / 2;
        int currentBottom = currentTop + defaultIcon.getIntrinsicHeight();
        int currentLeft = currentRight + defaultIcon.getIntrinsicWidth();
        defaultIcon.setBounds(currentRight, currentTop, currentLeft, currentBottom);

        int currentSpacing = DisplayHelper.getInstance().dpToPx(11);
        // Tags start 10dp left of the fixed icon and are square, tagWidth on each side.
        currentRight = currentRight - DisplayHelper.getInstance().dpToPx(10);
        currentTop = (getHeight() - tagWidth) / 2;
        currentBottom = currentTop + tagWidth;
        // Tag 0 is the rightmost tag. Each step moves left by tagWidth minus 8dp (11dp - 3dp), so
        // neighbouring tags overlap by 8dp. In dp with tagWidth 33: tag 0 spans [R-33, R],
        // background 0 spans and tag 1 spans. The background therefore
        // shows as a 3dp white rim on tag 1's right side.
        for (int i = 0; i < TAG_COUNT; i++) {
            tagRects[i].left = currentRight - tagWidth;
            tagRects[i].top = currentTop;
            tagRects[i].right = currentRight;
            tagRects[i].bottom = currentBottom;
            currentRight = tagRects[i].left;

            currentRight = currentRight + currentSpacing - DisplayHelper.getInstance().dpToPx(3);

            tagBackgroundRects[i].left = (currentRight + DisplayHelper.getInstance().dpToPx(3)) - tagWidth;
            tagBackgroundRects[i].top = currentTop;
            tagBackgroundRects[i].right = tagBackgroundRects[i].left + tagWidth;
            tagBackgroundRects[i].bottom = currentBottom;
        }
        // Both the text and its position are computed only on the first layout. A later size
        // change keeps the first position.
        if (moreLayout == null) {
            moreLayout = new LayoutBuilder()
                    .setText(getResources().getString(R.string.vi))
                    .setTextColor(getResources().getColor(R.color.p0))
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13))
                    .setBold(true)
                    .setWidth(BoxApplication.instance.maxWidth)
                    .setUseStaticLayout(true)
                    .build();
        }
        if (morePosition == null) {
            // The text ends 10dp before the icon's width from the right edge and is centred on its
            // first line's height.
            morePosition = new PointF(getWidth() - defaultIcon.getIntrinsicWidth() - DisplayHelper.getInstance().dpToPx(10) - moreLayout.getLineWidth(0), (getHeight() - (moreLayout.getLineBottom(0) - moreLayout.getLineTop(0))) / 2);
        }
    }

    public void bindWithTags(int backgroundResId, int titleResId, String subTitle, String[] tags) {
        bindData(backgroundResId, titleResId, subTitle, tags, true);
    }

    /**
     * The background, title and title position are set only on the first call, so later calls with
     * other resource ids keep the first ones. The subtitle text is rebuilt every call, but its
     * position is taken from the first call.
     */
    public void bindData(int backgroundResId, int titleResId, String subTitle, String[] tags, boolean isShowIcons) {
        showIcons = isShowIcons;
        if (backgroundDrawable == null) {
            backgroundDrawable = getResources().getDrawable(backgroundResId);
        }
        if (titleLayout == null) {
            titleLayout = new LayoutBuilder()
                    .setText(getResources().getString(titleResId))
                    .setTextColor(getResources().getColor(R.color.j2))
                    .setTextSize(DisplayHelper.getInstance().dpToPx(14))
                    .setBold(true)
                    .setWidth(BoxApplication.instance.maxWidth)
                    .build();
        }
        if (titlePosition == null) {
            titlePosition = new PointF(iconRect.right + DisplayHelper.getInstance().dpToPx(9), iconRect.top);
        }
        subtitleLayout = new LayoutBuilder()
                .setText(subTitle)
                .setTextColor(getResources().getColor(R.color.y2))
                .setTextSize(DisplayHelper.getInstance().dpToPx(12))
                .setWidth(BoxApplication.instance.maxWidth)
                .build();
        if (subtitlePosition == null) {
            subtitlePosition = new PointF(iconRect.right + DisplayHelper.getInstance().dpToPx(9), iconRect.bottom + subtitleLayout.getPaint().ascent() - DisplayHelper.getInstance().dpToPx(3));
        }
        // 显示标签
        if (isShowIcons) {
            if (tags != null) {
                // Tags beyond TAG_COUNT are ignored. When tags is null, the previous tagIcons
                // remain and are still drawn.
                int count = Math.min(tags.length, TAG_COUNT);
                final Drawable[] requestIcons = new Drawable[count];
                tagIcons = requestIcons;
                // 倒序加载
                for (int i = count - 1; i >= 0; i--) {
                    tagIcons[i] = getResources().getDrawable(R.drawable.x7);
                    new ImageLoader.ImageRequestBuilder2()
                            .context(getContext())
                            .load(tags[i])
                            .roundedCorners(6)
                            .target(new ReadyTarget() {
                                @Override
                                public void onReady(int requestId, String fileName, Drawable asset) {
                                    // requestId is the tag index set through setRequestId(i), so
                                    // each image lands in its own slot.
                                    if (requestIcons != HomeAttentionHeaderItemView.this.tagIcons) {
                                        return;
                                    }
                                    requestIcons[requestId] = asset;
                                    invalidate();
                                }
                            }.setRequestId(i))
                            .start();
                }
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception while drawing is caught and only printed, so the rest of the frame is
        // skipped.
        try {
            // 绘制图片
            if (backgroundDrawable != null) {
                backgroundDrawable.setBounds(iconRect);
                backgroundDrawable.draw(canvas);
            }
            // 绘制标题
            if (titlePosition != null && titleLayout != null) {
                canvas.save();
                canvas.translate(titlePosition.x, titlePosition.y);
                titleLayout.draw(canvas);
                canvas.restore();
            }
            // 绘制副标题
            if (subtitlePosition != null && subtitleLayout != null) {
                canvas.save();
                canvas.translate(subtitlePosition.x, subtitlePosition.y);
                subtitleLayout.draw(canvas);
                canvas.restore();
            }
            // 绘制默认图标
            if (defaultIcon != null) {
                defaultIcon.draw(canvas);
            }
            if (!showIcons) {
                if (morePosition != null && moreLayout != null) {
                    canvas.save();
                    canvas.translate(morePosition.x, morePosition.y);
                    moreLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                // 绘制标签
                if (tagIcons != null) {
                    for (int i = 0; i < tagIcons.length; i++) {
                        // Each tag is drawn and then its white background, so tag i+1 is painted
                        // over that background.
                        tagIcons[i].setBounds(tagRects[i]);
                        tagIcons[i].draw(canvas);
                        // The last tag gets no background because no tag is drawn over it.
                        if (i < tagIcons.length - 1) {
                            canvas.drawRoundRect(tagBackgroundRects[i], tagRadius, tagRadius, tagPaint);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
