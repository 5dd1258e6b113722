/*
 * Keeps a background drawable out of the normal View background and paints it inside the padding
 * from the beginClip hook of its rounded-corner parent; setWillNotDraw(false) lets the layout
 * draw.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.layout.RoundCornerLayout;

public class GameDetailInfoCommentLayout extends RoundCornerLayout {
    public Drawable backgroundDrawable;

    public GameDetailInfoCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public void beginClip(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            backgroundDrawable.draw(canvas);
        }
    }
}
