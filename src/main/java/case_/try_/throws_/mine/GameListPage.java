/*
 * Loads game info for the packages named by GameUpdateManager and passes it to the page's list
 * callback. loadData asks GameUpdateManager for its other package names and loads them with
 * gameListCallback, which rewraps the returned data into a fresh list response for pageCallback.
 * clearCallbacks also removes pageCallback from GameUpdateManager.
 */
package case_.try_.throws_.mine;

import app.emoji.GameUpdateManager;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.game.GameInfoListModel;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class GameListPage extends GameInfoListModel {

    /**
     * Only responseBean.data is carried into the new response; no other field of the incoming
     * response is copied.
     */
    public CallbackDispatcher<List<GameInfoAndTagBean>> gameListCallback = new CallbackDispatcher<List<GameInfoAndTagBean>>() {
        @Override
        public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
            super.onSuccess(responseBean);
            pageCallback.onSuccess(
                    new EntityResponseBean.Builder<List<GameInfoAndTagBean>>()
                            .setList(responseBean.data).build());
        }
    };

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        GameUpdateManager.getInstance().removeCallback(pageCallback);
    }

    @Override
    public void loadData() {
        String packages = GameUpdateManager.getInstance().getOtherPackageNames();
        GameUpdateManager.getInstance().load(packages, gameListCallback, true);
    }
}
