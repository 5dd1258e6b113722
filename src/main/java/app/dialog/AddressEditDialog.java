/*
 * Dialog for entering or editing an address record made of address, name, phone and qq values,
 * optionally prefilled from a UserAddressInfo. Callers chain setInfo and setListener. bindViews
 * copies info into the fields. onConfirm validates the trimmed inputs and passes them to the
 * listener, together with a flag saying whether anything differs from info. The dialog does not
 * close itself on confirm, so the listener receives the dialog and decides when to dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.span.ColorSizeSpan;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserAddressInfo;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class AddressEditDialog extends BaseDialog{
    @FindView(R.id.A9)
    public EditText addressEdit;

    @FindView(R.id.B9)
    public EditText nameEdit;

    @FindView(R.id.C9)
    public EditText phoneEdit;

    @FindView(R.id.D9)
    public EditText qqEdit;

    @FindView(R.id.F9)
    public TextView tipView;

    /**
     * Serves both as the source for prefilling the fields and as the baseline for change
     * detection; null means there is nothing to compare against.
     */
    public UserAddressInfo info;

    public OnSaveListener listener;

    public AddressEditDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.s2)
    public void onCancel(){
        dismiss();
    }

    @ViewClick(R.id.y2)
    public void onConfirm(){
        // Fields are checked in the order address, name, phone, qq. The first empty one shows its
        // own toast and aborts, so later fields go unchecked. Trimming makes whitespace-only input
        // count as empty.
        String address = addressEdit.getText().toString().trim();
        if(TextUtils.isEmpty(address)){
            ToastUtils.getInstance().showLongResIdImmediate(R.string.ap);
            return;
        }
        String name = nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.getInstance().showLongResIdImmediate(R.string.cp);
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.getInstance().showLongResIdImmediate(R.string.bp);
            return;
        }
        String qq = qqEdit.getText().toString().trim();
        if(TextUtils.isEmpty(qq)){
            ToastUtils.getInstance().showLongResIdImmediate(R.string.dp);
            return;
        }
        // Compares the trimmed input with the stored values. For example, a stored name "Li" and a
        // typed " Li " count as unchanged, while a null stored field never equals the non-empty
        // input and so counts as changed.
        boolean isChanged = info == null || !address.equals(info.address) || !name.equals(info.name)
                || !phone.equals(info.phone) || !qq.equals(info.qq);
        // Without a listener, a valid confirm does nothing visible and the dialog stays open.
        if(listener != null){
            listener.onSave(AddressEditDialog.this, address, name, phone, qq, isChanged);
        }
    }

    @Override
    public void bindViews(View view) {
        // -1 is MATCH_PARENT, so the dialog window spans the full width.
        getWindow().getAttributes().width = -1;
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText fields interact with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tipView.setText(new ColorSizeSpan.Builder()
                .setTextRes(R.string.z5)
                .setHighlight("*")
                .setColor(getResources().getColor(R.color.F1))
                .build());
        // Prefill happens only if setInfo ran before bindViews. The cursor is placed at the end of
        // the address text.
        if(info != null){
            addressEdit.setText(info.address);
            addressEdit.setSelection(addressEdit.length());
            nameEdit.setText(info.name);
            phoneEdit.setText(info.phone);
            qqEdit.setText(info.qq);
        }
    }

    /**
     * Both setters return this so they can be chained after the constructor.
     */
    public AddressEditDialog setListener(OnSaveListener listener){
        this.listener = listener;
        return AddressEditDialog.this;
    }

    public AddressEditDialog setInfo(UserAddressInfo info){
        this.info = info;
        return AddressEditDialog.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z1;
    }

    public interface OnSaveListener{
        void onSave(Dialog dialog, String address, String name, String phone, String qq, boolean isChanged);
    }
}
