/*
 * Renders a non-negative integer as a row of digit images, centred horizontally and bottom-aligned
 * inside the padded area of the view's own image drawable. setNumber turns each decimal digit into
 * one of ten preloaded drawables and sums their widths. onLayout derives contentRect from that
 * image drawable's bounds and padding. onDraw places the digits side by side so that totalWidth is
 * centred in contentRect. onLayout reads getDrawable(), so an image must be set before layout.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.jaldenex.R;

import java.util.ArrayList;
import java.util.List;

public class ArchiveWishValueView extends AppCompatImageView {
    /**
     * Digit images indexed by digit value: index i is drawn for the character i, so the array
     * order must run 0 to 9.
     */
    public Drawable[] digitDrawables = null;

    /**
     * Images for the current number, most significant digit first; a repeated digit adds the same
     * Drawable instance again, as in 1101, which holds index 1 three times.
     */
    public List<Drawable> digits = null;
    public Paint paint = null;
    public Rect contentRect = null;
    /**
     * Sum of the intrinsic widths in digits, kept in step by setNumber and used by onDraw to
     * centre the row.
     */
    public int totalWidth = 0;
    public Rect padding = null;

    public ArchiveWishValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        digits = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        contentRect = new Rect();
        padding = new Rect();

        digitDrawables = new Drawable[]{
                getResources().getDrawable(R.drawable.ua),
                getResources().getDrawable(R.drawable.va),
                getResources().getDrawable(R.drawable.wa),
                getResources().getDrawable(R.drawable.xa),
                getResources().getDrawable(R.drawable.ya),
                getResources().getDrawable(R.drawable.za),
                getResources().getDrawable(R.drawable.Aa),
                getResources().getDrawable(R.drawable.Ba),
                getResources().getDrawable(R.drawable.Ca),
                getResources().getDrawable(R.drawable.Da),
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制数字
        canvas.save();
        // Centres the row, for example contentRect 10..110 (width 100) and totalWidth 60 give left
        // = 10 + 20 = 30; a wider row starts left of contentRect.left and overflows evenly on both
        // sides.
        int left = contentRect.left + (contentRect.width() - totalWidth) / 2;
        for (Drawable digit : digits) {
            // Aligning each digit's bottom to contentRect.bottom keeps digits of different heights
            // on one bottom line.
            int top = contentRect.bottom - digit.getIntrinsicHeight();
            int right = digit.getIntrinsicWidth() + left;
            // setBounds is followed at once by draw, so a shared instance that appears twice is
            // drawn at each of its positions in turn.
            digit.setBounds(left, top, right, top + digit.getIntrinsicHeight());
            digit.draw(canvas);
            left = right;
        }
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Rect drawableRect = getDrawable().getBounds();
        getDrawable().getPadding(padding);

        // Treats the drawable as centred in the view and then insets by its padding; a 200 px view
        // with a 120 px wide drawable gives left = 40 + padding.left and right = 160 -
        // padding.right.
        contentRect.left = (getWidth() - drawableRect.width()) / 2 + padding.left;
        contentRect.top = (getHeight() - drawableRect.height()) / 2 + padding.top;
        contentRect.right = (getWidth() + drawableRect.width()) / 2 - padding.right;
        contentRect.bottom = (getHeight() + drawableRect.height()) / 2 - padding.bottom;
    }

    /**
     * 设置数字内容
     */
    public void setNumber(int number) {
        digits.clear();
        totalWidth = 0;

        // Each character of the decimal string is parsed to 0..9 and used as an array index, so
        // every character must be a digit.
        String numString = String.valueOf(number);

        int len = numString.length();
        for (int i = 0; i < len; i++) {
            String numberChar = String.valueOf(numString.charAt(i));
            int num = Integer.parseInt(numberChar);
            Drawable digit = digitDrawables[num];
            digits.add(digit);
            totalWidth += digit.getIntrinsicWidth();
        }
        // Only a redraw is requested; the view's size does not depend on the number.
        invalidate();
    }
}
