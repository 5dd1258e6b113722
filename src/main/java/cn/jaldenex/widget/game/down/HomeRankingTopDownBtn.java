/*
 * A download button that, right after the parent constructor, swaps in its own progress drawable
 * and progress colour resources.
 */
package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import cn.jaldenex.R;

public class HomeRankingTopDownBtn extends GameDownloadHorizontalIBtn {

    public HomeRankingTopDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressDrawable = getResources().getDrawable(R.drawable.y1);
        progressColor = getResources().getColor(R.color.D0);
    }
}
