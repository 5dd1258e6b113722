/*
 * Base bottom-tab view that holds a text label and a Lottie icon, identified by a tab key string.
 * Subclasses set tabKey and iconRes in their constructors, and textId and animId must hold child
 * view ids before inflation finishes, because the lookup happens then. Selecting loads the
 * animation named by the key and plays it at 1.3 times speed. Deselecting shows the static icon
 * and cancels any running animation, which also happens on detach.
 */
package app.main.widget.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class TabItemView extends LinearLayout {

    public static final String TAB_HOME = "home";
    public static final String TAB_FIND = "find";
    public static final String TAB_RANKING = "ranking";
    public static final String TAB_USER = "user";

    public static final String TAB_BACK_TOP = "back_top";

    public TextView labelView;
    public LottieAnimationView animView;
    public int textId, animId;
    public int iconRes;
    public String tabKey;
    public Runnable clickRunnable;

    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void playSelectedAnimation() {
        if (null != animView) {
            animView.setSpeed(1.3f);
            animView.playAnimation();
        }
    }

    public void setClickRunnable(Runnable runnable) {
        clickRunnable = runnable;
    }

    public void setLabelRes(int resId) {
        labelView.setText(resId);
    }

    public void addAnimatorListener(ValueAnimator.AnimatorUpdateListener listener) {
        if (null != animView) {
            animView.addAnimatorUpdateListener(listener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running icon animation so it does not keep playing after the view leaves the
        // window.
        resetIcon();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        labelView = findViewById(textId);
        animView = findViewById(animId);
        // Plays once per selection, and keeps the parsed composition cached so later selections
        // can reuse it.
        animView.setRepeatCount(0);
        animView.setCacheComposition(true);
        // Starts every tab unselected, showing its static icon; setSelected uses animView without
        // a null check, so the lookup above must succeed first.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // The key is passed as an asset name; a TabAnimationView maps "home" to
            // "main/home.json".
            animView.setAnimation(tabKey);
            playSelectedAnimation();
        } else {
            // Shows the static icon resource in place of the animation.
            animView.setImageResource(iconRes);
            resetIcon();
        }
    }

    public void resetIcon() {
        if (null != animView) {
            // Acts only while the animation runs.
            if (animView.isAnimating()) {
                animView.cancelAnimation();
            }
        }
    }
}
