/*
 * Pages through the games of one category, taken from the "id" bundle entry. Each page is fetched
 * with a CategoryGameRequest that carries that id and the page number.
 */
package app.core.presenter.game;

import android.os.Bundle;

import app.core.net.api.game.CategoryGameRequest;

public class GameIdListModel extends GameInfoListModel {

    public String id;

    /**
     * id is null until this runs.
     */
    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        id = savedBundle.getString("id");
    }

    @Override
    public void loadPage(int page) {
        CategoryGameRequest request = new CategoryGameRequest();
        request.setCategoryId(id);
        request.setPage(page);
        addSelectableItem(request, pageCallback);
    }
}
