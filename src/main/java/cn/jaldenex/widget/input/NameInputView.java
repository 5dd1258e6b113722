/*
 * Name field limited to 30 characters. Its validate method accepts only Han characters, optionally
 * split once by a middle dot, bullet or period, and shows a toast when input is empty or rejected.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

import app.util.ToastUtils;

public class NameInputView extends WatchedEditText {

    public NameInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHint(R.string.Z5);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    public String getInputName() {
        return getEditableText().toString().trim();
    }

    public boolean validate() {
        String input = getInputName();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.getInstance().showShortImmediate(getContext().getResources().getString(R.string.tq));
            return false;
        }
        boolean match = false;
        // With a separator present, exactly one must sit between two non-empty runs in the range
        // U+4E00 to U+9FA5, so a second separator or one at either end fails. Without a separator,
        // the whole name must fall in that range.
        if (input.contains("·") || input.contains("•") || input.contains(".")) {
            match = input.matches("^[\\u4e00-\\u9fa5]+[·•.][\\u4e00-\\u9fa5]+$");
        } else {
            match = input.matches("^[\\u4e00-\\u9fa5]+$");
        }
        if (!match) {
            ToastUtils.getInstance().showShortImmediate(getContext().getResources().getString(R.string.Nq));
        }
        return match;
    }
}
