package app.message.fragment;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.tabwidget.MsgPagerHasRedTabWidget;

/**
 * Fills MsgPagerFragment's badge tab widget; the pager itself is bound by TabPagerBinder.
 */
public class MsgPagerBinder {

    public MsgPagerBinder(MsgPagerFragment fragment, View contentView) {
        fragment.badgeTabWidget = (MsgPagerHasRedTabWidget) contentView.findViewById(R.id.fN);
    }
}
