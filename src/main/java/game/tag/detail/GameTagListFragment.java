/*
 * Linear list of game tags whose presenter type is app.speed.tag.GameTagListFragment, which shares
 * this class's simple name. Tags delivered through the callback are appended to the list items,
 * and the empty view is turned off.
 */
package game.tag.detail;

import androidx.annotation.NonNull;

import app.ui.adapter2.GameTagItemFactory;
import app.ui.page.LinearListFragment;
import app.ui.base.ListPageAdapter;
import app.ui.tag.GameTagListCallback;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.List;

public class GameTagListFragment extends LinearListFragment<app.speed.tag.GameTagListFragment, GameTagInfo> implements GameTagListCallback {
    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public ListPageAdapter<GameTagInfo> createAdapter() {
        return new GameTagItemFactory();
    }

    @Override
    public void onTagListLoaded(List<GameTagInfo> list) {
        // Appends rather than replaces, so repeated callbacks add to the tags already shown.
        items.addAll(list);
        showEmpty();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GameTagListFragment";
    }
}
