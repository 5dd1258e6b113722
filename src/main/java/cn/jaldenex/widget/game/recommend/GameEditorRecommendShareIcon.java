/*
 * Share button on the featured recommendation page whose top compound drawable is fixed at 53 by
 * 53 and is tinted again each time the drawable state refreshes.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.drawable.DrawableTextView;
import app.util.ViewTintHelper;

/**
 * 精选推荐页面的分享按钮
 */
public class GameEditorRecommendShareIcon extends DrawableTextView {
    public GameEditorRecommendShareIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        ViewTintHelper.tintCompoundDrawable(this, 1, 838860800);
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
