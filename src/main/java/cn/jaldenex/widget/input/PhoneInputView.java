/*
 * Phone number field that shows digits grouped 3, 4, 4 with spaces, so 13812345678 appears as "138
 * 1234 5678". The 13-character limit is 11 digits plus two spaces. afterTextChanged rebuilds the
 * grouping after each edit using lastText from WatchedEditText, and getPhoneNumber strips the
 * spaces again.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

public class PhoneInputView extends WatchedEditText {

    public PhoneInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.p9, 0, 0, 0);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.b6);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            return;
        }
        String newVal = editable.toString().replace(" ", "");
        // A backspace that removed only the space at the cursor also removes the digit before it.
        int cursor = getSelectionStart();
        // Example: in "138 1234", deleting the space leaves "1381234" with the cursor at 3, so the
        // 8 at index 2 is also deleted. That edit re-enters this method and is regrouped as "131
        // 234".
        if (editable.length() == lastText.length() - 1 && cursor > 0
                && lastText.charAt(cursor) == ' ' && newVal.equals(lastText.replace(" ", ""))) {
            editable.delete(cursor - 1, cursor);
            return;
        }
        // Replacing the text fires this method again; the lastText check makes the second
        // call go to the else branch.
        if (!editable.toString().equalsIgnoreCase(lastText)) {
            String formatted = "";
            StringBuilder builder = new StringBuilder();
            // Digits past the seventh become the last group, then digits past the third the middle
            // group, each with a leading space. Shorter input gets fewer groups, so "1381" becomes
            // "138 1".
            if (newVal.length() > 7) {
                builder.append(newVal.substring(7));
                builder.insert(0, " ");
                newVal = newVal.substring(0, 7);
            }
            if (newVal.length() > 3) {
                builder.insert(0, newVal.substring(3, newVal.length()));
                builder.insert(0, " ");
                newVal = newVal.substring(0, 3);
            }
            builder.insert(0, newVal.subSequence(0, newVal.length()));
            formatted = builder.toString();
            lastText = formatted;
            editable.replace(0, editable.length(), formatted);
        } else {
            // Marks the view selected when the digits do not start with 1.
            setSelected(!newVal.startsWith("1"));
        }
    }

    public String getPhoneNumber() {
        return getText().toString().replace(" ", "");
    }
}
