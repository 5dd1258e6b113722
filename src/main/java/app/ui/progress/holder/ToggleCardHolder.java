/*
 * Draws a dot on the host view while the request tracker reports a new game, redrawing through
 * postInvalidate when the tracker's new-game listener fires. flagEnabled chooses between the base
 * badge placement and a lower one computed in layoutBounds.
 */
package app.ui.progress.holder;

import android.graphics.Canvas;
import android.view.View;

import app.listener.NewGameChangeListener;
import app.message.RequestTimeTracker;

public class ToggleCardHolder extends ViewDecorBase {

    public boolean flagEnabled;

    public ToggleCardHolder(View view) {
        super(view);
        RequestTimeTracker.getInstance().setNewGameListener(new NewGameChangeListener() {
            @Override
            public void onChanged() {
                postInvalidateHost();
            }
        });

    }

    @Override
    public void detachListeners() {
        RequestTimeTracker.getInstance().setNewGameListener(null);
    }

    @Override
    public boolean shouldDrawBadge() {
        return RequestTimeTracker.getInstance().hasNewNewGame();
    }

    @Override
    public void drawCountBadge(Canvas canvas) {
    }

    /**
     * Returns this for chaining after the constructor; set it before layoutBounds runs, since only
     * that method reads it.
     */
    public ToggleCardHolder setFlagEnabled(boolean enabled) {
        this.flagEnabled = enabled;
        return this;
    }

    @Override
    public void layoutBounds(int width, int height) {
        if (flagEnabled) {
            super.layoutBounds(width, height);
            return;
        }
        // Without the flag, the badge top sits at the host's bottom edge, 8 dp right of center,
        // one text size plus 2 dp tall; right stays 0 until a draw method sets it.
        bounds.left = width / 2 + 8 * padding;
        bounds.top = height;
        bounds.right = 0;
        bounds.bottom = bounds.top + textPaint.getTextSize() + 2 * padding;

    }

}
