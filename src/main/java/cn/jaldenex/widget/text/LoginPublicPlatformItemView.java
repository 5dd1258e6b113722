/*
 * A DrawableTextView that reapplies the tint to its compound drawables on every drawable state
 * refresh and reports 53 by 53 for its top drawable.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.message.FormValidator;

import app.common.views.widget.drawable.DrawableTextView;

/**
 * 登录页公众号
 */
public class LoginPublicPlatformItemView extends DrawableTextView {

    public LoginPublicPlatformItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        FormValidator.applyTintToCompoundDrawable(this, 1);
    }

    @Override
    public int getTopHeight() {
        return 53;
    }

    @Override
    public int getTopWidth() {
        return 53;
    }
}
