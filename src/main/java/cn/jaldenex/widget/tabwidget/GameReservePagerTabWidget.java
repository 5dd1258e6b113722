/*
 * Indicator tab widget that, right after the base constructor runs, replaces tintColors with the
 * P1 colour state list from resources.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.tab.TabIndicatorWidget;

import cn.jaldenex.R;

public class GameReservePagerTabWidget extends TabIndicatorWidget {
    public GameReservePagerTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        tintColors = getResources().getColorStateList(R.color.P1);
    }
}
