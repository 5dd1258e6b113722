package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;

/**
 * 游戏详情菜单的收藏入口
 */
public class MenuGameDetailCollectView extends MenuIconView {

    public MenuGameDetailCollectView(Context context) {
        super(context);
    }

    /**
     * The collected state is shown through the activated drawable state.
     */
    public void setCheck(boolean checked) {
        setActivated(checked);
    }
}
