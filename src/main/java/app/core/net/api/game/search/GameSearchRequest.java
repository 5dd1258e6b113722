/*
 * Pages through GameInfoAndTagBean results for a searched name and sends the login state as well.
 */
package app.core.net.api.game.search;

import app.net.request.PagedRequest;
import app.pay.huawei.UserManager;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.RequestBean;

public class GameSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        RequestBean requestBean = this.requestBean;
        requestBean.name = name;
        // The login state is read once here, so a later login or logout is not reflected unless
        // setName is called again.
        requestBean.loginFlag = UserManager.getInstance().isLogin();
    }

    @Override
    public String getPath() {
        return "game/info/search";
    }
}
