/*
 * Wraps a prepared Layout so it can be drawn at an offset and queried for line positions. The line
 * count, first-line width, ascent and descent are read once in the constructor.
 */
package text.layout;

import android.graphics.Canvas;
import android.text.Layout;

public class LayoutLines {
    public Layout layout;

    public int lineCount;
    public float ascent;
    public float descent;
    public float lineWidth;
    public float translateX;
    public float translateY;

    public LayoutLines(Layout layout) {
        this.layout = layout;
        this.lineCount = layout.getLineCount();
        this.lineWidth = layout.getLineWidth(0);
        this.ascent = layout.getPaint().ascent();
        this.descent = layout.getPaint().descent();
    }

    public LayoutLines setTranslateX(float translateX) {
        this.translateX = translateX;
        return this;
    }

    public LayoutLines setTranslateY(float translateY) {
        this.translateY = translateY;
        return this;
    }


    public int getLineTop(int line) {
        return layout.getLineTop(line);
    }

    public int getLineSpan(int bottom, int top) {
        return layout.getLineBottom(bottom) - layout.getLineTop(top);
    }

    public int getLineBottom(int line) {
        return layout.getLineBottom(line);
    }

    public void draw(Canvas canvas) {
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(translateX, translateY);
        layout.draw(canvas);
        canvas.restore();
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getAscent() {
        return ascent;
    }

    public float getDescent() {
        return descent;
    }
}
