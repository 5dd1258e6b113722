/*
 * Receives user info changes and relays them to every registered UserInfoListener. Each change is
 * posted to the main thread before the fan-out, so listeners run there whichever thread reported
 * it. Because the class is itself a UserInfoListener, it can be passed wherever one listener is
 * expected.
 */
package app.pay.huawei;

import app.ui.input.ListenerList;
import app.common.listener.UserInfoListener;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.UserInfoBean;

/**
 * 用户信息变化通知中心
 */
public class UserInfoNotifier extends ListenerList<UserInfoListener> implements UserInfoListener {

    public static volatile UserInfoNotifier instance;

    @Override
    public void onUserInfo(final UserInfoBean userInfoBean) {
        // The same bean object is passed to every listener, so a listener that changes it affects
        // what the others see.
        BoxApplication.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                execuRunnable(mListeners, new Listener<UserInfoListener>() {
                    @Override
                    public void run(UserInfoListener listener) {
                        listener.onUserInfo(userInfoBean);
                    }
                });
            }
        });
    }

    /**
     * 获取实例
     *
     * @return {@link UserInfoNotifier}
     */
    public static UserInfoNotifier getInstance() {
        // Double-checked locking on the volatile field creates one shared instance on first use.
        if (instance == null) {
            synchronized (UserInfoNotifier.class) {
                if (instance == null) {
                    instance = new UserInfoNotifier();
                }
            }
        }
        return instance;
    }
}
