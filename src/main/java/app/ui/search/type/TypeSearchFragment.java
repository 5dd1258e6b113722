package app.ui.search.type;

import android.os.Bundle;

import app.core.net.api.game.VersionTypeGameRequest;
import app.core.presenter.game.GameInfoListModel;

/**
 * Pages games for one version type passed in the fragment arguments.
 */
public class TypeSearchFragment extends GameInfoListModel {

    public String type = null;

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // The page's arguments come in as savedBundle; a missing "type" gives 0, so the request then
        // carries "0".
        type = String.valueOf(savedBundle.getInt("type"));
    }

    @Override
    public void loadPage(int currentPage) {
        VersionTypeGameRequest request = new VersionTypeGameRequest();
        request.setVersionType(type);
        request.setPage(currentPage);
        executeRequest(request, pageCallback);
    }
}
