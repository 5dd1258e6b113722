/*
 * Draws a horizontal two-colour gradient in a rounded rectangle behind the view's text, then lets
 * AppCompatTextView draw the text on top. The gradient is rebuilt on every draw from the public
 * colour fields, which setColors replaces.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DisplayHelper;

/**
 * 自定义渐变背景色的TextView
 */
public class VariableBgTextView extends AppCompatTextView {

    // 起始颜色
    public int startColor = Color.parseColor("#ff00baff");
    // 结束颜色
    public int endColor = Color.parseColor("#ff09d2be");

    /**
     * Anti-aliased paint created once in the constructor; each onDraw gives it a fresh shader.
     */
    public Paint paint;
    public LinearGradient linearGradient;

    public VariableBgTextView(@NonNull Context context) {
        this(context, null);
    }

    public VariableBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 设置渐变色的起始色和结束色
     */
    public void setColors(int startColor, int endColor) {
        // No redraw is requested here, so the new colours show at the next onDraw.
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The gradient runs from x=0 to the current width at y=0, so colour changes only
        // horizontally, and CLAMP holds the end colours past either end.
        linearGradient = new LinearGradient(0, 0,width, 0,
                new int[]{startColor, endColor}, null,
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        float radius = DisplayHelper.getInstance().dpToPx(13.0F);
        // The background is drawn before super.onDraw so the text is painted over it.
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        super.onDraw(canvas);
    }
}
