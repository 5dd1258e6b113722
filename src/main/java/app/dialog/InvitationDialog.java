/*
 * Asks for an invitation code in a full-width dialog that keeps the soft keyboard visible. The
 * title and hint come from the Builder or the setters, are stored in fields, and are applied only
 * in bindViews when the dialog is created. Submitting trims the input, rejects an empty code with
 * a toast, and otherwise clears the field and hands the code to the listener. The dialog does not
 * close itself on submit. The close button dismisses it.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;

import app.util.ToastUtils;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class InvitationDialog extends BaseDialog {

    /**
     * Per the base class comment, the annotation binder fills these fields in initDialog before
     * bindViews reads them.
     */
    @FindView(R.id.wK)
    public TextView titleView;
    @FindView(R.id.ha)
    public EditText inputView;
    @FindView(R.id.ys)
    public TextView cancelView;
    @FindView(R.id.As)
    public TextView confirmView;

    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;

    /**
     * It is called without a null check, so it must be set before the user can submit.
     */
    public SubmitListener listener;

    public InvitationDialog(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        //允许弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点击后关闭弹框
        findViewById(R.id.I7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A title or hint given through the Builder replaces the layout's own text.
        if (title != null) {
            titleView.setText(title);
        }
        if (hint != null) {
            inputView.setHint(hint);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.X0;
    }

    /**
     * Overrides the platform method to only store the title; bindViews applies it, so later calls
     * do not change a dialog that has already been created.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    @ViewClick(R.id.As)
    public void onSubmitClick() {
        // Whitespace-only input trims to empty, so it gets the toast, and the typed text is kept.
        String code = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showLongImmediate("请输入邀请码~");
            return;
        }
        inputView.getText().clear();
        // The dialog itself is passed so the listener can decide whether to dismiss it, for
        // example after the code is accepted.
        listener.onSubmit(this, code);
    }

    public InvitationDialog setListener(SubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Plain assignment replaces every existing window flag with FLAG_DIM_BEHIND alone, at
        // half-strength dimming.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
    }

    public static class Builder {

        public Context context;
        public CharSequence title;
        public CharSequence content;
        public CharSequence hint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Unset builder values stay null, and bindViews treats null as keeping the layout's own
         * text.
         */
        public InvitationDialog build() {
            InvitationDialog dialog = new InvitationDialog(context);
            dialog.setTitle(title);
            dialog.setContent(content);
            dialog.setHint(hint);
            return dialog;
        }
    }

    public interface SubmitListener {
        void onSubmit(InvitationDialog dialog, String key);
    }
}
