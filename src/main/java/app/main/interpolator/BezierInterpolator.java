/*
 * Maps animation progress through a cubic Bezier timing curve that runs from (0,0) to (1,1) with
 * two given control points. For an input v it searches sampled curve parameters for the first one
 * whose x reaches v. It then returns the curve's y at that parameter, keeping the search position
 * between calls.
 */
package app.main.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {
    public final static int SAMPLE_COUNT = 4096;
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    /**
     * Sample index where the last search stopped; the next search starts here, and it returns to 0
     * once the output reaches 1.
     */
    public int sampleIndex = 0;

    public BezierInterpolator(double controlX1, double controlY1, double controlX2, double controlY2) {
        controlPoint1.x = (float) controlX1;
        controlPoint1.y = (float) controlY1;

        controlPoint2.x = (float) controlX2;
        controlPoint2.y = (float) controlY2;
    }

    @Override
    public float getInterpolation(float v) {
        float t = v;
        // Scans upward from the cached index in steps of 1/4096. With x control points 1/3 and 2/3
        // the curve's x equals t, so v=0.5 stops at i=2048, t=0.5.
        for (int i = sampleIndex; i < SAMPLE_COUNT; i++) {
            t = (1f * i) / SAMPLE_COUNT;
            if (cubicBezier(t, 0, controlPoint1.x, controlPoint2.x, 1f) >= v) {
                sampleIndex = i;
                break;
            }
        }
        double x = cubicBezier(t, 0, controlPoint1.y, controlPoint2.y, 1d);
        // Output near the end is snapped to exactly 1, and the cached index is cleared so the next
        // run scans from zero.
        if (x > 0.999d) {
            x = 1;
            sampleIndex = 0;
        }

        return (float) x;
    }

    public static double quadBezier(double t, double p0, double c0, double p1) {
        double rt = 1 - t;
        return rt * rt * p0 + 2 * rt * t * c0 + t * t * p1;
    }

    /**
     * 三次贝塞尔曲线在t处的取值
     * @param t 参数，0到1
     * @param p0 起点
     * @param c0 控制点1
     * @param c1 控制点2
     * @param p1 终点
     */
    public static double cubicBezier(double t, double p0, double c0, double c1, double p1) {
        double rt = 1 - t;
        // At t=0 only the p0 term remains and at t=1 only the p1 term, so the curve starts at p0
        // and ends at p1.
        return rt * rt * rt * p0 + 3 * rt * rt * t * c0 + 3 * rt * t * t * c1 + t * t * t * p1;
    }
}
