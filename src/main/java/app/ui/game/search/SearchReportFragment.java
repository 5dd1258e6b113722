/*
 * Collects a feedback report made of free text and an optional contact, and sends it through the
 * presenter when the submit view is clicked. A link in the agreement text opens the configured
 * group page in a web view. When the presenter calls back through showSearchHistory, the fragment
 * opens a linear page titled from the presenter and closes its activity.
 */
package app.ui.game.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.presenter.game.search.FeedbackFragment;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.span.link.AgreementSpan;
import app.span.link.ColorLinkSpan;
import app.common.listener.face.ItemCallbackListener;
import app.ui.page.BaseToolbarFragment;
import app.view.game.search.SearchKeywordView;
import text.span.SpanLinkMovement;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import java.lang.ref.WeakReference;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SearchReportFragment extends BaseToolbarFragment<FeedbackFragment> implements SearchKeywordView {

    @FindView(R.id.Pi)
    public EditText contactEdit;

    @FindView(R.id.Qi)
    public EditText contentEdit;

    @FindView(R.id.Ri)
    public TextView agreementView;


    @ViewClick(2131297319)
    public void onSubmitClick() {
        // Content is trimmed first, so whitespace-only input counts as empty; it then shows a
        // toast and submits nothing.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Wp);
            return;
        }
        // The contact may be empty. It is trimmed and sent as is, with an empty string as the
        // third argument.
        String connect = contactEdit.getText().toString().trim();
        presenter.submitFeedback(content, connect, "");
    }


    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar.reset();
        agreementView.setText(AgreementSpan.buildServiceText(new ReportLoginListener(this)));
        agreementView.setMovementMethod(SpanLinkMovement.getInstance());
    }


    @Override
    public int getLayoutId() {
        return R.layout.V4;
    }

    /**
     * The content argument is not used; the next page is opened first, then this activity is
     * finished.
     */
    @Override
    public void showSearchHistory(String content){
        IntentNavigator.openLinearPage(activity, presenter.getPageTitle());
        activity.finish();
    }


    @Override
    public String getPageName(){
        return "GameSearchReportFragment";
    }

    /**
     * Handles taps on the service-text link and holds the fragment weakly, so a tap after the
     * fragment is collected does nothing. The group link is read from ConfigManager again when the
     * page opens, and the title comes from string resources.
     */
    public static class ReportLoginListener implements ItemCallbackListener {
        public WeakReference<SearchReportFragment> fragmentRef;

        public ReportLoginListener(SearchReportFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onItemCallback(ColorLinkSpan view) {
           SearchReportFragment fragment = fragmentRef.get();
            if (fragment != null) {
                String qqGroupLink = ConfigManager.getInstance().getWapQqGroup();
                if (!TextUtils.isEmpty(qqGroupLink)) {
                    WebPageNavigator.openUrl(fragment.activity,
                            ConfigManager.getInstance().getWapQqGroup(),
                            LibApplication.instance.getString(R.string.Tj));
                }
            }
        }
    }
}
