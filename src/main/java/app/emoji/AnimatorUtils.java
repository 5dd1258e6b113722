/*
 * Cancels a ValueAnimator only when one is present, so null references are skipped.
 */
package app.emoji;

import android.animation.ValueAnimator;

public class AnimatorUtils {
    public static void cancelAnimator(ValueAnimator animator) {
        if(animator != null) {
            animator.cancel();
        }
    }
}
