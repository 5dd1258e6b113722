/*
 * Submits an invite code to "user/center/setInviteCode". The code is placed in the request bean,
 * and the call is marked as requiring login.
 */
package app.request.user;

import app.net.request.TypedRequest;

/**
 * 设置用户邀请码
 */
public class SetInviteCode extends TypedRequest<String> {

    public void setInviteCode(String inviteCode) {
        requestBean.inviteCode = inviteCode;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/center/setInviteCode";
    }
}
