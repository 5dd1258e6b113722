/*
 * A four-column game grid that shows its game info and tags through DefaultGameItem items.
 */
package app.home.fragment;

import app.ui.base.ListPageAdapter;
import app.ui.fragment.game.GameInfoAndTagFragment;
import app.archive.icon.GameInfoLoader;
import app.ui.adapter2.DefaultGameItem;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 手机游戏
 */
public class HomeOnlineGameFragment extends GameInfoAndTagFragment<GameInfoLoader> {

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new DefaultGameItem();
    }
    
    @Override
    public String getPageName() {
        return "HomeOnlineGameFragment";
    }

    @Override
    public int getSpanCount() {
        // Four columns per row here, compared with one in the ranking list.
        return 4;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }
}
