/*
 * Password field limited to 18 characters with a left icon. It hides what is typed unless
 * passwordVisible is true when updateTransformation runs.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

public class PwdInputView extends WatchedEditText {

    //密码明文/暗文
    public boolean passwordVisible;

    public PwdInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.q9, 0, 0, 0);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        updateTransformation();
        setHint(R.string.c6);
    }

    private void updateTransformation() {
        // HideReturnsTransformationMethod shows characters as typed, while
        // PasswordTransformationMethod masks them. false, the default, masks.
        if (passwordVisible) setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
