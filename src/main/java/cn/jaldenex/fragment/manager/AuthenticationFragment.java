/*
 * Runs the real-name verification form: a name field, an ID-number field, a submit button and a
 * tip line, plus an options menu for changing an approved verification. Input is validated locally
 * and handed to the presenter, which answers through onAuthResult. The modify menu item asks the
 * presenter to reset, and that is answered through onAuthReset. setFormState switches between an
 * editable empty form and a locked form with masked values, and AuthState decides which form
 * initView shows and whether the menu appears.
 */
package cn.jaldenex.fragment.manager;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.lib.util.InputMethodHelper;
import common.lib.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.input.IdNumberInputView;
import cn.jaldenex.widget.input.NameInputView;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import ken.android.view.FindView;

import module.mvp.helper.TextHelper;
import module.mvp.helper.account.AccountManager;
import module.mvp.helper.auth.AuthState;
import module.mvp.view.manager.AuthView;
import module.mvp.presenter.manager.AuthPresenter;

public class AuthenticationFragment extends TitleFragment<AuthPresenter> implements AuthView {

    @FindView(R.id.fragment_authentication_name)
    public NameInputView nameInput;

    @FindView(R.id.fragment_authentication_id_number)
    public IdNumberInputView idNumberInput;

    @FindView(R.id.fragment_authentication_submit)
    public TextView submitButton;
    @FindView(R.id.fragment_authentication_tip)
    public TextView tipText;

    @Override
    public String getFragmentName() {
        return "AuthenticationFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_authentication;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_authentication;
    }

    /**
     * The menu appears only when approved, not under review, and either pending or logged in. For
     * example, approved, not pending, logged in and not reviewing shows it, while any reviewing
     * state hides it.
     */
    public void updateMenuVisibility() {
        boolean isApproved = AuthState.getInstance().isApproved();
        boolean isPending = AuthState.getInstance().isPending();
        boolean isLogin = AuthState.getInstance().isLogin();
        boolean isReviewing = AuthState.getInstance().isReviewing();

        if (!isApproved) {
            setHasOptionsMenu(false);
        } else if (isPending && !isReviewing) {
            setHasOptionsMenu(true);
        } else if (isLogin && !isReviewing) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }
    }

    /**
     * Read-only mode shows masked values and the tip, with submit hidden. Editable mode clears
     * both fields and shows submit, with the tip hidden.
     */
    public void setFormState(boolean readOnly, String name, String idCard) {
        if (readOnly) {
            nameInput.setText(TextHelper.maskName(name));
            idNumberInput.setText(TextHelper.maskIdCard(idCard));
            nameInput.setEnabled(false);
            idNumberInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
        } else {
            nameInput.setText("");
            idNumberInput.setText("");
            nameInput.setEnabled(true);
            idNumberInput.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_authentication_modify) {
            presenter.resetAuthentication();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The toolbar must be assigned before setupToolbar runs.
        toolbar = (ActionBasicLayout) findView(R.id.layout_action_bar);
        setupToolbar();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check returns false to stop submission before anything is sent to the
                // presenter.
                if (!nameInput.checkName()) {
                    return;
                }
                if (!idNumberInput.checkIdNumber()) {
                    return;
                }
                String name = nameInput.getText().toString().trim();
                String number = idNumberInput.getText().toString().trim();
                presenter.submit(name, number);
                InputMethodHelper.getInstance().hideSoftInput(activity);
            }
        });

        updateMenuVisibility();

        // Already approved users see their stored name and ID in locked, masked form instead of an
        // empty form.
        if (AuthState.getInstance().isApproved()) {
            String savedName = AccountManager.getInstance().getRealName();
            String savedId = AccountManager.getInstance().getIdCardNumber();
            setFormState(true, savedName, savedId);
        }
    }

    @Override
    public CharSequence getTitleText() {
        return "实名认证";
    }

    @Override
    public void onAuthResult(boolean success, String message) {
        if (success) {
            ToastHelper.getInstance().show("认证成功");
            updateMenuVisibility();
            // Raw values are read from the inputs before setFormState overwrites them with masked
            // text, so the masking works on the unmasked input.
            String name = nameInput.getName();
            String idCard = idNumberInput.getIdNumber();
            setFormState(true, name, idCard);
        } else {
            // A null or empty message falls back to a default failure text.
            if (TextUtils.isEmpty(message)) {
                message = "认证失败";
            }
            ToastHelper.getInstance().show(message);
            // The button label changes for the retry, and the fields stay editable.
            submitButton.setText("重新提交");
        }
    }

    @Override
    public void onAuthReset() {
        // Hides the menu and returns to an empty, editable form.
        setHasOptionsMenu(false);
        setFormState(false, "", "");
    }
}
