/*
 * Extends a base image view with a corner badge, a small right-aligned caption, and a row of
 * square thumbnails loaded from urls. The constructor widens the left padding by the badge plus
 * gap, and the bottom padding by the caption height, so the base view's content stays clear of
 * both. onMeasure sizes the thumbnails so three fit across and adds one thumbnail side plus
 * spacing to the height. onLayout places the badge level with the first text line. onDraw draws
 * the badge, the caption and one square per slot, using the placeholder until a slot is filled.
 * setUrls creates a fresh slot array and starts one load per url.
 */
package case_.try_.package_.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;
import box.app.widget.base.ImageViewBase;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import java.util.List;

public class ImageListView extends ImageViewBase{

    /**
     * 标题坐标 X
     */
    public float titleX;
    /**
     * 标题坐标 Y
     */
    public float titleY;
    /**
     * 左边间距
     */
    public int leftMargin = 0;
    /**
     * 截屏额图片间距
     */
    public int imageSpacing = 0;

    /**
     * 标题
     */
    public String title;
    /**
     * 图片宽度
     */
    public int itemWidth = 0;

    /**
     * 图集的间距
     */
    public int itemSpacing = 0;
    /**
     * 图标
     */
    public Drawable badgeIcon = null;
    /**
     * 图标和文字的间距
     */
    public int iconGap = 0;

    public Paint textPaint = null;
    public int textBottom = 0;

    public List<String> urls;
    public Drawable[] images;
    public Drawable placeholder;
    public int bottomMargin = 0;

    public ImageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 标题画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(10));
        textPaint.setColor(getResources().getColor(R.color.x2));
        textBottom = DisplayHelper.getInstance().dpToPx(3);
        // 角标
        badgeIcon = getResources().getDrawable(R.drawable.Ea);
        iconGap = DisplayHelper.getInstance().dpToPx(3);
        // 额外指定默认间距
        setPadding(getPaddingLeft() + badgeIcon.getIntrinsicWidth() + iconGap,getPaddingTop(),getPaddingRight()
                ,(int)(getPaddingBottom() + textPaint.getTextSize() + textBottom));

        leftMargin = DisplayHelper.getInstance().dpToPx(27);
        imageSpacing = DisplayHelper.getInstance().dpToPx(9);

        bottomMargin = DisplayHelper.getInstance().dpToPx(29);

        // 图片间距
        itemSpacing = DisplayHelper.getInstance().dpToPx(8);

        // A plain color resource is used as the drawable for slots whose image has not arrived.
        placeholder = getResources().getDrawable(R.color.j0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(null != urls && !urls.isEmpty()) {
            // 计算图片宽度
            itemWidth = (getMeasuredWidth() - leftMargin * 2 - itemSpacing * 2) / 3;
            // Height grows only when there are urls; with none, the base measurement stands.
            setMeasuredDimension(getMeasuredWidth(),getMeasuredHeight() + itemWidth + imageSpacing);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = badgeIcon.getBounds();
        // The badge ends iconGap before the content start, inside the extra left padding.
        bounds.left = getPaddingLeft() - badgeIcon.getIntrinsicWidth() - iconGap;
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // Centers the badge on one line of the base paint's font (bottom minus top), then moves it
        // 2px lower.
        bounds.top = (int) (getPaddingTop() + (textHeight - badgeIcon.getIntrinsicHeight()) / 2) + 2;
        bounds.right = bounds.left + badgeIcon.getIntrinsicWidth();
        bounds.bottom = bounds.top + badgeIcon.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制自定义内容
        if(null != badgeIcon) {
            badgeIcon.draw(canvas);
        }

        // The caption is right-aligned to the content edge, and the baseline puts its top
        // textBottom into the bottom padding that was added for it.
        titleX = getWidth() - getPaddingRight() - textPaint.measureText(title);
        titleY = getHeight() - getPaddingBottom() + textBottom - textPaint.ascent();

        // 绘制一段文字
        canvas.drawText(title,titleX,titleY,textPaint);

        // 绘制图片
        if(null != urls && !urls.isEmpty()) {
            if( null != images) {
                int count = images.length;
                for (int i = 0; i < count; i++) {
                    // Slot i starts after i squares and i spacings; with a 290px side, 24px
                    // spacing and an 81px margin, slot 2 starts at 81 + 48 + 580 = 709.
                    int left = leftMargin + i * itemSpacing + i * itemWidth;
                    // Each square's bottom sits bottomMargin above the view's bottom edge,
                    // independent of padding.
                    int bottom = getHeight() - bottomMargin;
                    int top = bottom - itemWidth;
                    int right = left + itemWidth;
                    int bottomEdge = top + itemWidth;
                    Drawable drawable = images[i];
                    if(null == drawable) {
                        drawable = placeholder;
                    }
                    drawable.setBounds(left, top,right,bottomEdge);
                    drawable.draw(canvas);
                }
            }
        }
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        if(null != this.urls) {
            int count = this.urls.size();
            // Each call creates a new slot array, so results for urls from an earlier call no
            // longer reach the view.
            images = new Drawable[count];
            final Drawable[] slots = images;
            for(int i = 0; i < count; i++) {
                final String url = this.urls.get(i);
                final int position = i;
                ImageLoader.ImageRequestBuilder builder = new ImageLoader.ImageRequestBuilder();
                Context context = ViewUtils.getContext(getContext());
                builder.context(context)
                        .load(url)
                        .placeholder(R.color.p1)
                        .target((new ReadyTarget(){
                            @Override
                            public void onReady(int id, String loadedUrl, Drawable drawable) {
                                // A callback fills only its own slot of the current array, and only
                                // when the loaded url matches its request ignoring case.
                                if (slots == images && loadedUrl.equalsIgnoreCase(url)) {
                                    slots[position] = drawable;
                                    invalidate();
                                }
                            }
                        }.setFileName(url)).setRequestId(i)).start();
            }
        }

    }

    /**
     * Only stores the title; onDraw measures and draws it, so it must be set before the view first
     * draws.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
