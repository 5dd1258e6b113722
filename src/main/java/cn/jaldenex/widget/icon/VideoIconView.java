/*
 * A rounded icon that draws two optional overlays after its content: a default icon at its
 * intrinsic size in the center, and a label tag near the top-left. setIconVisible and setGameTag
 * update the flags and redraw, while onLayout keeps the default icon centered.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.image.TagDrawableCache;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import com.garnorio.views.icon.RoundedCornersIconView;

import app.util.DisplayHelper;

public class VideoIconView extends RoundedCornersIconView {

    public Drawable defaultIcon = getResources().getDrawable(R.drawable.ic);

    public Drawable tagDrawable;

    public boolean iconVisible;

    public boolean hasTag;

    public VideoIconView(Context context) {
        super(context);
    }

    public VideoIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawPostContent(Canvas canvas) {
        if (iconVisible) {
            defaultIcon.draw(canvas);
        }

        if (hasTag && tagDrawable!=null) {
            // Inset from the padding by 10dp across and 12dp down; the tag keeps its intrinsic
            // size.
            int left = this.getPaddingLeft() + DisplayHelper.getInstance().dpToPx(10.0F);
            int top = this.getPaddingTop() + DisplayHelper.getInstance().dpToPx(12.0F);
            int right = left + tagDrawable.getIntrinsicWidth();
            int bottom = top + tagDrawable.getIntrinsicHeight();
            tagDrawable.setBounds(left, top, right, bottom);
            tagDrawable.draw(canvas);
        }
    }

    public void setIconVisible(boolean visible) {
        this.iconVisible = visible;
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: width 200 and a 48px icon give left 76.
        left = (getWidth() - defaultIcon.getIntrinsicWidth()) / 2;
        top = (getHeight() - defaultIcon.getIntrinsicHeight()) / 2;
        defaultIcon.setBounds(
                left,
                top,
                left + defaultIcon.getIntrinsicWidth(),
                top + defaultIcon.getIntrinsicHeight());
    }

    public void setGameTag(GameTagInfo gameTagInfo) {
        // A null info or an empty name clears the tag; otherwise the label comes from the shared
        // cache keyed by name, and if that yields null the tag stays hidden.
        if (gameTagInfo != null && !TextUtils.isEmpty(gameTagInfo.name)) {
            tagDrawable = TagDrawableCache.getInstance().getLabelDrawable(gameTagInfo.name);
        } else {
            tagDrawable = null;
        }
        hasTag = tagDrawable != null;
        invalidate();
    }
}
