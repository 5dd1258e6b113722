/*
 * Lists GameInfoAndTagBean items with a simple-item adapter labelled by the ItemHomeFragment
 * presenter's event id and event names, with no empty view and a column count of 0.
 */
package case_.try_.while_.final_.home;

import app.ui.adapter2.GameInfoTagSimpleItem;
import app.ui.base.ListPageAdapter;
import app.core.presenter.game.home.ItemHomeFragment;
import app.ui.fragment.game.GameInfoAndTagFragment;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class HomeHorizontalFragment
        extends GameInfoAndTagFragment<ItemHomeFragment>{

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameInfoTagSimpleItem().setTextsPartial(presenter.getEventId(), presenter.getDownEventName(), presenter.getEventName());
    }

    @Override
    public String getPageName() {
        return "GameHomeHorizontalFragment";
    }
}
