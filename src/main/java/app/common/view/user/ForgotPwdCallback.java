package app.common.view.user;

import app.common.listener.upload.EmptyMarker;

public interface ForgotPwdCallback extends UserView, EmptyMarker {

    /**
     * Values passed as the type argument of onCode.
     */
    int TYPE_PHONE = 1;
    int TYPE_EMAIL = 2;

    void onCode(int type, String password);
}
