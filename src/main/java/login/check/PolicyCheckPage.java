/*
 * Fires a start-up request each time state is restored and records whether it failed with code
 * 200015. canSkipPolicy combines that flag with the privacy-policy config switch, so it stays
 * false until such a failure has been seen.
 */
package login.check;

import android.os.Bundle;

import app.message.ConfigManager;
import case_.try_.static_.goto_.settings.OpenAppStartOperateRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.box.view.lifecycle.PageLifecycle;

import cn.jaldenex.bean.request.EntityResponseBean;

public class PolicyCheckPage extends MediaPickPresenter<PageLifecycle> {

    // Set when the start-up request fails with code 200015
    public boolean policyRequired = false;

    public boolean canSkipPolicy() {
        // True only when the config switch is on and the flagged failure has occurred.
        return ConfigManager.getInstance().isShowPrivacyPolicyOn() && policyRequired;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A new request is sent on every restoreState call.
        ApiRequest<String> request = new OpenAppStartOperateRequest();
        request.setListener(new CallbackDispatcher<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
                // The null check covers a failure with no response object; other codes leave the
                // flag unchanged, and nothing resets it once set.
                if (response != null && response.code == 200015) {
                    policyRequired = true;
                }
            }
        });
        request.execute();
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
