/*
 * Specializes the generic game list fragment to reservation item beans and reports a fixed
 * fragment name.
 */
package cn.jaldenex.fragment.game.reserve;

import cn.jaldenex.fragment.game.GameListFragment;

import core.app.mvp.presenter.reserve.ReserveItemBean;

/**
 * 游戏预约 - 预约 children
 */
public class GameReserveItemFragment extends GameListFragment<ReserveItemBean> {

    @Override
    public String getFragmentName() {
        return "GameReserveItemFragment";
    }
}
