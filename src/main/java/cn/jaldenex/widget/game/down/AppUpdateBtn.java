/*
 * A download button that reports a default speed value of 2 and uses its own string resource as
 * idle text; all other behaviour comes from GameDownloadHorizontalIBtn.
 */
package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import cn.jaldenex.R;

public class AppUpdateBtn extends GameDownloadHorizontalIBtn {

    public AppUpdateBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDefaultSpeedValue() {
        return 2;
    }

    @Override
    public CharSequence getIdleText() {
        return getStringById(R.string.q1);
    }
}
