/*
 * Verification code field limited to 6 characters, using the phone keypad input type, with a left
 * icon and a hint; it adds no validation.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

public class VerificationCodeInputView extends WatchedEditText {

    public VerificationCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.r9, 0, 0, 0);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.j6);
    }
}
