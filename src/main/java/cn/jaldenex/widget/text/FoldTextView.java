/*
 * A toggle label that expands or collapses another TextView. bindContentView stores the target and
 * posts a check that runs once the target has laid out. If the target has more lines than this
 * label's own maxLines, the label shows itself and collapses the target; otherwise it hides. The
 * Boolean tag on the target is the shared fold state: updateFold writes it, and each click reads
 * it and flips it. Clicks do nothing until bindContentView has been called.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

import app.util.DisplayHelper;

/**
 * 文本的折叠
 */
public class FoldTextView extends TextView {

    /**
     * 待折叠的文本view
     */
    public TextView contentView;

    public FoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(R.color.p0));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPx(4f));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.Li);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentView != null) {
                    // 获取是否需要折叠标识
                    Object tag = contentView.getTag();
                    // The tag stays null until updateFold has run, so a short target never
                    // toggles. The cast on the next line expects only a Boolean in this tag.
                    if (tag != null) {
                        boolean fold = (boolean) tag;
                        updateFold(!fold);
                    }
                }
            }
        });
    }

    /**
     * 刷新文本展开/折叠维护
     *
     * @param fold true 折叠 false 展开
     */
    private void updateFold(boolean fold) {
        if (fold) {
            // The collapsed limit is this label's own maxLines, so the limit is set on the toggle
            // label rather than the content; a label with maxLines 3 collapses the content to 3
            // lines.
            contentView.setMaxLines(getMaxLines());
            setText(R.string.Ig);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.D5, 0);
        } else {
            contentView.setMaxLines(Integer.MAX_VALUE);
            setText(R.string.Hg);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.J5, 0);
        }
        // The tag is written last, so the next click reads the state just applied.
        contentView.setTag(fold);
    }


    /**
     * 绑定要维护的文本内容
     */
    public void bindContentView(TextView textView) {
        this.contentView = textView;
        // Posting defers the check until the target has a layout; getLineCount returns 0 before
        // that.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = textView.getLineCount();
                // Equal counts hide the label, since nothing would be cut off.
                if (lineCount > getMaxLines()) {
                    setVisibility(VISIBLE);
                    updateFold(true);
                } else {
                    setVisibility(GONE);
                }
            }
        });
    }
}
