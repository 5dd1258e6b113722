/*
 * A BaseView that also implements UserInfoListener, and receives a list of UserGoogleFrameBean
 * through a single callback.
 */
package app.ui.user;

import app.common.listener.UserInfoListener;
import app.view.BaseView;

import cn.jaldenex.bean.user.UserGoogleFrameBean;

import java.util.List;

public interface UserGoogleFrameListener extends BaseView, UserInfoListener {

    void onGoogleFramesLoaded(List<UserGoogleFrameBean> frames);
}
