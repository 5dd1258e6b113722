/*
 * Four-column grid of online games drawn with the vertical game item adapter.
 */
package cn.jaldenex.fragment.main.home;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameItemVerticalAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.common.mvp.home.OnlinePresenter;

public class HomeOnlineGameFragment extends GameListFragment<OnlinePresenter> {

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameItemVerticalAdapter();
    }

    @Override
    public int getSpanCount() {
        // Four games per row: ten games fill two full rows and half of a third.
        return 4;
    }

    /////////////////////////////////////////////////////////////////////////
    // Layout
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getRefreshLayoutId() {
        // Id of the refresh container that the base list fragment looks up in its layout.
        return R.id.refresh_layout;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomeOnlineGameFragment";
    }
}
