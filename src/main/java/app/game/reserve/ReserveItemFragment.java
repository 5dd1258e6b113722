/*
 * A GameInfoAndTagFragment typed on TypeSearchFragment that only overrides the page name it
 * reports.
 */
package app.game.reserve;

import app.ui.fragment.game.GameInfoAndTagFragment;
import app.ui.search.type.TypeSearchFragment;

public class ReserveItemFragment extends GameInfoAndTagFragment<TypeSearchFragment> {

    @Override
    public String getPageName() {
        return "GameReserveItemFragment";
    }
}
