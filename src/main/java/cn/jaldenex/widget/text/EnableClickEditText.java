package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the action bars: a text field that also takes clicks; the search bar makes it
 * not focusable when a tap should open the search page instead of typing.
 */
public class EnableClickEditText extends AppCompatEditText {

    public EnableClickEditText(Context context) {
        super(context);
    }

    public EnableClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
