/*
 * Rounded icon whose border pass instead paints a black-to-transparent vertical gradient over its
 * top part. The gradient is shaped by a path rebuilt on every size change.
 */
package cn.jaldenex.widget.video.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.garnorio.views.icon.RoundedCornersIconView;

public class HomeVideoListIconView extends RoundedCornersIconView {
    public Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Shader shader = null;
    public Path path = new Path();
    public HomeVideoListIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The shaded height follows a 161:91 ratio of the width; for example, a width of 322 gives
        // 182.
        int bHeight = getWidth() * 91 / 161;

        shader = new LinearGradient(0, 0, 0, bHeight, 0x64000000, 0X00000000, Shader.TileMode.REPEAT);
        gradientPaint.setShader(shader);
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), bHeight), cornerRadius, cornerRadius, Path.Direction.CCW);
        // This rectangle starts at cornerRadius and runs to the full width, squaring the
        // bottom-right corner of the rounded rect while the bottom-left corner stays rounded.
        path.addRect(new RectF(cornerRadius, bHeight - cornerRadius, getWidth(), bHeight), Path.Direction.CCW);
    }

    @Override
    public void drawBorder(Canvas canvas) {
        canvas.drawPath(path, gradientPaint);
    }
}
