/*
 * Relies on LoginAwareBaseFragment to obtain the signed-in user, which it forwards to the
 * presenter. Separately, it fetches a list of UserGoogleFrameBean items. On success the list goes
 * to the presenter's onGoogleFramesLoaded; on failure the presenter is not called.
 */
package ui.account;

import app.request.user.GoogleFrameList;
import app.core.net.request.callback.CurrentCallback;
import app.ui.user.UserGoogleFrameListener;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserGoogleFrameBean;
import cn.jaldenex.bean.user.UserInfoBean;

import java.util.List;

public class GoogleFrameFragment extends LoginAwareBaseFragment<UserGoogleFrameListener> {

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {
        super.onUserInfoLoaded(user);
        // This runs with the cached user when loadData starts, and again when the fresh user
        // request fails.
        presenter.onUserInfo(user);
    }

    public void loadGoogleFrames() {
        GoogleFrameList googleFrameList = new GoogleFrameList();
        sendRequest(googleFrameList, new CurrentCallback<List<UserGoogleFrameBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<List<UserGoogleFrameBean>> bean) {
                super.onSuccess(bean);
                // bean.data is handed over as received, without filtering or copying here.
                GoogleFrameFragment.this.presenter.onGoogleFramesLoaded(bean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<List<UserGoogleFrameBean>> bean) {
                super.onFailure(bean);
            }
        });
    }
}
