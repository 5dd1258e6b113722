/*
 * A rounded cover that fills a black backdrop in the shape of the inherited clip path and paints a
 * header drawable across the top 56dp in the border pass.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

import app.util.DisplayHelper;

public class VideoListCoverView extends  RoundedCornersIconView {


    public Drawable headerDrawable;

    public Paint pathPaint;

    public VideoListCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = DisplayHelper.getInstance().dpToPx(6.0F);
        cornerMask = 15;
        headerDrawable = getResources().getDrawable(R.drawable.Kk);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setColor(Color.BLACK);
    }


    @Override
    public void drawBackdrop(Canvas canvas) {
        // The fill uses the inherited clipPath, so the black backdrop follows the rounded corners.
        canvas.drawPath(clipPath,pathPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header spans the full width at a fixed height of 56dp.
        headerDrawable.setBounds(0,0,getWidth(),DisplayHelper.getInstance().dpToPx(56.0F));
    }

    @Override
    public void drawBorder(Canvas canvas) {
        headerDrawable.draw(canvas);
    }
}
