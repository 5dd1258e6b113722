/*
 * Shows the game recommendation list titled "游戏推荐", with the statistics name "游戏推荐" and key
 * "game_recommend". Rows are built by GameSpeedRecommendAdapter with this fragment as listener. A
 * game tap arrives in onGameClick, which passes the package name to the presenter to open it.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;

import cn.jaldenex.adapter.game.GameSpeedRecommendAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.mvp.view.game.VpnManager.GameSpeedRecommendView;
import app.mvp.presenter.game.speed.GameSpeedRecommendPresenter;

public class GameSpeedRecommendFragment extends RecycleFragment<GameSpeedRecommendPresenter, BaseBean> implements GameSpeedRecommendView {

    @Override
    public String getFragmentName() {
        return "GameSpeedRecommendFragment";
    }

    @Override
    public String getStatisticsName() {
        return "游戏推荐";
    }

    @Override
    public String getTitleText() {
        return "游戏推荐";
    }

    @Override
    public String getStatisticsKey() {
        return "game_recommend";
    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        return new GameSpeedRecommendAdapter().setListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Rows are drawn without any divider drawable or divider spacing.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public void onGameClick(String pkg) {
        presenter.openGame(pkg);
    }
}
