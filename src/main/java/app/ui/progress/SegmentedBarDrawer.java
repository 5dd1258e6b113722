/*
 * Draws a horizontal bar of equal segments with two application drawables, one for filled and one
 * for empty segments. Callers set geometry through setLayout, setHeight and setTotalWidth, and
 * progress through setCountAndFraction, before calling drawSegments. drawSegments lays the
 * segments out left to right and partly fills the segment at the fractional boundary by clipping.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public class SegmentedBarDrawer {
    public int segmentCount;
    public int totalWidth;
    public int gap;
    public int height;
    public int spacing;
    public int count;
    public float fraction;
    public int top;

    /**
     * Both drawables are loaded at construction, so BoxApplication.instance must already be set;
     * each is reused for every segment by resetting its bounds before each draw.
     */
    public Drawable emptyDrawable = BoxApplication.instance.getResources().getDrawable(R.drawable.Hb);
    public Drawable filledDrawable = BoxApplication.instance.getResources().getDrawable(R.drawable.Gb);

    /**
     * 获取分段总宽度
     *
     * @return 分段总宽度
     */
    public int getTotalWidth() {
        return totalWidth;
    }

    /**
     * 获取分段条与高度的差距
     *
     * @return 差距
     */
    public int getGap() {
        return gap;
    }

    /**
     * 设置高度
     *
     * @param height 高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置分段总宽度
     *
     * @param totalWidth 分段总宽度
     */
    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    /**
     * 获取分段之间的间隔
     *
     * @return 分段间间隔
     */
    public int getSpacing() {
        return spacing;
    }

    /**
     * 获取分段数量
     *
     * @return 分段数量
     */
    public int getSegments() {
        return segmentCount;
    }

    /**
     * 获取顶部位置
     *
     * @return 顶部位置
     */
    public int getTop() {
        return top;
    }

    /**
     * 获取高度
     *
     * @return 高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 绘制分段条
     *
     * @param canvas 画布
     */
    public void drawSegments(Canvas canvas) {
        canvas.save();
        int top = this.top;
        int bottom = this.height - gap;
        // For example, totalWidth 100, spacing 4 and count 5 give (100 − 16) / 5 = 16 px, and
        // integer truncation leaves any remainder unused at the right. count is a divisor, so it
        // must not be 0. Drawing uses count, not segmentCount from setLayout.
        int segmentWidth = (totalWidth - spacing * (count - 1)) / count;

        int right = 0;
        // fraction is in segment units, not 0..1: its whole part is the number of fully filled
        // segments, e.g. 2.5 fills two.
        int filled = (int) fraction;
        for (int i = 0; i < filled; i++) {
            int left = right;
            right = left + segmentWidth;
            filledDrawable.setBounds(left, top, right, bottom);
            filledDrawable.draw(canvas);
            right += spacing;
        }
        // 绘制未填充的分段
        for (int i = filled; i < count; i++) {
            int left = right;
            right = left + segmentWidth;
            emptyDrawable.setBounds(left, top, right, bottom);
            emptyDrawable.draw(canvas);
            right += spacing;
        }
        canvas.restore();

        // 截取已填充部分（最右边那一抹）
        int w = (int) ((fraction - filled * 1.0f) * segmentWidth);
        if (w > 0) {
            canvas.save();
            int left = segmentWidth * filled + filled * spacing;
            right = left + w;

            // From API 26 the clip intersects with the canvas's current clip; Region.Op.REPLACE is
            // only used on older versions, since newer platforms reject it for apps targeting API
            // 28 or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(left, top, right, bottom);
            } else {
                canvas.clipRect(left, top, right, bottom, Region.Op.REPLACE);
            }

            filledDrawable.setBounds(left, top, left + segmentWidth, bottom);
            filledDrawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 设置分段条布局参数
     *
     * @param spacing      分段间间隔
     * @param top          顶部位置
     * @param segmentCount 分段数量
     * @param gap          分段条与高度的差距
     */
    public void setLayout(int spacing, int top, int segmentCount, int gap) {
        this.spacing = spacing;
        this.top = top;
        this.segmentCount = segmentCount;
        this.gap = gap;
    }

    /**
     * 设置分段数量及填充比例
     *
     * @param count    分段数量
     * @param fraction 填充比例
     */
    public void setCountAndFraction(int count, float fraction) {
        this.count = count;
        this.fraction = fraction;
    }
}
