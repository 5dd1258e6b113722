/*
 * Sends profile edits and a phone binding for the signed-in user. A profile submit builds an
 * UpdateProfile request from the given fields. On success it updates the cached nick name, passes
 * the caller's reason text to the presenter and closes the screen. On failure the presenter gets
 * the server message instead, and the screen stays open. editFlag comes back from the saved state
 * bundle.
 */
package ui.account;

import android.os.Bundle;

import app.pay.huawei.UserManager;
import app.request.user.BindPhone;
import app.request.user.UpdateProfile;
import app.core.net.request.callback.CurrentCallback;
import login.page.BaseLoginActivity;
import app.ui.user.UserNameCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Edit screen for the user's profile; the result of each profile submit is reported to the
 * presenter through onUserNameChanged, and a phone binding's through loginCallback.
 */
public class EditInfoActivity extends BaseLoginActivity<UserNameCallback> {

    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    public int editFlag;

    public int getEditFlag() {
        return editFlag;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Bundle.getInt gives 0 when "edit_flag" was never saved. A null bundle here throws before
        // the read.
        editFlag = savedInstanceState.getInt("edit_flag");
    }

    public void submitWithReason(final String userNickName) {
        // Only the nick name is sent; the other fields go as empty strings. The fixed resource
        // text becomes the reason the presenter receives when the update succeeds.
        final String reason = activity.getResources().getString(R.string.mr);
        submitEdit("", "", userNickName, "", "", reason);
    }

    /**
     * Binds an SMS-verified phone to the signed-in account; the reply is a login, handled by
     * loginCallback.
     */
    public void bindPhone(String phone, String validateCode) {
        BindPhone request = new BindPhone();
        request.setPhone(phone);
        request.setValidateCode(validateCode);
        addSelectableItem(request, loginCallback);
    }

    public void submitEdit(final String headIcon, String sex, final String userNickName,
                           String area, String sign, final String reason) {
        UpdateProfile updateProfile = new UpdateProfile();
        updateProfile.setHeadIcon(headIcon);
        updateProfile.setNickName(userNickName);
        updateProfile.setSex(sex);
        updateProfile.setArea(area);
        updateProfile.setSignature(sign);
        sendRequest(updateProfile, new CurrentCallback<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                // Only userNickName from this submit reaches the cached user here; the headIcon
                // argument is not passed on.
                UserManager.getInstance().updateNickAndHeadIcon("", userNickName, 0);
                // The presenter is told before finish(), so it still handles the result while the
                // activity is alive.
                EditInfoActivity.this.presenter.onUserNameChanged(reason);
                EditInfoActivity.this.activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                // bean.msg takes the place of the reason, so the presenter cannot tell a success
                // from a failure by this argument's type alone.
                EditInfoActivity.this.presenter.onUserNameChanged(bean.msg);
            }
        });
    }
}
