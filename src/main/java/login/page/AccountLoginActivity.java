/*
 * Builds a phone-binding request from the phone number, SMS code, open ID and platform, then sends
 * it through the inherited shared login callback.
 */
package login.page;

import android.text.TextUtils;

import app.request.user.BindPhone;

public class AccountLoginActivity extends LoginPage {
    public void loginWithThirdParty(String phone, String smscode, int type, String openId, String inviteCode) {
        BindPhone request = new BindPhone();
        request.setPhone(phone);
        request.setValidateCode(smscode);
        request.setOpenId(openId);
        request.setPlatform(type);
        // An empty or null invite code is left unset.
        if (!TextUtils.isEmpty(inviteCode)) {
            request.setInviteCode(inviteCode);
        }
        addSelectableItem(request, loginCallback);
    }
}
