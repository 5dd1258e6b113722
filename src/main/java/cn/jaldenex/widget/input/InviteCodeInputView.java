/*
 * Invite-code field that only sets a left icon and a hint on WatchedEditText; it adds no input
 * rules or validation.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

public class InviteCodeInputView extends WatchedEditText {

    public InviteCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.o9, 0, 0, 0);
        setHint(R.string.Y5);
    }
}
