package app.net.request.callback;

import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Result callback of ApiRequest. onFinish follows both onSuccess and onFailure.
 */
public interface RequestCallback<T> {

    void onStart();

    void onSuccess(EntityResponseBean<T> response);

    void onFailure(EntityResponseBean<T> response);

    void onFinish(EntityResponseBean<T> response);
}
