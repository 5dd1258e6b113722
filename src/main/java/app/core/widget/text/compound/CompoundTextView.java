package app.core.widget.text.compound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws its own single line of text. drawContent places the compound drawables
 * and sets textOffsetX and textOffsetY, where the text baseline then starts. Width and height
 * given to drawContent are the content size inside the padding.
 */
public class CompoundTextView extends AppCompatTextView {
    public int textOffsetX;
    public int textOffsetY;

    public CompoundTextView(Context context) {
        super(context);
    }

    public CompoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Index 0 to 3 for left, top, right and bottom; null where none is set.
     */
    public Drawable getCompoundDrawable(int index) {
        return getCompoundDrawables()[index];
    }

    /**
     * By default the text starts at the left padding and is centred vertically.
     */
    public void drawContent(Canvas canvas, float textWidth, int width, int height) {
        textOffsetX = getPaddingLeft();
        textOffsetY = getPaddingTop() + (int) ((height - getPaint().ascent() - getPaint().descent()) / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence text = getText();
        getPaint().setColor(getCurrentTextColor());
        float textWidth = getPaint().measureText(text, 0, text.length());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        drawContent(canvas, textWidth, width, height);
        canvas.drawText(text, 0, text.length(), textOffsetX, textOffsetY, getPaint());
    }
}
