/*
 * Registers itself as its own text watcher while attached to a window, so subclasses override
 * afterTextChanged to react to edits and keep their state in lastText.
 */
package app.common.views.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextWatchEditText extends EditText implements TextWatcher {

  /**
   * Starts empty, so the first change never matches it.
   */
  public String lastText = "";

  public TextWatchEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Added on attach and removed on detach, so a reattached view has the watcher once and a
    // detached view gets no callbacks.
    addTextChangedListener(this);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeTextChangedListener(this);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
