/*
 * Base for a full-screen overlay view that fills with a colour chosen by the subclass and takes
 * focus when attached so it receives the back key. It removes itself from its parent on back, and
 * through dismiss when a touch ends or is cancelled. The constructor calls the overridable
 * initDrawables and getBackgroundColor, so subclass fields given values in their declarations
 * would overwrite what initDrawables set.
 */
package app.core.photo.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util.DisplayHelper;
import app.util.StatusBarUtils;
import app.util.ViewUtils;

public abstract class SpeedPanelBase extends View {

    public SpeedPanelBase(Context context) {
        super(context);
        initDrawables(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key event, down and up alike, so the activity does not see it while
        // the panel has focus.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public abstract int getBackgroundColor();

    /**
     * 状态栏高度
     */
    public int statusBarHeight;

    public Drawable scrimDrawable;

    public Bitmap cachedBitmap;

    public void initDrawables(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // statusBarHeight stays 0 below KitKat.
            statusBarHeight = StatusBarUtils.getInstance().statusBarHeight;
        }

        scrimDrawable = new ColorDrawable(getBackgroundColor());
        // The view is not laid out yet during construction, so these bounds are 0 by 0; a subclass
        // has to set them again before drawing.
        scrimDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public void dismiss() {
        removeFromParent();
    }

    public int dpToPx(float dp) {
        return DisplayHelper.getInstance().dpToPx(dp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Focus is what routes key events, and with them the back key, to dispatchKeyEvent.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ViewUtils.isActivityFinishing(getContext())) {
            setOnClickListener(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so touches never reach the views beneath; the panel closes
        // on the first lift or cancel.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            dismiss();
        }
        return true;
    }

    public void removeFromParent() {
        // Any exception here, such as the cast failing, is swallowed.
        try {
            if (getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) getParent();
                viewGroup.removeView(this);
            }
        } catch (Exception e) {
        }
    }

    public void onBackKey() {
        removeFromParent();
    }
}
