/*
 * Flag-drawable text view with a fixed top size of 50 by 50. Whenever its drawable state
 * refreshes, it calls a tint helper on its compound drawables with the argument 1.
 */
package app.main.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import app.message.FormValidator;

import app.common.views.widget.drawable.FlagDrawableTextView;

public class TabSizeItem extends FlagDrawableTextView {
    public TabSizeItem(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Called after super, so the helper sees the state that super just refreshed.
        FormValidator.applyTintToCompoundDrawable(this, 1);
    }

    @Override
    public int getTopWidth() {
        return 50;
    }

    @Override
    public int getTopHeight() {
        return 50;
    }
}
