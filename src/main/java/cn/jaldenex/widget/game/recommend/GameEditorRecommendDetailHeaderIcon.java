/*
 * Header image on the featured recommendation detail page, kept at a 360:202 ratio, with a
 * placeholder drawable painted over the top part of the image. onLayout sets the placeholder's
 * bounds, and onDraw paints it after the image content.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

/**
 * 精选推荐详情页中的头图
 */
public class GameEditorRecommendDetailHeaderIcon extends RatioImageView {

    public static final int RATIO_WIDTH = 360;
    public static final int RATIO_HEIGHT = 202;

    public Drawable placeholder;

    public GameEditorRecommendDetailHeaderIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        placeholder = getResources().getDrawable(R.drawable.a7);
        mRatio_x = RATIO_WIDTH;
        mRatio_y = RATIO_HEIGHT;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (placeholder != null) {
            placeholder.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (placeholder != null) {
            // The placeholder spans the full width and 125/202 of the height, so a 202 px tall
            // view gives it 125 px and a 404 px one gives it 250 px.
            placeholder.setBounds(0, 0, getWidth(), getHeight() * 125 / RATIO_HEIGHT);
        }
    }
}
