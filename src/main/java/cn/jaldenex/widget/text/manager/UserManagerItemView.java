/*
 * Text view with a left drawable that also paints a short label at its right end, just before the
 * right compound drawable. The label is laid out once into a cached layout on first draw and
 * reused until setLabel drops the cache. Replacing the drawables keeps the current right drawable
 * unless a new one is given.
 */
package cn.jaldenex.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

import text.layout.LayoutBuilder;
import app.common.views.widget.drawable.DrawableTextView;
import app.util.DisplayHelper;

public class UserManagerItemView extends DrawableTextView {

    /**
     * Vertical offset that centres the label's first line. It is recomputed only together with
     * textLayout.
     */
    public float textOffsetY = 0;
    public Layout textLayout = null;
    public CharSequence label = null;

    public UserManagerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftWidth() {
        return 29;
    }

    @Override
    public int getLeftHeight() {
        return 25;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            if (!TextUtils.isEmpty(label) && getWidth() > 0) {
                canvas.save();
                // Built lazily because the view width is needed. Only setLabel clears the cache,
                // so a later width change keeps the old layout.
                if (textLayout == null) {
                    textLayout = new LayoutBuilder()
                            .setText(label)
                            .setTextColor(getResources().getColor(R.color.y2))
                            .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                            .setWidth(getWidth())
                            .setUseStaticLayout(true)
                            .build();
                    textOffsetY = (getHeight() - (textLayout.getLineBottom(0) - textLayout.getLineTop(0))) / 2;
                }

                // The width minus the right compound padding plus the drawable padding is the
                // right drawable's left edge. The first line therefore ends 5dp left of that
                // drawable.
                canvas.translate(getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() - DisplayHelper.getInstance().dpToPx(5.0F) - textLayout.getLineWidth(0), textOffsetY);
                textLayout.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLabel(CharSequence label) {
        this.label = label;
        this.textLayout = null;
        invalidate();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Passing null for the right side keeps the existing right drawable, so changing only the
        // left icon does not clear it.
        if (right == null) {
            right = getCompoundDrawables()[2];
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
