/*
 * Draws a vertical letter index listing every entry of ApkManager.LETTERS top to bottom, one row
 * of itemHeight each, with the selected row shown over a background drawable in another colour.
 * onDraw resets drawY to the top padding and then advances it row by row through drawLetters and
 * drawSelected, so after a draw drawY holds the bottom of the last row. onTouchEvent uses that
 * value to pass touches below the list to the parent. Touches above it are mapped from y to a row
 * index and reported to the listener. While a finger is down or moving, the parent is asked not to
 * intercept.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.image.ApkManager;

import cn.jaldenex.R;

public class CustomLetterView extends View {

    public Paint paint = null;

    public int normalColor = 0;
    public int selectedColor = 0;

    public float textSize = 0;
    public float letterGap = 0;

    public int selectedIndex = 0;

    /**
     * Running y cursor written during drawing and read by onTouchEvent as the list's bottom edge.
     */
    public float drawY = 0;

    public OnLetterChangeListener listener;

    public Drawable selectedBackground;
    public float itemHeight = 0;

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    public CustomLetterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalColor = getResources().getColor(R.color.s2);
        selectedColor = Color.parseColor("#D8D4D3");
        selectedBackground = getResources().getDrawable(R.drawable.f9);
        textSize = getResources().getDimension(R.dimen.x1);
        letterGap = getResources().getDimension(R.dimen.R0);
        paint.setTextSize(textSize);
        // Row pitch; onTouchEvent divides by the same text size + gap to map y back to a row.
        itemHeight = paint.getTextSize() + letterGap;
    }

    private void drawLetters(Canvas canvas, int starIndex, int endIndex) {
        paint.setColor(normalColor);
        for (int i = starIndex; i < endIndex; i ++) {
            String letter = ApkManager.LETTERS.get(i);
            float x = (getWidth() - paint.measureText(letter)) / 2f;
            // ascent() is negative, so the baseline lies |ascent| + descent below the row's top.
            float y = drawY - paint.ascent() + paint.descent();
            canvas.drawText(letter, x, y, paint);
            drawY += itemHeight;
        }
    }

    private void drawSelected(Canvas canvas, int index) {
        if (index < 0) {
            // 如果是-1，相当于没有
            return;
        }
        int size = getWidth()/2;
        // The selected row's centre line, from the top padding plus selectedIndex rows; the
        // callers pass selectedIndex as index, so both refer to the same row.
        float y = getPaddingTop() + selectedIndex * itemHeight + paint.getTextSize() - paint.descent() * 3/4;
        // 绘制背景
        if (selectedBackground != null) {
            // The background is a square as wide as the view centred on y, for example width 40
            // gives y-20..y+20.
            selectedBackground.setBounds(0, (int) (y - getWidth()/2), getWidth(), (int) (y + getWidth()/2));
            selectedBackground.draw(canvas);
        }
        // 绘制文字
        paint.setColor(selectedColor);
        String letter = ApkManager.LETTERS.get(index);
        float x = (getWidth() - paint.measureText(letter)) / 2f;
        float textY = drawY - paint.ascent() + paint.descent();

        canvas.drawText(letter, x, textY, paint);
        // Advances by the same amount as itemHeight, so rows after the selection keep the same
        // pitch.
        drawY += (paint.getTextSize() + letterGap);
    }

    public void selectLetter(String letter) {
        // Matching ignores case and stops at the first hit; an unknown letter leaves the selection
        // unchanged.
        for (int i = 0; i < ApkManager.LETTER_COUNT; i++) {
            if (ApkManager.LETTERS.get(i).equalsIgnoreCase(letter)) {
                selectedIndex = i;
                invalidate();
                break;
            }
        }
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Must be reset before each draw because both helpers add to drawY.
        drawY = getPaddingTop();
        // 绘制选中的左边的
        drawLetters(canvas, 0, selectedIndex);
        // 绘制选中的
        drawSelected(canvas, selectedIndex);
        // 绘制选中的右边的
        drawLetters(canvas, selectedIndex + 1, ApkManager.LETTERS.size());
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        // A touch below the last drawn row is handed back to the parent and the selection is not
        // changed.
        if (y > drawY) {
            // 让父布局去处理事件
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onTouchEvent(event);
        }
        // For example top padding 10, text size 20 and gap 4 map y = 58 to (58 - 10) / 24 = 2.
        selectedIndex = (int) ((y - getPaddingTop())/ (paint.getTextSize() + letterGap));

        // 回调
        if (listener != null && selectedIndex >= 0 && selectedIndex <= ApkManager.LETTERS.size() - 1) {
            // The listener fires only for an index inside LETTERS, on every event that reaches
            // here, including each move.
            listener.onLetterChanged(ApkManager.LETTERS.get(selectedIndex));
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                // 让父布局去拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                // Up and cancel release the parent and return false after the listener has already
                // been notified.
                return false;
            case MotionEvent.ACTION_UP:
                // 让父布局去拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // 父布局不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
        }

        // Any other action is consumed without changing parent interception.
        return true;
    }
}
