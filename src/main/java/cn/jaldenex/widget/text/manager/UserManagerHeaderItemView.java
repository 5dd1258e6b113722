/*
 * Text view with a flag drawable that hands its extra header drawing to a delegate it can swap.
 * One of the three style setters picks the delegate. onLayout then passes it the view size, onDraw
 * lets it paint over the base content, and onDetachedFromWindow tells it to drop its listeners.
 */
package cn.jaldenex.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.progress.holder.DownloadProgressHolder;
import app.ui.progress.holder.CountBadgeHolder;
import app.ui.progress.holder.DownloadCountHolder;
import app.ui.progress.holder.ViewDecorBase;

import app.common.views.widget.drawable.FlagDrawableTextView;

public class UserManagerHeaderItemView extends FlagDrawableTextView {

    public ViewDecorBase headerDelegate;

    public UserManagerHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each style setter replaces the current delegate outright. The new delegate gets its bounds
     * only at the next layout pass.
     */
    public void setNormalStyle(boolean use) {
        headerDelegate = new DownloadProgressHolder(this);
    }

    public void setCompactStyle(boolean use) {
        headerDelegate = new CountBadgeHolder(this);
    }

    public void setExpandedStyle(boolean use) {
        headerDelegate = new DownloadCountHolder(this);
    }

    @Override
    public int getTopWidth() {
        return 55;
    }

    @Override
    public int getTopHeight() {
        return 43;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (headerDelegate != null) {
            headerDelegate.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base content is drawn first, so the delegate's drawing lands on top of it.
        super.onDraw(canvas);

        if (headerDelegate != null) {
            headerDelegate.drawContent(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (headerDelegate != null) {
            headerDelegate.layoutBounds(getWidth(), getHeight());
        }
    }
}
