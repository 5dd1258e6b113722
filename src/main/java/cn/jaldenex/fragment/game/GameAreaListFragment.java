/*
 * Game list driven by GameAreaPresenter that, after the base view setup, binds its toolbar to
 * Analytics and sets the recycler's preload count to zero.
 */
package cn.jaldenex.fragment.game;

import android.view.View;

import app.core.stat.event.Analytics;
import app.core.presenter.game.GameAreaPresenter;

public class GameAreaListFragment extends GameListFragment<GameAreaPresenter> {

    @Override
    public void initView(View view) {
        super.initView(view);
        Analytics.bind(toolbar);
        recyclerView.setPreloadCount(0);
    }

    @Override
    public String getFragmentName() {
        return "GameAreaListFragment";
    }
}
