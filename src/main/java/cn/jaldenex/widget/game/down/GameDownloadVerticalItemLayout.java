package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 竖排的游戏下载条目：图标、名称、下载按钮。 Its layout and binding use it only as a LinearLayout.
 */
public class GameDownloadVerticalItemLayout extends LinearLayout {

    public GameDownloadVerticalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
