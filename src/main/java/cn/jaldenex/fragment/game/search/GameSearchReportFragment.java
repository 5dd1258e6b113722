/*
 * Report form: validates the entered text, sends it with a contact through the presenter, and on
 * success returns the presenter's result to the caller and closes the activity. The agreement line
 * carries a login-aware link whose callback opens a web page with the stored token once a token
 * exists.
 */
package cn.jaldenex.fragment.game.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.ui.text.LinkTouchMovementMethod;
import common.ui.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import java.lang.ref.WeakReference;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.app.helper.config.AppConfig;
import core.app.helper.router.ActionRouter;
import core.app.helper.router.WebPageLauncher;
import core.app.listener.user.LoginCallback;
import core.app.mvp.presenter.search.ReportContract;
import core.app.text.span.AgreementTextBuilder;
import core.app.text.span.LoginState;
import core.app.view.game.search.ReportCallback;

/**
 * 游戏搜索，举报
 */
public class GameSearchReportFragment extends TitleFragment<ReportContract> implements ReportCallback {

    @FindView(R.id.lh)
    public EditText contactEdit;
    @FindView(R.id.mh)
    public EditText contentEdit;
    @FindView(R.id.nh)
    public TextView agreementText;

    @Override
    public int getLayoutRes() {
        return R.layout.d4;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        toolbar.showEmpty();
        // The callback holds this fragment weakly, so the link does not keep a destroyed screen
        // reachable.
        agreementText.setText(AgreementTextBuilder.buildReportTip(new ReportLoginListener(this)));
        agreementText.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @ViewClick(R.id.actiong_)
    public void onSubmitClick() {
        // Both fields are trimmed, so content of only spaces counts as empty, shows a toast and
        // sends nothing; contact may stay empty.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance().showToast(R.string.Hl);
            return;
        }
        String contact = contactEdit.getText().toString().trim();
        // This screen always passes an empty string as the third argument.
        presenter.submitReport(content, contact, "");
    }


    @Override
    public String getFragmentName() {
        return "GameSearchReportFragment";
    }


    @Override
    public void onReportSuccess(String content) {
        // The result is set before finishing so the caller receives it when this activity closes.
        ActionRouter.returnResult(activity, presenter.getReportResult());
        activity.finish();
    }

    /**
     * Does nothing when the fragment is gone or no token is stored; otherwise it passes the token
     * and a string resource to the web page launcher.
     */
    public static class ReportLoginListener implements LoginCallback {

        public WeakReference<GameSearchReportFragment> fragmentRef;

        public ReportLoginListener(GameSearchReportFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoginCheck(LoginState status) {
            GameSearchReportFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (!TextUtils.isEmpty(AppConfig.getInstance().getToken())) {
                    WebPageLauncher.openWebPage(fragment.activity, AppConfig.getInstance().getToken(), LibApplication.application.getString(R.string.Cf));
                }
            }
        }
    }
}
