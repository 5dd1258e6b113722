/*
 * A download button that reports a default speed value of 1. On bindGameInfo it resets the stats
 * fields from the given VersionInfo, clears the click listener and restores the original
 * background and text colours before binding through the parent.
 */
package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;

public class GameLogDownBtn extends GameDownloadHorizontalIBtn {

    public GameLogDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDefaultSpeedValue() {
        return 1;
    }

    @Override
    public void bindGameInfo(GameInfo gameInfo, VersionInfo versionInfo, boolean showProgress) {

        // versionInfo must be non-null; its id and type are set before the parent bind, so the
        // download data is built after the stats refresh.
        statCategory = String.valueOf(versionInfo.id);
        actionType = versionInfo.versionType;
        refreshStats();

        setOnClickListener(null);

        setBackgroundDrawable(originalBackground);
        if (originalTextColors == null) {
            originalTextColors = getResources().getColorStateList(R.color.O1);
        }
        setTextColor(originalTextColors);

        super.bindGameInfo(gameInfo, versionInfo, showProgress);
    }
}
