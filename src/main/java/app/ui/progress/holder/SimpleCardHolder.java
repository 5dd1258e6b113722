/*
 * Draws a dot on the host view while the request tracker reports a new home recommendation. The
 * tracker's home listener triggers postInvalidate, which can be called from any thread, and the
 * empty drawCountBadge suppresses the number.
 */
package app.ui.progress.holder;

import android.graphics.Canvas;
import android.view.View;

import app.listener.HomeRecommendChangeListener;
import app.message.RequestTimeTracker;

public class SimpleCardHolder extends ViewDecorBase {

    public SimpleCardHolder(View view) {
        super(view);
        RequestTimeTracker.getInstance().setHomeListener(new HomeRecommendChangeListener() {
            @Override
            public void onChanged() {
                postInvalidateHost();
            }
        });
    }

    @Override
    public void detachListeners() {
        RequestTimeTracker.getInstance().setHomeListener(null);
    }

    @Override
    public boolean shouldDrawBadge() {
        return RequestTimeTracker.getInstance().hasNewHomeRecommend();
    }

    @Override
    public void drawCountBadge(Canvas canvas) {
    }
}
