/*
 * Looks up the company info, permission description and privacy policy views in the given view and
 * stores them on a GameDetailCompanyHolder. The constructor does all the work, running bindViews,
 * then bindDefaults and bindListeners.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class CompanyInfoBinder {

    private void bindViews(GameDetailCompanyHolder host, View view) {
        host.companyInfoView = view.findViewById(R.id.wf);
        host.permissionDescView = view.findViewById(R.id.Cf);
        host.privacyPolicyView = view.findViewById(R.id.xf);
    }

    private void bindDefaults(GameDetailCompanyHolder host, View view) {

    }

    private void bindListeners(GameDetailCompanyHolder host, View view) {

    }

    public CompanyInfoBinder(GameDetailCompanyHolder host, View view) {
        bindViews(host, view);
        bindDefaults(host, view);
        bindListeners(host, view);
    }
}
