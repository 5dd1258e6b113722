/*
 * Pages through a game list chosen by a code read from the start bundle. Each page is a
 * HomeRecommendRequest carrying that code and the page number, handed to addSelectableItem with
 * pageCallback.
 */
package app.core.presenter.game;

import android.os.Bundle;

import app.core.net.api.game.HomeRecommendRequest;

public class GameCodeListModel extends GameInfoListModel {

    public String code = null;

    /**
     * code is null until this runs.
     */
    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        code = savedBundle.getString("code");
    }

    @Override
    public void loadPage(int page) {
        HomeRecommendRequest request = new HomeRecommendRequest();
        request.setCode(code);
        request.setPage(page);
        addSelectableItem(request, pageCallback);
    }
}
