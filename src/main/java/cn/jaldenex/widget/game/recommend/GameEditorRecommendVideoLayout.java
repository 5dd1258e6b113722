/*
 * Video container for the featured recommendation page that rounds its corners. onLayout rebuilds
 * one shared path from the padded area, the 8 dp corner radius and frameRadius. draw renders
 * everything into an offscreen layer and trims it to that path, using clipPath on API 28 and
 * above, or below that by painting the path with DST_IN through drawMask. Rounding is skipped when
 * either radius is zero or less.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.widget.video.play.VideoFrameContentLayout;

import app.util.DisplayHelper;
import app.util.ImageShaper;

/**
 * 精选推荐页面中的视频布局
 */
public class GameEditorRecommendVideoLayout extends VideoFrameContentLayout {

    public static PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public int frameRadius = 0;
    public float cornerRadius = 0;
    public Paint maskPaint;
    public Path clipPath;

    public GameEditorRecommendVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = DisplayHelper.getInstance().dpToPx(8.0F);
        frameRadius = 15;
        maskPaint = new Paint();
        clipPath = new Path();
        initPaint();
    }

    public void initPaint() {
        // A ViewGroup is normally flagged to skip its own drawing, and then the overridden draw
        // would not run.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_NONE, maskPaint);
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(Color.BLACK);
    }

    // 离屏绘制内容后用圆角路径裁剪或遮罩，实现圆角效果
    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius <= 0 || frameRadius <= 0) {
            super.draw(canvas);
        } else {
            // The offscreen layer lets DST_IN below API 28 remove only this view's pixels, not
            // what lies beneath it. restoreToCount then composites the trimmed layer back.
            int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            //裁剪
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                canvas.clipPath(clipPath);
            }
            super.draw(canvas);
            drawMask(canvas, count);
            //恢复画布
            canvas.restoreToCount(count);
        }
    }


    // 布局后按内边距区域更新圆角路径
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipPath.reset();
        // The path covers only the area inside the padding, so anything drawn in the padding is
        // cut away along with the corners.
        Path roundPath = ImageShaper.createRoundPath(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(),
                cornerRadius,
                frameRadius);
        clipPath.set(roundPath);
    }

    /**
     * API 28 以下不使用 clipPath，改用 DST_IN 混合模式绘制圆角遮罩
     */
    public void drawMask(Canvas canvas, int count) {
        // DST_IN keeps only the layer pixels covered by the filled path. The xfermode is cleared
        // afterwards so later uses of maskPaint draw normally.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            maskPaint.setXfermode(dstInMode);
            canvas.drawPath(clipPath, maskPaint);
            maskPaint.setXfermode(null);
        }
    }
}
