/*
 * Shows a non-focusable, non-touchable bottom dialog that tracks the on-screen bottom edge of one
 * anchor view and tells listeners of a target object how far that edge has moved. bindViews finds
 * the anchor and hooks global layout, where each layout pass may record the anchor's bottom in
 * anchorBottom. onContentReady registers with EventDispatcher for target, and each onObjectGrid
 * event compares the live bottom with the recorded one and dispatches onObjectFlag. dismiss undoes
 * both registrations.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import app.emoji.EventDispatcher;
import app.common.listener.face.ObjectFlagListener;

/**
 * 记录锚点View的底部位置。
 * 位置变化时，通知目标对象是否被遮挡以及偏移量。
 *
 */

public class AnchoredDialog extends BaseDialog implements ObjectFlagListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    public View anchorView;
    public int anchorBottom = 0;

    /**
     * Key this dialog registers under with EventDispatcher and reports on; set it before
     * onContentReady runs, which reads it.
     */
    public Object target;

    public AnchoredDialog(Context context) {
        this(context, R.style.gd);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setCanceledOnTouchOutside(false);
    }

    public AnchoredDialog(Context context, int theme) {
        super(context, theme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setCanceledOnTouchOutside(false);

    }

    public void setTarget(Object target){
        this.target = target;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i1;
    }

    @Override
    public void bindViews(View view) {
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        anchorView = view.findViewById(R.id.q8);
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onObjectFlag(Object object, boolean isAnimationFinished, int offset) {

    }

    @Override
    public void onObjectGrid(Object object, int leftChange, int topChange,
                             int rightLeft, int rightTop, int oldLeft, int oldTop,
                             int oldRight, int oldBottom) {
        // Compares the anchor's live bottom with the last recorded one: with anchorBottom 1800 and
        // a live bottom of 1500 it reports true with offset 300; at 1900 it reports false with
        // offset -100, so the offset is negative when not covered.
        int coordinates[] = new int[2];
        anchorView.getLocationOnScreen(coordinates);
        int currentAnchorY = coordinates[1] + anchorView.getHeight();
        if (currentAnchorY < anchorBottom){ // 被遮挡了
            EventDispatcher.getInstance().onObjectFlag(target, true, anchorBottom - currentAnchorY);
        } else {
            EventDispatcher.getInstance().onObjectFlag(target, false, anchorBottom - currentAnchorY);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        EventDispatcher.getInstance().removeListener(target,this);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        EventDispatcher.getInstance().addListener(context, target, this);
    }

    @Override
    public void onGlobalLayout() {
        int coordinates[] = new int[2];
        anchorView.getLocationOnScreen(coordinates);
        int currentAnchorY = coordinates[1] + anchorView.getHeight();
        // Readings smaller than BoxApplication.instance.minBottom leave anchorBottom unchanged, so
        // it keeps the last reading that reached the threshold.
        if (currentAnchorY >= BoxApplication.instance.minBottom) {
            anchorBottom = currentAnchorY;
        }
    }
}
