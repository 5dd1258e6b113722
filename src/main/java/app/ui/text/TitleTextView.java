/*
 * Title view that draws only its text, centred horizontally at a fixed height below the status
 * bar, and only after setShowText(true); its height is forced in onMeasure.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import cn.jaldenex.R;

import app.util.DisplayHelper;
import app.util.StatusBarUtils;

public class TitleTextView extends TextView {

    public boolean showText;
    public int textY;

    public TitleTextView(Context context) {
        super(context);
        // This goes to the override below, which sets the paint size directly, so 25 is in pixels,
        // not scaled units.
        setTextSize(25);
        getPaint().setColor(getResources().getColor(R.color.D0));
        getPaint().setFakeBoldText(true);
        textY = DisplayHelper.getInstance().dpToPx(21.0F) + DisplayHelper.getInstance().dpToPx(48.0F) + StatusBarUtils.getInstance().statusBarHeight;
    }

    public int getBottomOffset() {
        return textY - StatusBarUtils.getInstance().getActionBarHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (showText) {
            float offsetX = (getWidth() - getPaint().measureText(getText().toString())) / 2;
            // Ascent is negative, so subtracting it places the top of the glyphs at textY.
            float offsetY = textY - getPaint().ascent();
            canvas.drawText(getText().toString(), offsetX, offsetY, getPaint());
        }
    }

    @Override
    public void setTextSize(float size) {
        getPaint().setTextSize(size);
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is textY plus 58dp, exact whatever the parent allows.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(textY + DisplayHelper.getInstance().dpToPx(29.0F) + DisplayHelper.getInstance().dpToPx(29.0F), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
