/*
 * A picture that draws a badge in its top-right corner and, while selected, draws the number from
 * setNumber centered inside that badge. onLayout fixes the badge bounds and the text baseline, and
 * onDraw reuses both.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

import app.util.DisplayHelper;

public class PictureLocalIcon extends RatioColorFilterImageView {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Drawable badgeDrawable=null;

    public int margin=0;

    public float textY=0;

    /**
     * Stays empty until setNumber runs, so a selected view shows no digits before then.
     */
    public String text="";

    /**
     * Holds -1 until setNumber is called.
     */
    public int number=-1;

    public int getNumber() {
        return number;
    }

    public PictureLocalIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin= DisplayHelper.getInstance().dpToPx(5.0F);
        badgeDrawable=getResources().getDrawable(R.drawable.f2);
        textPaint.setColor(getResources().getColor(R.color.D0));
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(14.0F));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(badgeDrawable!=null){
            // The badge follows the view's drawable state, so a stateful drawable can change its
            // look with selection.
            badgeDrawable.setState(getDrawableState());
            badgeDrawable.draw(canvas);
            if(isSelected()){
                Rect bounds = badgeDrawable.getBounds();
                float textWidth = textPaint.measureText(text);
                // Centers the text horizontally within the badge bounds.
                float left=bounds.left+(bounds.width()-textWidth)/2.0f;
                canvas.drawText(String.valueOf(text), left, textY, textPaint);
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The badge keeps its intrinsic size and sits margin pixels in from the top and right
        // edges.
        int l=getWidth()-margin-badgeDrawable.getIntrinsicWidth();
        int t=margin;
        int r=l+badgeDrawable.getIntrinsicWidth();
        int b=t+badgeDrawable.getIntrinsicHeight();
        badgeDrawable.setBounds(l,t,r,b);
        // Example: t 10, b 40, ascent -12 and descent 4 give (40 + 10 - 10 + 12 + 2) / 2 = 27.
        textY=(b + t - t - textPaint.ascent() + textPaint.descent() / 2.0f) / 2.0f;
    }

    public void setNumber(int number) {
        this.number = number;
        text= String.valueOf(number);
        invalidate();
    }
}
