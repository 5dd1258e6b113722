/*
 * Caps phone input at 13 characters and, after each change, rewrites the digits as groups of 3, 4
 * and the rest separated by spaces. lastText holds the last formatted string, so the callback that
 * the rewrite itself triggers is recognized and stops.
 */
package app.common.views.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

public class PhoneEditText extends TextWatchEditText {

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    //限制13个字符
    setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });

    setInputType(InputType.TYPE_CLASS_PHONE);
  }

  @Override public void afterTextChanged(Editable s) {
    if (TextUtils.isEmpty(s.toString())) return;

    String content = s.toString();

    content = content.replace(" ", "");

    // A backspace that removed only the space at the cursor also removes the digit before it.
    int cursor = getSelectionStart();
    if (s.length() == lastText.length() - 1 && cursor > 0
        && lastText.charAt(cursor) == ' ' && content.equals(lastText.replace(" ", ""))) {
      s.delete(cursor - 1, cursor);
      return;
    }

    // Matching lastText means this is the callback from the replace below; selected is set when
    // the digits do not start with 1.
    if (s.toString().equalsIgnoreCase(lastText)) {
      setSelected(!content.startsWith("1"));
    } else {
      StringBuilder builder = new StringBuilder();

      // e.g. digits 13812345678 are split into 138, 1234 and 5678 and built back to front as "138
      // 1234 5678".
      if (content.length() > 7) {
        builder.append(content.substring(7));
        builder.insert(0, " ");
        content = content.substring(0, 7);
      }

      if (content.length() > 3) {
        builder.insert(0, content.substring(3, content.length()));
        builder.insert(0, " ");
        content = content.substring(0, 3);
      }

      builder.insert(0, content.subSequence(0, content.length()));

      // Updated before replace so the re-entrant callback matches it and does not format again.
      lastText = builder.toString();
      s.replace(0, s.length(), builder.toString());
    }
  }

  //获取无间隔符
  public String getRawText() {
    return getText().toString().replace(" ", "");
  }
}
