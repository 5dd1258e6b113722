/*
 * Bottom tab bound to the find key and a fixed icon, with a decoration object created with its
 * flag enabled. The tab forwards its lifecycle to the decoration: the size after layout, drawing
 * after the tab's own content, and listener removal when it leaves the window. After inflation it
 * loads the tab's animation by its key.
 */
package app.main.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.progress.holder.ToggleCardHolder;
import app.ui.progress.holder.ViewDecorBase;

import cn.jaldenex.R;

/**
 * 类描述：找游戏
 */
public class FindTab extends TabItemView {

    public ViewDecorBase findDecoration = new ToggleCardHolder(this)
            .setFlagEnabled(true);

    public FindTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        tabKey = TAB_FIND;
        iconRes = R.drawable.t9;
    }

    @Override
    public void onDetachedFromWindow() {
        // The base runs first and cancels any running icon animation; then the decoration drops
        // its listeners.
        super.onDetachedFromWindow();
        if (null != findDecoration) {
            findDecoration.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after super places the decoration over the tab's own content.
        super.onDraw(canvas);
        if (null != findDecoration) {
            findDecoration.drawContent(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        animView.setAnimation(TAB_FIND);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are passed after super has laid out the children, so they use the final width and
        // height.
        super.onLayout(changed, l, t, r, b);
        if (null != findDecoration) {
            findDecoration.layoutBounds(getWidth(), getHeight());
        }
    }
}
