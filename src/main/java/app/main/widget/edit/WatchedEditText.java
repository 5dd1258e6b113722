/*
 * Edit text that registers itself as its own text watcher while attached to a window and
 * unregisters itself on detach. Its watcher callbacks are empty hooks, and its text-change method
 * only forwards to the view.
 */
package app.main.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class WatchedEditText extends AppCompatEditText implements TextWatcher {

    public String lastText = "";

    public WatchedEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding here and removing on detach pairs one registration with each attach/detach cycle.
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    /**
     * This one public method serves as both the view's own text-change hook and the watcher's
     * method, because the signatures match; in both roles it forwards to the view's
     * implementation.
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
