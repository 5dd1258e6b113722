/*
 * Sends the user to the login screen when no one is logged in, calling logout first and passing
 * the current activity to openLogin.
 */
package login.check;

import app.pay.huawei.UserManager;
import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.application.BoxApplication;

public class LoginRequiredPage extends MediaPickPresenter {

    public void ensureLogin() {
        if (!UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
            BoxApplication.instance.openLogin(activity);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
    }

}
