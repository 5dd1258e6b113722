/*
 * Image view that spins endlessly while active and shows a static icon otherwise. ActionHandler
 * callbacks swap the drawable and start or pause one shared rotation animator. Attach and detach
 * pause and resume that animator only when a detach interrupted a running spin.
 */
package cn.jaldenex.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.common.listener.ActionHandler;

import cn.jaldenex.R;

public class ActivateImageView extends AppCompatImageView implements ActionHandler {

    public ObjectAnimator rotateAnimator;

    private boolean pausedOnDetach;

    public ActivateImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // One full turn per 1000 ms at constant speed, restarting at 0 each time. The spin starts
        // as soon as the view is built.
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.start();

    }

    /**
     * Clearing pausedOnDetach stops a later reattach from resuming a spin that was stopped on
     * purpose. The rotation is set back to 0 so the icon sits upright.
     */
    @Override
    public void onCancel() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.T4, null));
        setRotation(0f);
        pausedOnDetach = false;
        rotateAnimator.pause();
    }

    @Override
    public void onConfirm() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.W4, null));
        // start() begins again from 0 degrees rather than resuming a paused turn.
        rotateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            rotateAnimator.resume();
        }
    }

    /**
     * Pauses only a spin that is actually running and records that, so onAttachedToWindow resumes
     * it and leaves a deliberately paused one alone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
        if (rotateAnimator.isStarted() && !rotateAnimator.isPaused()) {
            rotateAnimator.pause();
            pausedOnDetach = true;
        }
    }

    @Override
    public void onReset() {
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.V4, null));
        setRotation(0f);
        pausedOnDetach = false;
        rotateAnimator.pause();
    }
}
