/*
 * Edits one profile detail per screen, choosing the mode from presenter.getEditFlag() at each
 * step: the navigation icon, the menu, the visible section and what a menu tap submits. In
 * nickname mode the field is prefilled with the stored nickname, and a valid trimmed value goes to
 * submitWithReason. In phone mode the presenter runs a countdown on titleText, and tapping that
 * view sends an SMS code. A menu tap then binds the phone with the second field's text.
 * Name-change callbacks show their text as a toast.
 */
package app.ui.user2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.user.UserNameCallback;
import ui.account.EditInfoActivity;
import app.tracking.events.UserInfoEvents;
import app.pay.huawei.UserManager;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.input.PhoneInputView;

import app.util.ViewTintHelper;
import app.util.ToastUtils;
import app.message.FormValidator;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * One screen for two edit modes chosen by presenter.getEditFlag(): 2 shows the nickname field and 3
 * shows the phone-binding fields.
 */
public class UserInfoEditFragment
        extends BaseToolbarFragment<EditInfoActivity>
        implements UserNameCallback {

    /************************************用户昵称**************************************/
    @FindView(R.id.Jo)
    public View nicknameLayout;
    @FindView(R.id.Ho)
    public EditText nicknameInput;
    /************************************用户昵称**************************************/

    /************************************绑定手机**************************************/
    @FindView(R.id.Go)
    public View hintView;
    /**
     * These phone-mode views are bound in every mode but shown only when the flag is 3;
     * onSaveClicked still reads phoneInput whatever the mode.
     */
    @FindView(R.id.Ko)
    public PhoneInputView phoneInput;
    @FindView(R.id.No)
    public EditText addressInput;
    @FindView(R.id.Oo)
    public TextView titleText;
    /************************************绑定手机**************************************/

    @Override
    public int getNavigationIconRes() {
        // Any mode other than 3 returns 0 instead of the parent's icon; mode 3 also logs the
        // phone-bind event each time this getter is called.
        if(presenter.getEditFlag() != 3){
            return 0;
        }
        UserInfoEvents.trackUserPhoneBind();
        return super.getNavigationIconRes();
    }

    @Override
    public int getMenuRes() {
        // Flag 3 picks extends__2, flag 2 picks static__2, and every other flag falls back to the
        // parent's menu.
        int flag = presenter.getEditFlag();
        if(flag == 3){
            return R.menu.extends__2;
        }else if(flag != 2){
            return super.getMenuRes();
        }
        return R.menu.static__2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onUserNameChanged(String userName) {
        ToastUtils.getInstance().showLongImmediate(userName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tapped item is never inspected, so any menu item submits for the current mode, and
        // true is always returned to mark the tap handled.
        int type = presenter.getEditFlag();
        if(type == 2){
            if(FormValidator.getInstance().validateLengthRange2To15(nicknameInput)){
                // Trimmed before submitting, so "  Tom  " goes out as "Tom"; the validator sees
                // the untrimmed field.
                String nickname = nicknameInput.getText().toString().trim();
                presenter.submitWithReason(nickname);
            }
        }else if(type == 3){
            String phoneNumber = phoneInput.getPhoneNumber();
            // Not trimmed, unlike the nickname.
            String address = addressInput.getText().toString();
            // The six-character check on addressInput runs only when the phone check passes; the
            // phone and code are submitted only when both pass.
            if(FormValidator.getInstance().validateIdCard(phoneInput,phoneNumber)){
                if(FormValidator.getInstance().validateExactLength6(addressInput)){
                    presenter.bindPhone(phoneNumber, address);
                }
            }
        }
        return true;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        int type = presenter.getEditFlag();
        // For flags other than 2 and 3, neither section is made visible.
        if(type == 2){
            // A null or empty stored nickname becomes "", so setSelection gets length 0; in every
            // case the cursor lands at the end of the filled-in text.
            String originNickname = UserManager.getInstance().getUserInfo().nickName;
            if(TextUtils.isEmpty(originNickname)){
                originNickname = "";
            }
            nicknameInput.setText(originNickname);
            nicknameInput.setSelection(originNickname.length());
            nicknameLayout.setVisibility(View.VISIBLE);
            // 设置标题
            toolbar.setTitle(R.string.ve);
        }else if(type == 3){
            presenter.bindCountdownView(titleText);
            // Each input gets a color-reset watcher with the j2 color read from the application's
            // resources.
            ViewTintHelper.getInstance().addColorResetWatcher(phoneInput, LibApplication.instance.getResources().getColor(R.color.j2));
            ViewTintHelper.getInstance().addColorResetWatcher(addressInput, LibApplication.instance.getResources().getColor(R.color.j2));
            hintView.setVisibility(View.VISIBLE);
        }
    }

    @ViewClick(R.id.Io)
    public void onNicknameClearClicked(View v){
        nicknameInput.getText().clear();
    }

    @ViewClick(R.id.Lo)
    public void onPhoneClearClicked(View v){
        phoneInput.getText().clear();
    }

    @ViewClick(R.id.Oo)
    public void onSaveClicked(View v){
        // Runs in any mode; an SMS code is requested with type 1 only after the same phone check
        // used on submit accepts the number.
        String phoneNumber = phoneInput.getPhoneNumber();
        if(!FormValidator.getInstance().validateIdCard(phoneInput,phoneNumber)){
            return;
        }
        presenter.sendSmsCode(phoneNumber, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.E6;
    }

    @Override
    public void onUserNameError(String msg) {
        ToastUtils.getInstance().showLongImmediate(msg);
    }

    @Override
    public String getPageName() {
        return "UserInfoEditFragment";
    }
}
