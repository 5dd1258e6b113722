/*
 * Text view that draws a horizontal score bar to the right of the first line of its text. onLayout
 * places the bar 8dp after that line and centres it vertically. onDraw paints the full bar in the
 * fill colour and then overlays a gradient segment whose length is score/maxScore of the bar.
 * setMaxScore must give a positive value before anything beyond the text is drawn, and setScore
 * triggers the redraw.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jaldenex.R;

import app.util.DisplayHelper;

/**
 * 游戏详情，评论列表所使用的评论星级，带进度条
 */
public class GameDetailCommentStar extends TextView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearGradient gradient;

    /**
     * Holds the bar rectangle. onLayout sets left, top and bottom, and onDraw rewrites right twice
     * on every draw.
     */
    public RectF bounds = new RectF();

    public int score;
    public int maxScore;

    public int fillColor = 0;
    public int trackColor = 0;

    /**
     * The bar is 6dp tall, with 3dp corners that make its ends fully rounded.
     */
    public int barHeight = DisplayHelper.getInstance().dpToPx(6);
    public int cornerRadius = DisplayHelper.getInstance().dpToPx(3);

    public GameDetailCommentStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillColor = getResources().getColor(R.color.u1);
        trackColor = getResources().getColor(R.color.p0);
    }

    /**
     * Creates the diagonal gradient once and reuses it afterwards. Its end point comes from the
     * bounds size at the first draw, when the rectangle has already been cut to the score length.
     */
    private LinearGradient createGradient() {
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, bounds.width(), bounds.height(),
                    Color.parseColor("#FF00F2C2"),
                    Color.parseColor("#FF2992FF"), Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    public GameDetailCommentStar setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        return this;
    }

    public GameDetailCommentStar setScore(int score) {
        this.score = score;
        invalidate();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // A maximum of zero or less draws only the text, which also keeps the division below
            // from dividing by zero.
            if (maxScore <= 0) {
                return;
            }
            canvas.save();

            paint.setShader(null);
            paint.setColor(fillColor);
            // onLayout leaves right at 0, so the full bar's right edge is set here from the
            // current width minus the right padding.
            bounds.right = getWidth() - getPaddingRight();
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

            // Cuts the same rectangle to the score's share. With left 60, right 200, score 3 and
            // maxScore 5, the width of 140 gives right = 60 + 84 = 144.
            bounds.right = bounds.left + bounds.width() * score / maxScore;
            paint.setShader(createGradient());
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bar begins 8dp past the measured width of the first text line, so the label and the
        // bar sit side by side.
        int l = (int) (getLayout().getLineWidth(0) + DisplayHelper.getInstance().dpToPx(8));
        // Centres the bar vertically. A height of 40px and a bar of 18px give top 11 and bottom
        // 29.
        int t = (getHeight() - barHeight) / 2;
        int r = 0;
        int b = t + barHeight;
        bounds.set(l, t, r, b);
    }

}
