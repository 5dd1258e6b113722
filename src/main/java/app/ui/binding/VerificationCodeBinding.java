/*
 * Holds a VerificationCodeInputView and a VerificationCodeTimeView inside a CustomConstraintLayout
 * root. inflate loads R.layout.Y8 and calls bind. bind finds Hv then Iv, then either builds the
 * binding or throws a NullPointerException with the missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.input.VerificationCodeInputView;
import cn.jaldenex.widget.input.VerificationCodeTimeView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class VerificationCodeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final VerificationCodeInputView codeInput;

    @androidx.annotation.NonNull
    public final VerificationCodeTimeView codeTimer;

    /**
     * bind passes the input view before the timer view, matching this parameter order.
     */
    public VerificationCodeBinding(@androidx.annotation.NonNull CustomConstraintLayout rootView,
            @androidx.annotation.NonNull VerificationCodeInputView codeInput,
            @androidx.annotation.NonNull VerificationCodeTimeView codeTimer) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeTimer = codeTimer;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VerificationCodeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VerificationCodeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The add is manual, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.Y8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VerificationCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // If codeInput is missing, codeTimer is never looked up and the message names R.id.Hv; a
        // missing timer alone names R.id.Iv.
        missingId: {
            id = R.id.Hv;
            VerificationCodeInputView codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.Iv;
            VerificationCodeTimeView codeTimer = rootView.findViewById(id);
            if (codeTimer == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException for a root of another type.
            return new VerificationCodeBinding((CustomConstraintLayout) rootView, codeInput,
                    codeTimer);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if the
        // id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
