/*
 * Lists GameSearchAssistPlugBean results for a name in one list rather than page by page, and
 * sends the login state with them.
 */
package app.core.net.api.game.search;

import app.net.request.ListRequest;
import app.pay.huawei.UserManager;

import cn.jaldenex.bean.game.search.GameSearchAssistPlugBean;
import cn.jaldenex.bean.request.RequestBean;

public class GpmSearchRequest extends ListRequest<GameSearchAssistPlugBean>{

    public void setName(String name) {
        RequestBean requestBean = this.requestBean;
        requestBean.name = name;
        // The login state is taken when setName runs, as in GameSearchRequest.
        requestBean.loginFlag = UserManager.getInstance().isLogin();
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/search";
    }
}
