/*
 * Holds an id and a type restored from the page bundle and sends click tracking events for the
 * search and cancel actions.
 */
package app.core.presenter.game.search;

import android.os.Bundle;

import app.tracking.events.SearchEvents;
import app.core.presenter.base.MediaPickPresenter;
import app.view.game.search.SearchView;

public class SearchPageParams extends MediaPickPresenter<SearchView> {

    public int id;
    public int type;

    public void onSearchClick() {
        reportClickEvent(SearchEvents.searchResultKey);
    }

    public void onCancelClick() {
        reportClickEvent(SearchEvents.searchHotKey);
    }

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // Both keys read as 0 when absent.
        id = savedBundle.getInt("id");
        type = savedBundle.getInt("type");
    }
}
