/*
 * Lists recommended games as game info and tag items built by GameInfoItemFactory, reusing
 * GameInfoAndTagFragment's loading with a RecommendBaseRequest.
 */
package app.speed.list;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.adapter2.GameInfoItemFactory;
import app.speed.page.RecommendBaseRequest;
import app.ui.fragment.game.GameInfoAndTagFragment;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 游戏推荐的列表
 */
public class GameSpeedRecommendListFragment extends GameInfoAndTagFragment<RecommendBaseRequest> {

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameInfoItemFactory();
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        // Clears the divider and item offset after the superclass setup so rows sit flush, the
        // same as in GameSpeedRecommendFragment.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetPx(0);
    }

    @Override
    public String getPageName() {
        return "GameSpeedRecommendListFragment";
    }
}
