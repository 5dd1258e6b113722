/*
 * Forwards a view click to onDebouncedClick at most once per 1500 ms for each view id.
 */
package app.common.listener;

import android.util.SparseArray;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL = 1500;
    /**
     * Last accepted click time, keyed by view id and shared by every view this listener is
     * attached to. Views without an id share the entry for -1.
     */
    public SparseArray<Long> lastClickTimes = new SparseArray<>();

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // An unseen id reads as -1, so its first click passes. For accepted clicks at 1000 and
        // then 2400 ms, the gap is 1400, which is not over 1500, so the later click is dropped and
        // its time is not stored.
        long lastTime = lastClickTimes.get(v.getId(), -1L);
        if (currentTime - lastTime > CLICK_INTERVAL) {
            lastClickTimes.put(v.getId(), currentTime);
            onDebouncedClick(v);
        }
    }
}
