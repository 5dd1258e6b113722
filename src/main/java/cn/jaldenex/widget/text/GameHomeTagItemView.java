/*
 * A home tag item whose icon is loaded from a URL and set as the top compound drawable. An
 * optional decorator, created by initRenderer, is sized on each layout, drawn after the text and
 * detached when the view leaves its window. The tint is reapplied on every drawable state refresh.
 * The top drawable size reported to DrawableTextView is fixed at 36 by 36.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.message.FormValidator;
import app.ocr.target.ReadyTarget;
import app.ui.progress.StringDecoder;
import app.ui.progress.holder.ViewDecorBase;

import app.common.views.widget.drawable.DrawableTextView;
import app.util.ViewUtils;

/**
 * 首页游戏标签
 */
public class GameHomeTagItemView extends DrawableTextView {

    // 渲染引擎
    public ViewDecorBase viewDecor;

    public GameHomeTagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // viewDecor stays null until initRenderer is called, and every hook skips it in that case.
        if (viewDecor != null) {
            viewDecor.detachListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制框架
        if (viewDecor != null) {
            viewDecor.drawContent(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 调整框架布局
        if (viewDecor != null) {
            // Only the width and the top padding are passed; the height is not.
            viewDecor.layoutBounds(getWidth(), getPaddingTop());
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        FormValidator.applyTintToCompoundDrawable(this, 1);
    }

    public void loadTagIcon(String iconUrl) {
        Context context = ViewUtils.getContext(getContext());
        new ImageLoader.ImageRequestBuilder2().context(context).load(iconUrl)
                .placeholderColor()
                .target(new ReadyTarget() {
                    @Override
                    public void onReady(int requestId, String fileName, Drawable drawable) {
                        // The drawable is applied only when the reported file name equals the
                        // requested URL. equals is called on iconUrl, so it must be non-null.
                        if (iconUrl.equals(fileName)) {
                            setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }
                }.setFileName(iconUrl)).start();
    }

    public void initRenderer() {
        // Must be called before the draw, layout and detach hooks can use a decorator.
        viewDecor = new StringDecoder(this);
    }

    @Override
    public int getTopHeight() {
        // Returns the same value as getTopWidth, so the top drawable is square.
        return 36;
    }

    @Override
    public int getTopWidth() {
        return 36;
    }
}
