/*
 * Lists GameInfoAndTagBean items with a multi-item adapter labelled by the presenter's event id
 * and event names. The list has no empty view and no item click listener, and it reloads as soon
 * as the view is created.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import app.ui.adapter2.GameInfoTagMultiItem;
import app.util.DisplayHelper;
import app.ui.base.ListPageAdapter;
import app.core.presenter.game.home.SpeedHomeFragment;
import app.ui.fragment.game.GameInfoAndTagFragment;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

import java.util.List;

public class HomeBgFragment
        extends GameInfoAndTagFragment<SpeedHomeFragment>  {

    @Override
    public void onItemsReady(List<GameInfoAndTagBean> gameInfoAndTagList) {
        super.onItemsReady(gameInfoAndTagList);
    }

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
        // The adapter reads the presenter's event id, download event name and event name when it
        // is built.
        return new GameInfoTagMultiItem().setTextsPartial(presenter.getEventId(), presenter.getDownEventName(), presenter.getEventName());
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        recyclerView.setDecorationOffsetDp(9);
        setItemClickListener(null);
        // Pushes the first item down by 97 dp; setPadding replaces any padding the list already
        // had.
        recyclerView.setPadding(0, DisplayHelper.getInstance().dpToPx(97), 0, 0);
        // 确保刷新
        loadPresenterData();
    }

    @Override
    public String getPageName() {
        return "GameHomeHasBigBgFragment";
    }
}
