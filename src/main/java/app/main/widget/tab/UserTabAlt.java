/*
 * Alternative user-key tab that also overlays a message badge holder. The holder is sized after
 * each layout, drawn over the tab's content, and detached from its listeners when the view leaves
 * the window.
 */
package app.main.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.progress.holder.MessageBadgeHolder;

import cn.jaldenex.R;

/**
 * 类描述：用户
 */
public class UserTabAlt extends TabItemView {

    public MessageBadgeHolder badgeHolder = new MessageBadgeHolder(this);

    public UserTabAlt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        tabKey = TAB_USER;
        iconRes = R.drawable.v9;
    }

    @Override
    public void onDetachedFromWindow() {
        // The base cancels any running icon animation before the holder drops its listeners.
        super.onDetachedFromWindow();
        if (null != badgeHolder) {
            badgeHolder.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != badgeHolder) {
            badgeHolder.drawContent(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds go to the holder only after super has finished laying out the children.
        super.onLayout(changed, l, t, r, b);
        if (null != badgeHolder) {
            badgeHolder.layoutBounds(getWidth(), getHeight());
        }
    }
}
