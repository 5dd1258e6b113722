/*
 * Empty-state panel with a title text and a subtitle text, found by id after inflation and set
 * together through setTexts.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.R;

public class CommentNoneLayout extends LinearLayout {

    public TextView mTitleText;
    public TextView mSubtitleText;

    public CommentNoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTitleText = (TextView) findViewById(R.id.ku);
        mSubtitleText = (TextView) findViewById(R.id.ju);
    }

    /**
     * Both arguments are string resource ids passed to TextView.setText(int), not counts.
     */
    public void setTexts(int titles, int subtitles) {
        mTitleText.setText(titles);
        mSubtitleText.setText(subtitles);
    }
}
