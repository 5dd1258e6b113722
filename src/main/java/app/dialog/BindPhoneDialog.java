/*
 * Dialog for binding a phone number. The confirm button validates the phone field and requests an
 * SMS code, and a shared CountdownTimer drives the text and enabled state of the get-code button.
 * The dialog registers as a timer listener in bindViews and unregisters in dismiss, so it receives
 * ticks only between those calls. Closing or cancelling reports false to the optional
 * OnPhoneBindListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.core.manager.common.time.CountdownTimer;
import app.message.FormValidator;
import app.common.listener.upload.LongValueListener;
import app.net.request.callback.CallbackDispatcher;
import login.page.BaseLoginActivity;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.dlg.DlgBindPhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.ToastUtils;
import app.util.ViewTintHelper;

public class BindPhoneDialog extends BaseDialog implements LongValueListener {

    @FindView(R.id.Iv)
    public TextView tvGetCode;
    @FindView(R.id.Hv)
    public EditText etCode;
    @FindView(R.id.A5)
    public DlgBindPhoneInputView phoneInputView;

    // 回调
    public OnPhoneBindListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s0;
    }

    public BindPhoneDialog setListener(OnPhoneBindListener listener) {
        this.listener = listener;
        return this;
    }

    @ViewClick(2131296627)
    public void onCloseClick() {
        // Dismisses first, then reports false; without a listener the dialog just closes.
        dismiss();
        if (listener != null) {
            listener.onResult(false);
        }
    }

    @ViewClick(2131296628)
    public void onCancelClick() {
        // Cancel and close share one path, so both report the same false result.
        onCloseClick();
    }

    @ViewClick(2131297990)
    public void onConfirmClick(View view) {
        // 账号有效性验证
        String phone = phoneInputView.getPhone();
        // A validation failure stops here, before any request is sent; the validator receives the
        // input view along with its text.
        if (!FormValidator.getInstance().validateIdCard(phoneInputView, phone)) {
            return;
        }

        // On success, starts the shared countdown and shows a toast. On failure, toasts the
        // server's message.
        BaseLoginActivity.requestSmsCode(context, phone, 2, new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> result) {
                // The base dispatcher's onSuccess runs first, then the shared countdown starts,
                // which begins driving onTime.
                super.onSuccess(result);
                CountdownTimer.getInstance().start();
                ToastUtils.getInstance().showLongImmediate(BindPhoneDialog.this.context.getResources().getString(R.string.nr));

            }

            @Override
            public void onFailure(EntityResponseBean<String> result) {
                super.onFailure(result);
                ToastUtils.getInstance().showLongImmediate(result.msg);
            }
        });
    }

    @ViewClick(2131296631)
    public void onGetCodeClick(){
        String phone = phoneInputView.getPhone();
        String code = etCode.getText().toString();

        if (!FormValidator.getInstance().validateIdCard(phoneInputView, phone)){
            return;
        }

        if (!FormValidator.getInstance().validateExactLength6(etCode)){
            return;
        }
    }

    @Override
    public void dismiss() {
        // Unregistering stops this dialog from receiving ticks; the shared countdown itself is not
        // stopped here.
        super.dismiss();
        // 取消倒计时回调
        CountdownTimer.getInstance().removeListener(this);
    }

    /**
     * 倒计时回调
     */
    @Override
    public void onTime(long value) {
        // The idle state, not value, decides the label. While counting, a value of 42 is filled
        // into string Ok and the button is disabled; once idle, string Nk is shown and the button
        // is enabled again.
        if (CountdownTimer.getInstance().isIdle()) {
            tvGetCode.setEnabled(true);
            tvGetCode.setText(R.string.Nk);
        } else {
            tvGetCode.setEnabled(false);
            tvGetCode.setText(context.getResources().getString(R.string.Ok, String.valueOf(value)));
        }
    }

    @Override
    public void bindViews(View main) {
        // Widens the dialog to full width through its window attributes.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both input fields get a color-reset watcher with j2, the same normal text color given to
        // etCode below.
        ViewTintHelper.getInstance().addColorResetWatcher(phoneInputView, getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(etCode, getResources().getColor(R.color.j2));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text fields bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        etCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        etCode.setHintTextColor(context.getResources().getColor(R.color.o2));
        etCode.setTextColor(context.getResources().getColor(R.color.j2));
        etCode.setBackgroundResource(R.color.V0);

        // 增加倒计时回调
        CountdownTimer.getInstance().addListener(this);
    }

    public interface OnPhoneBindListener {
        // 结果反馈
        void onResult(boolean success);
    }


}
