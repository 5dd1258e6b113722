/*
 * Adds no behaviour to AppCompatTextView; it provides only the constructor used for inflation.
 */
package app.comment.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PlainTextView extends AppCompatTextView {

    public PlainTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
