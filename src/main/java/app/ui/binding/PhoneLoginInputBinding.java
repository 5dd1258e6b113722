/*
 * Binds a login input layout whose linear root holds two label texts, a phone input view and a
 * password input view. inflate and inflateWithParent inflate the layout resource and hand its root
 * to bind. bind resolves the four children in order and constructs the binding only if all are
 * present. A missing child ends binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.PhoneInputView;
import cn.jaldenex.widget.input.PwdInputView;

/**
 * 手机号与密码输入布局绑定。
 */
public final class PhoneLoginInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView usernameLabel;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final PhoneInputView phoneInput;
    @NonNull
    public final PwdInputView pwdInput;

    public PhoneLoginInputBinding(@NonNull LinearLayout root,
            @NonNull TextView usernameLabel,
            @NonNull TextView passwordLabel,
            @NonNull PhoneInputView phoneInput,
            @NonNull PwdInputView pwdInput) {
        this.root = root;
        this.usernameLabel = usernameLabel;
        this.passwordLabel = passwordLabel;
        this.phoneInput = phoneInput;
        this.pwdInput = pwdInput;
    }

    @NonNull
    public static PhoneLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PhoneLoginInputBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The parent, when given, supplies layout params only. Attaching is a separate step, so
        // the returned view is the inflated root.
        View contentView = inflater.inflate(R.layout.l6, parent, false);
        if (attachParent) {
            // parent must be non-null whenever attachParent is true.
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static PhoneLoginInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run over the two labels, then the phone input, then the password input, and id
        // tracks the current one for the error message. For example, if the phone input lookup
        // fails, id is R.id.om at the throw.
        id = R.id.lm;
        TextView usernameLabel = (TextView) rootView.findViewById(id);
        if (usernameLabel != null) {
            id = R.id.mm;
            TextView passwordLabel = (TextView) rootView.findViewById(id);
            if (passwordLabel != null) {
                id = R.id.om;
                PhoneInputView phoneInput = (PhoneInputView) rootView.findViewById(id);
                if (phoneInput != null) {
                    id = R.id.pm;
                    PwdInputView pwdInput = (PwdInputView) rootView.findViewById(id);
                    if (pwdInput != null) {
                        // rootView must be a LinearLayout, otherwise the cast throws
                        // ClassCastException.
                        return new PhoneLoginInputBinding((LinearLayout) rootView,
                                usernameLabel,
                                passwordLabel,
                                phoneInput,
                                pwdInput);
                    }
                }
            }
        }
        // Only the first missing id is reported, because the nested checks stop at the first null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
