/*
 * A square circular progress view. It draws a base ring, an arc from twelve o'clock covering
 * progress/max of a turn, and a centred label chosen by mode. Ring width and both colors come from
 * styled attributes, with defaults of 6dp, light grey and blue. setProgress clamps and redraws at
 * once; setProgressAnimated and playDemoAnimation step progress through a ValueAnimator that
 * invalidates on every frame. onDraw reads only the current fields, so any setter shows on the
 * next frame.
 */
package cn.jaldenex.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class CustomCircleProgressBar extends View {
    /**
     * Only MODE_PERCENT shows a number; the other three show a fixed 10dp label, and any other
     * value draws an empty string.
     */
    public static final int MODE_PERCENT = 0;
    public static final int MODE_IMPORT = 1;
    public static final int MODE_UNZIP = 2;
    public static final int MODE_INSTALL = 3;
    //渐变颜色组
    public int[] gradientColors;
    //画笔
    public Paint progressPaint;
    public Paint textPaint;
    public int mode = MODE_PERCENT;
    //进度弧的颜色
    public int ringColor;
    //底部圆环的颜色
    public int progressColor;
    //圆环的宽度
    public int strokeWidth;
    //进度弧扫过的角度
    public float sweepAngle;
    //圆环上的进度刻度：
    public int max = 100;
    //圆环进度
    public int progress = 0;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gradientColors = new int[]{Color.parseColor("#27B197"), Color.parseColor("#00A6D5")};
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.f6,
                defStyle, 0);
        // 6dp converted to pixels, e.g. 18 px at a density of 3.
        strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        progressColor = Color.LTGRAY;
        ringColor = Color.BLUE;
        // getIndexCount covers only attributes actually set, so the defaults are assigned above
        // and an unset attribute keeps its default.
        for (int i = 0, n = attributes.getIndexCount(); i < n; i++) {
            int attr = attributes.getIndex(i);
            switch (attr) {
                // Cases are styleable indices: 1 is stroke width, 2 the base ring color, 3 the arc
                // color; other indices are ignored.
                case 1:
                    //设置默认圆环的宽度
                    strokeWidth = attributes.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    //设置底部圆环颜色（默认为浅灰色）
                    progressColor = attributes.getColor(attr, Color.LTGRAY);
                    break;
                case 3:
                    //设置进度弧颜色（默认为蓝色）
                    ringColor = attributes.getColor(attr, Color.BLUE);
                    break;
            }
        }
        attributes.recycle();
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        // Color and style are set on every draw in drawRing, so only the width is needed here.
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    /**
     * 设置渐变颜色组
     *
     * @param gradientColors colors
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        invalidate();
    }

    /**
     * 设置底部圆环颜色
     *
     * @param progressColor progressColor
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    /**
     * 设置当前进度的百分比
     *
     * @param progressPercentage 0-100，
     */
    public void setProgress(int progressPercentage) {
        // With max 100 the result equals the percentage; it is then clamped to 0..100, e.g. -5
        // becomes 0 and 130 becomes 100.
        int progress = (max * progressPercentage) / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }

        this.progress = progress;
        invalidate();
    }

    /**
     * 动画设置进度
     */
    public void setProgressAnimated(int progressPercentage, final boolean isAnimated) {
        int progress = (max * progressPercentage) / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        final int finalProgress = progress;
        if (isAnimated) {
            // Starts from 0, not from the current progress. The overshoot interpolator carries
            // values briefly past finalProgress before they settle, e.g. above 100 for a target of
            // 100.
            ValueAnimator animator = ValueAnimator.ofInt(0, finalProgress);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    CustomCircleProgressBar.this.progress = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(1000L);
            animator.start();
        } else {
            // The non-animated path recomputes from the raw percentage through setProgress.
            this.setProgress(progressPercentage);
        }
    }

    public void playDemoAnimation() {
        // A fixed one-second run from 0 to 50 that ignores the current progress.
        ValueAnimator animator = ValueAnimator.ofInt(0, 50);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CustomCircleProgressBar.this.progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(1000L);
        animator.start();
    }

    /**
     * 设置进度弧颜色
     *
     * @param ringColor ringColor
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        // drawRing reassigns the paint color, so the stored field is what the drawing actually
        // uses.
        progressPaint.setColor(ringColor);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //圆心坐标
        int innerCircleRadius = getWidth() / 2;
        //圆环的半径
        int outerCircleRadius = getWidth() / 2 - strokeWidth / 2;

        // Example: width 120 and stroke 18 give center 60 and radius 51, so the stroke spans
        // 42..60 and stays inside the view.
        drawRing(canvas, innerCircleRadius, outerCircleRadius);

        drawText(canvas, innerCircleRadius, outerCircleRadius);
    }

    private void drawText(Canvas canvas, int innerCircleRadius, int outerCircleRadius) {
        String text;
        if (MODE_PERCENT == mode) {
            // Percent of max rounded to a whole number, e.g. progress 37 of 100 shows 37%.
            text = String.format("%.0f", progress * 100.0f / this.max * 1.0f) + "%";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(13));
        } else if (MODE_IMPORT == mode) {
            text = "导入中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(10));
        } else if (MODE_UNZIP == mode) {
            text = "解压中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(10));
        } else if (MODE_INSTALL == mode) {
            text = "安装中";
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(10));
        } else {
            // The paint keeps the color and size from the last mode that was drawn.
            text = "";
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(0);
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        // 修正后的y坐标
        int baseline = innerCircleRadius + ((fontMetricsInt.bottom - fontMetricsInt.top) / 2
                - fontMetricsInt.bottom);

        // Align CENTER makes x the horizontal center. The baseline above puts the middle of the
        // font box on the circle center, e.g. top -30 and bottom 8 give 60 + 19 - 8 = 71.
        canvas.drawText(text, innerCircleRadius, baseline, textPaint);
    }

    private void drawRing(Canvas canvas, int innerCircleRadius, int outerCircleRadius) {
        // Clearing the shader keeps the base ring a plain color.
        progressPaint.setShader(null);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(innerCircleRadius, innerCircleRadius, outerCircleRadius, progressPaint);
        RectF oval = new RectF(innerCircleRadius - outerCircleRadius, innerCircleRadius - outerCircleRadius,
                innerCircleRadius + outerCircleRadius, innerCircleRadius + outerCircleRadius);
        progressPaint.setShadowLayer(10, 10, 10, Color.RED);
        progressPaint.setColor(ringColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The sweep is progress/max of a full turn, e.g. 25 of 100 gives 90 degrees clockwise from
        // -90, which is twelve o'clock.
        sweepAngle = progress * 360.0f / max * 1.0f;
        canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the smaller spec size whatever the spec mode, so the view is square and
        // onDraw can use width for both axes.
        int widthtStyle = Math.min(width, height);
        int heightStyle = Math.min(width, height);
        setMeasuredDimension(widthtStyle, heightStyle);
    }

    /**
     * 设置圆环的宽度
     *
     * @param strokeWidth strokeWidth
     */
    public void setStrokeWidth(int strokeWidth) {
        // Takes dp, unlike the attribute path, which yields pixels; the value is converted before
        // the paint is updated.
        this.strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidth, getResources().getDisplayMetrics());
        progressPaint.setStrokeWidth(this.strokeWidth);
        invalidate();
    }
}
