/*
 * Edits one field of the user's profile, chosen by presenter.getMode(): mode 2 edits the nickname
 * and mode 3 binds a phone number. The mode decides the menu in getMenuResId, which views initView
 * fills and shows, what onOptionsItemSelected submits, and whether a navigation icon appears.
 * Inputs pass InputValidator before the presenter receives them, and the presenter's messages and
 * errors both appear as toasts. For any other mode, initView changes no view and the base menu is
 * used.
 */
package cn.jaldenex.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import common.ui.helper.TagState;
import common.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.app.helper.stat.EditTracker;
import core.app.helper.account.AccountManager;
import core.app.helper.check.InputValidator;
import core.app.view.user.UserInfoEditView;
import core.app.presenter.user.UserInfoEditPresenter;

public class UserInfoEditFragment extends TitleFragment<UserInfoEditPresenter> implements UserInfoEditView {

    @FindView(R.id.bn)
    public EditText nickNameEdit;

    @FindView(R.id.dn)
    public View nickNameLayout;

    @FindView(R.id.en)
    public PhoneInputView phoneInput;

    @FindView(R.id.hn)
    public EditText emailEdit;

    @FindView(R.id.in)
    public TextView hintText;

    @FindView(R.id.an)
    public View phoneLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @ViewClick(2131297548)
    public void onSaveClick(View view) {
        String phone = phoneInput.getPhoneNumber();
        // The validator receives the input view as well as the number. If the number fails,
        // nothing is submitted.
        if (!InputValidator.getInstance().isValidPhone(phoneInput, phone)) {
            return;
        }
        presenter.submitPhone(phone, 1);
    }

    @ViewClick(2131297542)
    public void onClearNickNameClick(View view) {
        nickNameEdit.getText().clear();
    }

    @ViewClick(2131297545)
    public void onClearPhoneClick(View view) {
        phoneInput.getText().clear();
    }

    @Override
    public int getMenuResId() {
        // Modes 2 and 3 get their own menus. Any other mode, for example 5, matches no case and
        // falls through to super.getMenuResId().
        int mode = presenter.getMode();
        switch (mode) {
            case 2:
                return R.menu.static__2;
            case 3:
                return R.menu.extends__2;
        }
        return super.getMenuResId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int mode = presenter.getMode();
        switch (mode) {
            case 2:
                // The nickname is validated on the edit view and then trimmed before it is
                // submitted, so surrounding spaces are never sent.
                if (InputValidator.getInstance().isValidNickName(nickNameEdit)) {
                    String nickName = nickNameEdit.getText().toString().trim();
                    presenter.submitNickName(nickName);
                }
                break;
            case 3:
                String phone = phoneInput.getPhoneNumber();
                // Only the phone number is checked before bindPhone; the text of emailEdit is
                // passed exactly as read.
                String captcha = emailEdit.getText().toString();
                // In mode 3, a valid phone clears any error shown on emailEdit, and the phone and
                // code are sent to bind the phone.
                if (InputValidator.getInstance().isValidPhone(phoneInput, phone)) {
                    InputValidator.getInstance().clearError(emailEdit);
                    presenter.bindPhone(phone, captcha);
                }
                break;
        }
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        int mode = presenter.getMode();
        switch (mode) {
            case 2:
                String nickName = AccountManager.getInstance().getUserInfo().nickName;
                // A null or empty nickname becomes "", so setSelection below always gets a valid
                // length instead of failing on null.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "";
                }
                nickNameEdit.setText(nickName);
                // Places the cursor at the end of the prefilled text; for example, a 5-character
                // name puts it at index 5.
                nickNameEdit.setSelection(nickName.length());
                nickNameLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.ea);
                break;
            case 3:
                presenter.bindHint(hintText);
                // The phone input and emailEdit both get the same tint colour, Q1, taken from the
                // application's resources.
                TagState.getInstance().setTint(phoneInput, LibApplication.instance.getResources().getColor(R.color.Q1));
                TagState.getInstance().setTint(emailEdit, LibApplication.instance.getResources().getColor(R.color.Q1));
                phoneLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.M5;
    }

    @Override
    public int getNavigationIconRes() {
        int mode = presenter.getMode();
        // Only mode 3 shows the base navigation icon; every other mode returns 0. The edit
        // statistic is recorded each time this method is called in mode 3, not when the icon is
        // clicked.
        if (mode != 3) {
            return 0;
        }
        EditTracker.trackEdit();
        return super.getNavigationIconRes();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.getInstance().showToast(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.getInstance().showToast(message);
    }

    @Override
    public String getFragmentName() {
        return "UserInfoEditFragment";
    }
}
