package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 加速推荐区的布局。 Its layout and binding use it only as a LinearLayout.
 */
public class GameSpeedRecommendLayout extends LinearLayout {

    public GameSpeedRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
