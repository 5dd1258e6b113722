/*
 * A CompoundBgTextView that reports 12 by 12 for its left drawable and adds nothing else.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.views.text.compound.CompoundBgTextView;

public class UserVideoScoreTextView extends CompoundBgTextView {

    public UserVideoScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftHeight() {
        return 12;
    }

    @Override
    public int getLeftWidth() {
        return 12;
    }
}
