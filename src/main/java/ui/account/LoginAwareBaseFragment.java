/*
 * Base presenter for screens that need the signed-in user. loadData checks the login state. When
 * logged in, it first reports the cached user through onUserInfoLoaded, then requests fresh info
 * from the server. When logged out, it calls onLoginRequired. Both hooks are empty here, for
 * subclasses to override.
 */
package ui.account;

import app.pay.huawei.UserManager;
import app.request.user.UserInfo;
import app.core.net.request.callback.CurrentCallback;
import app.core.presenter.base.MediaPickPresenter;
import app.view.BaseView;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;

public class LoginAwareBaseFragment<AbstractLoginModel extends BaseView>
        extends MediaPickPresenter<AbstractLoginModel> {

    @Override
    public void loadData() {
        if (UserManager.getInstance().isLogin()) {
            // The cached user is reported before the network call, so the screen can fill in at
            // once.
            onUserInfoLoaded(UserManager.getInstance().getUserInfo());
            loadUserInfo();
        } else {
            onLoginRequired();
        }
    }

    public void loadUserInfo() {
        UserInfo userInfo = new UserInfo();
        sendRequest(userInfo, new CurrentCallback<UserInfoBean>() {

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                // On success only the cache is updated; onUserInfoLoaded is not called from here.
                UserManager.getInstance().updateUserInfo(bean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                super.onFailure(bean);
                // On failure the cached user is reported again, so the subclass hook runs a second
                // time with the same data.
                onUserInfoLoaded(UserManager.getInstance().getUserInfo());
            }
        });
    }

    public void onUserInfoLoaded(UserInfoBean user) {
    }

    public void onLoginRequired() {
    }
}
