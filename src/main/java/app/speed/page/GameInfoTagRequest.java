package app.speed.page;

import app.ui.speed.GameInfoAndTagCallback;
import app.core.presenter.common.PagedListModel;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * Paged list of GameInfoAndTagBean rows for a GameInfoAndTagCallback, with getToolbarLayoutRes fixed at 0.
 */
public class GameInfoTagRequest extends PagedListModel<GameInfoAndTagCallback, GameInfoAndTagBean> {

    @Override
    public int getToolbarLayoutRes() {
        return 0;
    }
}
