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
        // Read from arguments, not savedBundle; a missing "type" gives 0, so the request then
        // carries "0".
        type = String.valueOf(arguments.getInt("type"));
    }

    @Override
    public void loadPage(int currentPage) {
        VersionTypeGameRequest request = new VersionTypeGameRequest();
        request.setVersionType(type);
        request.setPage(currentPage);
        executeRequest(request, pageCallback);
    }
}
