/*
 * A game list page for area codes that reuses the shared info-and-tag list and then removes the
 * toolbar scroll layout and item decoration offset.
 */
package app.ui.fragment.game;

import android.view.View;

import app.core.presenter.game.GameCodeListModel;
import app.emoji.ToolbarScrollHelper;

public class GameAreaListFragment extends GameInfoAndTagFragment<GameCodeListModel> {
    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // This runs after the superclass has built its views, so the toolbar and recycler view
        // already exist when they are reset here.
        ToolbarScrollHelper.resetLayout(super.toolbar);
        recyclerView.setDecorationOffsetPx(0);
    }

    @Override
    public String getPageName() {
        return "GameAreaListFragment";
    }
}
