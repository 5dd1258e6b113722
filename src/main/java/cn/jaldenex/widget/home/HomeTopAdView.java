/*
 * Rounded image view that stretches its image. Over the image it draws a pill label at the top
 * left, holding a tag icon and name, and a drawable across the bottom 120dp. setTagInfo starts the
 * tag icon load and builds the label only when the icon arrives. loadToken ensures only the most
 * recent call's result is shown, and a null tag clears the label immediately.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import com.garnorio.views.icon.RoundedCornersIconView;

import else_.super_.drawable.CompoundDrawable;
import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

public class HomeTopAdView extends RoundedCornersIconView {

    public Drawable bottomDrawable = null;
    public Drawable adDrawable = null;
    /**
     * Incremented on every setTagInfo call. A callback compares the value it captured and ignores
     * itself if a newer call happened in between.
     */
    private int loadToken = 0;

    public HomeTopAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio_x = 334;
        mRatio_y = 331;
        setScaleType(ImageView.ScaleType.FIT_XY);
        bottomDrawable = getResources().getDrawable(R.drawable.Lj);
        cornerMask = 15;
        cornerRadius = DisplayHelper.getInstance().dpToPx(8);
    }

    @Override
    public void drawForeground(Canvas canvas) {
        if (adDrawable != null) {
            // The label sits at 10dp by 12dp at its intrinsic size, and its height is set to 22dp
            // when it is built.
            int left = DisplayHelper.getInstance().dpToPx(10);
            int top = DisplayHelper.getInstance().dpToPx(12);
            int right = left + adDrawable.getIntrinsicWidth();
            int bottom = top + adDrawable.getIntrinsicHeight();
            adDrawable.setBounds(left, top, right, bottom);
            adDrawable.draw(canvas);
        }

        if (bottomDrawable != null) {
            int left = getPaddingLeft();
            // Uses the measured size. The drawable is 120dp tall, ending at the bottom padding.
            int top = getMeasuredHeight() - getPaddingBottom() - DisplayHelper.getInstance().dpToPx(120);
            int right = getMeasuredWidth() - getPaddingRight();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            bottomDrawable.setBounds(left, top, right, bottom);
            bottomDrawable.draw(canvas);
        }
    }

    @Override
    public int getRealHeight(int width) {
        return super.getRealHeight(width - getPaddingLeft() - getPaddingLeft()) + getPaddingTop() + getPaddingBottom();
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        // The token is taken before the null check, so a null call also cancels any pending load's
        // effect.
        final int token = ++loadToken;
        if (tagInfo == null) {
            adDrawable = null;
            invalidate();
        } else {
            // For a non-null tag, the previous label stays visible until the new icon arrives.
            String icon = tagInfo.icon;
            final String tagName = tagInfo.name;
            new ImageLoader.ImageRequestBuilder2().context(getContext()).load(icon).target(new ReadyTarget() {
                @Override
                public void onReady(int requestId, String url, Drawable drawable) {
                    if (token != loadToken) {
                        return;
                    }
                    // Circular pill with a half-transparent black fill, the loaded icon on the
                    // left and 13dp text, padded 10dp on both ends.
                    adDrawable = new CompoundDrawable().setPaddingStart(DisplayHelper.getInstance().dpToPx(10)).setPaddingEnd(DisplayHelper.getInstance().dpToPx(10))
                            .setLabel(new LayoutBuilder().setWidth(BoxApplication.instance.screenWidth).setTextSize(DisplayHelper.getInstance().dpToPx(13)).setTextColor(BoxApplication.instance.getResources().getColor(R.color.D0))
                                    .setText(tagName).setUseStaticLayout(true).build()).setLeftIcon(drawable).setPaddingLeft(DisplayHelper.getInstance().dpToPx(5)).setCircular(true).setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(22)).setFillColor(0x80000000);
                    invalidate();
                }
            }).start();
        }
    }
}
