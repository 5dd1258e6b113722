/*
 * A GameInfoAndTagFragment page driven by GameDetailTabFragment that adds only its page name.
 */
package app.ui.gamedetail;

import app.game.detail.page.GameDetailTabFragment;
import app.ui.fragment.game.GameInfoAndTagFragment;

/**
 * 游戏详情 -- 推荐界面
 */
public class GameDetailRecommendFragment extends GameInfoAndTagFragment<GameDetailTabFragment> {

    @Override
    public String getPageName() {
        return "GameDetailRecommendFragment";
    }
}
