/*
 * Shows an icon with rounded corners and paints an optional status badge in its top-right corner.
 * setBadgeName fetches the badge drawable from TagDrawableCache by name, and onDraw places it at
 * its intrinsic size whenever one is set.
 */
package app.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.TagDrawableCache;

import app.util.DisplayHelper;

import com.garnorio.views.icon.RoundedCornersIconView;

public class BadgeIconView extends RoundedCornersIconView {
    public Drawable badgeDrawable;

    public BadgeIconView(Context context) {
        super(context);

        setPadding(DisplayHelper.getInstance().dpToPx(6.5f), 0, DisplayHelper.getInstance().dpToPx(6.5f), 0);
        setScaleType(ImageView.ScaleType.FIT_XY);
        this.cornerMask = 15;
        this.cornerRadius = DisplayHelper.getInstance().dpToPx(8);
    }

    public void setBadgeName(String name) {
        // A null or empty name returns early, leaving any badge set earlier in place.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        badgeDrawable = TagDrawableCache.getInstance().getStatusDrawable(name);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeDrawable != null) {
            // The right edge sits 7dp inside the right padding and the top 8dp below the top
            // padding; the drawable's intrinsic size gives the rest. For example, width 200px,
            // paddingRight 13px and 7dp = 14px give right 173, and an intrinsic width of 40px
            // gives left 133.
            int right = getWidth() - getPaddingRight() - DisplayHelper.getInstance().dpToPx(7);
            int top = getPaddingTop() + DisplayHelper.getInstance().dpToPx(8);
            int left = right - badgeDrawable.getIntrinsicWidth();
            int bottom = top + badgeDrawable.getIntrinsicHeight();
            badgeDrawable.setBounds(left, top, right, bottom);
            badgeDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
