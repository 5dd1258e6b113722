/*
 * Shows tags as a five-column grid of tiles and opens a different screen depending on the tapped
 * tag's code. After the base load it calls showEmpty, and the empty view is switched off.
 */
package app.game.home;

import android.view.View;

import app.ui.adapter2.GameTagInfoItemFactory;
import app.navigation.IntentNavigator;
import app.navigation.MiscNavigator;
import app.message.RequestTimeTracker;
import app.ui.base.ListPageAdapter;
import app.core.presenter.common.PagedListModel;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.game.tag.GameTagInfo;

/**
 * One page of tag tiles. GameHomeTagPagerFragment gives each instance at most eight tags through
 * setItemsAndNotify.
 */
public class GameHomeTagFragment extends LinearListFragment<PagedListModel, GameTagInfo> {

    @Override
    public String getPageName() {
        return "GameHomeTagFragment";
    }

    @Override
    public int getSpanCount() {
        return 5;
    }

    @Override
    public void onEvent(View view, int position, GameTagInfo data) {
        // Codes are compared ignoring case. "xinyou" first records the time through
        // RequestTimeTracker. "publisher" passes only the tag name. Any unlisted code falls
        // through to openTagEvent.
        if ("xinyou".equalsIgnoreCase(data.code)) {
            RequestTimeTracker.getInstance().saveNewGameTime();
            IntentNavigator.openTagDetail(activity, data, "");

        } else if ("category".equalsIgnoreCase(data.code)) {
            IntentNavigator.openTagGames(activity, data, "");

        } else if ("publisher".equalsIgnoreCase(data.code)) {
            IntentNavigator.openEventDetail(activity, data.name, "");

        } else if ("gift_center".equalsIgnoreCase(data.code)) {
            MiscNavigator.openTaskDetailPage(activity);

        } else {
            IntentNavigator.openTagEvent(activity, data, "");
        }
    }

    @Override
    public ListPageAdapter<GameTagInfo> createAdapter() {
        return new GameTagInfoItemFactory().setHeader(this);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Dividers and spacing are removed so the tiles sit edge to edge.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0);
        recyclerView.setDividerSpacingDp(0.0F);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        showEmpty();
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }
}
