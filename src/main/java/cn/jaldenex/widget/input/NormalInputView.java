/*
 * Registers itself as its own text watcher while attached to a window and unregisters on detach.
 * The watcher callbacks here add no behaviour of their own.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class NormalInputView extends AppCompatEditText implements
        TextWatcher {

    public String text = "";

    public NormalInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairing this with the removal in onDetachedFromWindow stops repeated attach and detach
        // cycles from stacking duplicate registrations.
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    /**
     * Only forwards to the base implementation.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
