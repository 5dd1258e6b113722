package app.common.view.user;

import app.common.listener.upload.EmptyMarker;

public interface ForgotPwdCallback extends UserView, EmptyMarker {

    /**
     * Values passed as the type argument of onCodeResult.
     */
    int TYPE_PHONE = 1;
    int TYPE_EMAIL = 2;

    void onCodeResult(int type, String password);
}
