/*
 * Comment text field that keeps only image spans and emoji in its text. onTextChanged records
 * where new text landed. afterTextChanged strips every other CharacterStyle span and asks
 * EmojiManager to convert that range into emoji. onSelectionChanged moves any selection end that
 * falls inside a span to one of the span's ends. getTrimmedText returns the trimmed text and, when
 * it is non-empty, calls the touch listener saved by setOnTouchListener.
 */
package cn.jaldenex.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.emoji.EmojiManager;

import text.span.DrawableImageSpan;
import app.util.ToastUtils;

public class CommentInputView extends AppCompatEditText implements TextWatcher {

    /**
     * changeStart and changeCount describe the latest edit: count characters inserted at start.
     * They carry data from onTextChanged to afterTextChanged, which fires after it for the same
     * edit.
     */
    public int changeStart;
    public int changeCount;

    // 外部设置的触摸监听
    public OnTouchListener touchListener;

    @SuppressLint("NewApi")
    public CommentInputView(Context context, AttributeSet attr) {
        super(context, attr);
        // Registers the view as its own TextWatcher, so the three callbacks below run on every
        // text change.
        addTextChangedListener(this);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    //清除spankey
    private void trimSpan(Editable editable, CharacterStyle span, String key) {
        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);
        if (spanStart > -1 && spanEnd > spanStart) {
            if (spanEnd - spanStart != key.length()) {
                editable.delete(spanStart, spanEnd);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = getEditableText();
        CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        for (CharacterStyle span : spans) {
            if (!(span instanceof DrawableImageSpan)) {
                // Any span that is not a DrawableImageSpan, such as styling carried in by a paste,
                // is removed.
                s.removeSpan(span);
            }
        }
        // Only the range starting at changeStart with length changeCount is passed; typing two
        // characters at position 5 gives 5 and 2.
        EmojiManager.getInstance().replaceEmojiInEditable(s, changeStart, changeCount, false);
    }

    public void insertText(String text) {
        // Replaces the current selection with text, or inserts it at the cursor when nothing is
        // selected.
        getEditableText().replace(getSelectionStart(), getSelectionEnd(), text);
    }

    /**
     * disallow text selection in spans.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharacterStyle[] spans = this.getEditableText().getSpans(0,
                this.getEditableText().length(), CharacterStyle.class);
        int newStart = selStart;
        int newEnd = selEnd;
        int length = spans.length;
        for (int index = 0; index < length; index++) {
            CharacterStyle span = spans[index];
            int spanStart = getEditableText().getSpanStart(span);
            int spanEnd = getEditableText().getSpanEnd(span);
            int size = spanEnd - spanStart;
            // Only an end strictly inside a span moves; an end already at spanStart or spanEnd
            // stays. Spans are checked in turn, so an end moved by one span is then tested against
            // the next.
            if (newStart < spanEnd && newStart > spanStart) {
                newStart = newStart > (size / 2) ? spanEnd : spanStart;
            }
            if (newEnd < spanEnd && newEnd > spanStart) {
                newEnd = newEnd > (size / 2) ? spanEnd : spanStart;
            }
        }
        // setSelection triggers onSelectionChanged again; that second call finds nothing to move,
        // so it does not call setSelection and the repetition stops.
        if (selStart != newStart || selEnd != newEnd) {
            setSelection(newStart, newEnd);
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
        // The listener is kept so getTrimmedText can call it directly.
        super.setOnTouchListener(onTouchListener);
    }

    public String getTrimmedText(String errorMsg) {
        Editable editable = getEditableText();
        String trimmedInput = new StringBuilder(editable.toString()).toString().trim();
        if (!TextUtils.isEmpty(trimmedInput)) {
            // The listener is called with a null MotionEvent, so it must accept a null event. An
            // empty result shows errorMsg as a long toast and is still returned, so callers test
            // for an empty string.
            if (touchListener != null) touchListener.onTouch(this, null);
        } else {
            ToastUtils.getInstance().showLongImmediate(errorMsg);
        }
        return trimmedInput;
    }
}
