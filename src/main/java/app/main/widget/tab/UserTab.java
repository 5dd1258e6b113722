/*
 * Tab item bound to the user key that overlays a message badge holder. The holder gets the tab's
 * size after each layout and draws after the tab's own content. It drops its listeners when the
 * view leaves the window, after the base has cancelled any icon animation.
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
public class UserTab extends TabItemView {

    public MessageBadgeHolder userDecoration = new MessageBadgeHolder(this);

    public UserTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        tabKey = TAB_USER;
        iconRes = R.drawable.v9;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != userDecoration) {
            userDecoration.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after super keeps the badge above the icon and label.
        super.onDraw(canvas);
        if (null != userDecoration) {
            userDecoration.drawContent(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The size is passed after super, so it reflects the final width and height.
        super.onLayout(changed, l, t, r, b);
        if (null != userDecoration) {
            userDecoration.layoutBounds(getWidth(), getHeight());
        }
    }
}
