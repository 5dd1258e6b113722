/*
 * Shows the list of game tags with the toolbar disabled. The presenter delivers the tags through
 * onTagListLoaded, which adds them to the shared items list and asks the base class to redraw.
 */
package cn.jaldenex.fragment.game.tag;

import cn.jaldenex.adapter.game.GameTagListAdapter;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.List;

import app.mvp.presenter.game.tag.GameTagListPresenter;

public class GameTagListFragment extends RecycleFragment<GameTagListPresenter, GameTagInfo> implements app.mvp.view.game.tag.GameTagListView {

    @Override
    public String getFragmentName() {
        return "GameTagListFragment";
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public BaseViewAdapter<GameTagInfo> createAdapter() {
        return new GameTagListAdapter();
    }

    @Override
    public void onTagListLoaded(List<GameTagInfo> gameTagInfos) {
        // Tags are appended rather than replacing the list, so each call adds to the entries
        // already there.
        items.addAll(gameTagInfos);
        notifyItemsChanged();
    }
}
