/*
 * Reuses GameListFragment's game list behaviour for the speed game list, changing only the row
 * adapter and the divider settings.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;

import cn.jaldenex.adapter.game.GameSpeedRecommendListAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.mvp.presenter.game.speed.GameSpeedRecommendListPresenter;

/**
 * 描述 加速游戏列表页
 */
public class GameSpeedRecommendListFragment extends GameListFragment<GameSpeedRecommendListPresenter> {

    @Override
    public String getFragmentName() {
        return "GameSpeedRecommendListFragment";
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameSpeedRecommendListAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Dividers are removed by clearing the drawable and setting their height to zero.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDividerHeight(0.0F);
    }
}
