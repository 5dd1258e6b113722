/*
 * List request to game/info/getLastestVersionInfoByPackageName that looks up games by a
 * package-names string, with tags included or not per setNeedTags.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoByPackageRequest extends ListRequest<GameInfoAndTagBean> {

    /**
     * Clears the listener at construction, so a caller that needs the list attaches its own
     * afterwards.
     */
    public GameInfoByPackageRequest() {
        setListener(null);
    }

    public void setPackageNames(String packageNames) {
        requestBean.packageNames = packageNames;
    }

    public void setNeedTags(boolean needTags) {
        requestBean.needTags = needTags;
    }

    @Override
    public String getPath() {
        return "game/info/getLastestVersionInfoByPackageName";
    }
}
