package ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Plain AppCompatTextView subclass that adds nothing to its parent.
 */
public class PlainTextView extends AppCompatTextView{
    public PlainTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
