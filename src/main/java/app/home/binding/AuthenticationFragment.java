/*
 * Real-name verification page: the submit button validates the name and ID number inputs and hands
 * them to the presenter, which reports back through onAuthResult. The page switches between an
 * editable state and a verified state, where masked values are shown, the inputs are disabled and
 * the submit button is hidden. On creation it restores the verified state from the current user
 * when real-name auth is present. onReset returns to the empty editable state and hides the menu.
 * The menu's only handled item opens the presenter's real-name dialog, and its visibility is
 * recomputed after each successful check.
 */
package app.home.binding;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.manager.TextMasker;
import app.pay.huawei.UserManager;
import app.message.RealNameAuthUtils;
import case_.try_.throws_.mine.UserAuthPage;
import app.ui.page.BaseToolbarFragment;
import app.core.view.system.AuthPage;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.IdNumberInputView;
import cn.jaldenex.widget.input.NameInputView;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import ken.android.view.FindView;

import app.util.InputMethodHelper;
import app.util.ToastUtils;

public class AuthenticationFragment extends BaseToolbarFragment<UserAuthPage>
        implements AuthPage {

    @FindView(R.id.aa)
    public NameInputView nameInput;
    @FindView(R.id.X9)
    public IdNumberInputView idNumberInput;
    @FindView(R.id.lK)
    public TextView submitButton;
    @FindView(R.id.XJ)
    public TextView verifiedView;

    @Override
    public int getLayoutId() {
        return R.layout.v2;
    }

    @Override
    public String getPageName() {
        return "AuthenticationFragment";
    }

    /**
     * The menu is hidden whenever the user has no real-name auth. Otherwise it is shown only when
     * the auth is not modified and either the anti-addiction or the download-limit notice is shown.
     */
    public void refreshOptionsMenu() {
        boolean hasRealNameAuth = RealNameAuthUtils.getInstance().hasRealNameAuth();
        boolean antiAddictionShown = RealNameAuthUtils.getInstance().isAntiAddictionAndShown();
        boolean downloadLimitShown = RealNameAuthUtils.getInstance().isDownloadLimitAndShown();
        boolean authModified = RealNameAuthUtils.getInstance().isRealNameAuthModified();
        // The checks run in order, so missing auth hides the menu whatever the notice flags say;
        // e.g. with auth present, anti-addiction shown and modified true, both notice branches
        // fail and the final else hides the menu.
        if (!hasRealNameAuth) {
            setHasOptionsMenu(false);
        } else if (antiAddictionShown && !authModified) {
            setHasOptionsMenu(true);
        } else if (downloadLimitShown && !authModified) {
            setHasOptionsMenu(true);

        } else {
            setHasOptionsMenu(false);
        }
    }

    /**
     * 设置认证后的UI状态
     */
    public void setVerifiedState(boolean verified,String name, String idNumber) {
        if (verified) {
            // The fields receive masked text, and disabling them keeps that masked text from being
            // edited or resubmitted.
            nameInput.setText(TextMasker.maskName(name));
            idNumberInput.setText(TextMasker.maskIdNumber(idNumber));
            nameInput.setEnabled(false);
            idNumberInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
            verifiedView.setVisibility(View.VISIBLE);
        } else {
            // Clearing and re-enabling the inputs lets a new name and ID number be entered after a
            // reset.
            nameInput.setText("");
            idNumberInput.setText("");
            nameInput.setEnabled(true);
            idNumberInput.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
            verifiedView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only this item gets extra handling; every selection, matched or not, still reaches the
        // superclass.
        if (id == R.id.Fw) {
            presenter.showRealNameDialog();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public CharSequence getTitle() {
        return "实名认证";
    }

    @Override
    public int getMenuRes() {
        return R.menu.public__2;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar = (ActionBasicLayout) findView(R.id.eJ);
        setupToolbar();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is validated first, so the ID number is checked only once the name
                // passes, and either failure stops before the presenter is called.
                if (!nameInput.validate()) {
                    return;
                }
                if (!idNumberInput.validate()) {
                    return;
                }
                // Surrounding whitespace is trimmed before the values are sent.
                String name = nameInput.getText().toString().trim();
                String idNumber = idNumberInput.getText().toString().trim();

                presenter.checkUserAuth(name, idNumber);
                InputMethodHelper.getInstance().hideKeyboard(activity);
            }
        });

        //根据开关决定是否显示菜单
        refreshOptionsMenu();

        //开关开启时，用当前账户的认证信息填充页面
        if (RealNameAuthUtils.getInstance().hasRealNameAuth()) {
            setVerifiedState(true, UserManager.getInstance().getRealName(), UserManager.getInstance().getIdCard());
        }

    }

    @Override
    public void onReset() {
        setHasOptionsMenu(false);
        setVerifiedState(false, "", "");
    }

    @Override
    public void onAuthResult(boolean success, String message) {
        if (success) {
            ToastUtils.getInstance().showShortImmediate("认证成功");
            refreshOptionsMenu();
            // The arguments are read from the inputs before setVerifiedState replaces their text
            // with masked values.
            setVerifiedState(true, nameInput.getInputName(), idNumberInput.getInputText());
        } else {
            ToastUtils.getInstance().showShortImmediate(TextUtils.isEmpty(message) ? "认证失败" : message);
            // On failure the inputs stay enabled and the button label changes so the user can
            // resubmit. An empty or null message falls back to the default text.
            submitButton.setText("重新提交");
        }
    }
}
