/*
 * Shows a linear list of VersionInfo rows. Its adapter is a VersionItemFactory given the
 * presenter's game info.
 */
package app.ui.gamedetail;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.adapter2.VersionItemFactory;
import app.game.detail.page.GameInfoFragment;
import app.ui.page.LinearListFragment;
import app.view.game.detail.VersionInfoView;

import cn.jaldenex.bean.game.VersionInfo;

public class GameDetailAppUpdateLogFragment extends LinearListFragment<GameInfoFragment, VersionInfo>  implements VersionInfoView {

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
    }

    @Override
    public ListPageAdapter<VersionInfo> createAdapter() {
        // The presenter must already exist when the adapter is created, because the game info is
        // read from it here.
        return new VersionItemFactory().setGameInfo(presenter.getGameInfo());
    }

    @Override
    public String getPageName() {
        return "GameDetailAppUpdateLogFragment";
    }
}
