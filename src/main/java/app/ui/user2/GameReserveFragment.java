/*
 * Shows the user's reserved games in the shared game list page, refreshing the empty-or-content
 * state as soon as the content view exists.
 */
package app.ui.user2;

import android.view.View;

import app.ui.fragment.game.GameInfoAndTagFragment;
import ui.account.ReservationListFragment;

public class GameReserveFragment
    extends GameInfoAndTagFragment<ReservationListFragment>{

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        showEmptyOrContent();
    }

    @Override
    public String getPageName() {
        return "UserGameReserveFragment";
    }
}
