package cn.jaldenex.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways when it is longer than its width, whether or not it has
 * the focus (titles and summaries in bars and list rows).
 */
public class HorizontalMarqueeTextView extends AppCompatTextView {

    public HorizontalMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public HorizontalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
