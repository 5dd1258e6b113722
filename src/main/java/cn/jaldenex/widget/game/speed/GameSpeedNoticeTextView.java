/*
 * Paints a drawable vertically centred near the right edge, then lets the base class draw the text
 * over it. The icon is loaded once in the constructor and repositioned on every draw.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class GameSpeedNoticeTextView extends AppCompatTextView {

    public Drawable noticeIcon;

    public GameSpeedNoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        noticeIcon = getResources().getDrawable(R.drawable.X7);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (noticeIcon != null) {
            // 计算绘制的起点
            int l = getWidth() - getPaddingRight() / 2 - noticeIcon.getIntrinsicWidth();
            int t = (getHeight() - noticeIcon.getIntrinsicHeight()) / 2;
            int r = l + noticeIcon.getIntrinsicWidth();
            int b = t + noticeIcon.getIntrinsicHeight();
            // Bounds span the icon's intrinsic size. For example, width 200, right padding 20 and
            // a 24-wide icon give left 166 and right 190, which is half the right padding in from
            // the edge.
            noticeIcon.setBounds(l, t, r, b);
            noticeIcon.draw(canvas);
        }
        // Drawing the icon before calling super keeps the text on top of it.
        super.onDraw(canvas);
    }
}
