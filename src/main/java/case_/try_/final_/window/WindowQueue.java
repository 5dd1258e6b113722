/*
 * Keeps pending windows in a name-keyed map and shows the highest-priority ready entry, with
 * tryShowWindow waiting while another entry is flagged as showing. Each show installs a dismiss
 * listener that clears the entry's flag, removes the entry and, for cancelable entries, calls
 * showNextWindow, so dismissals move the queue forward. The enabled flag gates every show path,
 * and clearAll or reset empty the map and reset the shared DismissState.
 */
package case_.try_.final_.window;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * window queue to manage any type of {@link ManagedWindow}
 */
public class WindowQueue {
    public static WindowQueue instance;
    /**
     * Keyed by entry name and null until the first addWindow, so most readers check for null
     * first.
     */
    public HashMap<String, WindowEntry> windows;

    /**
     * When false, entries can still be added, but none of the show paths displays anything.
     */
    public boolean enabled = true;

    public static WindowQueue getInstance() {

        if (instance == null) {
            synchronized (WindowQueue.class) {
                if (instance == null) {
                    instance = new WindowQueue();
                }
            }
        }

        return instance;
    }

    // the entry with the highest priority; on equal priority the later one in iteration order wins
    private synchronized WindowEntry findTopWindow() {
        if (windows != null) {
            // Starting at -1 does no harm, because the currentCount check always takes the first
            // entry, so negative priorities still work. Example: priorities 2, 7, 7 pick the last
            // 7 reached.
            int maxPriority = -1;
            int currentCount = 0;
            WindowEntry max = null;
            for (Map.Entry<String, WindowEntry> window : windows.entrySet()) {
                WindowEntry value = window.getValue();
                if (currentCount == 0 || value.getPriority() >= maxPriority) {
                    maxPriority = value.getPriority();
                    max = value;
                }
                currentCount++;
            }
            // The lookup by name returns the chosen entry as long as its name was not changed
            // after it was added.
            if (max != null)
                return windows.get(max.getName());
            return null;
        } else return null;
    }

    private synchronized WindowEntry findShowingWindow() {
        WindowEntry wrapper;
        if (windows != null) {
            for (Map.Entry<String, WindowEntry> window : windows.entrySet()) {

                wrapper = window.getValue();

                // Either the entry's own flag or the window's live state counts, so
                // hasShowingWindow also sees windows whose flag was never set.
                if (wrapper != null && wrapper.getWindow() != null && (wrapper.isShowing() || wrapper.getWindow().isShowing())) {
                    return wrapper;
                }
            }
        }

        return null;
    }

    /**
     * With dismissShowing true, each visible window is dismissed before the map is emptied; with
     * false, windows stay on screen but leave the queue. DismissState is reset in both cases.
     */
    public synchronized void clearAll(boolean dismissShowing) {
        if (windows != null) {
            if (dismissShowing) {
                for (Map.Entry<String, WindowEntry> window : windows.entrySet()) {
                    WindowEntry wrapper = window.getValue();
                    if (wrapper != null) {
                        ManagedWindow win = wrapper.getWindow();
                        if (win != null && win.isShowing()) {
                            win.dismiss();
                        }
                    }
                }
            }
            windows.clear();
        }

        DismissState.getInstance().reset();
    }

    private synchronized WindowEntry findWindowByName(String name) {
        if (windows != null) {
            for (Map.Entry<String, WindowEntry> windowEntry : windows.entrySet()) {

                if (windowEntry.getValue() != null && windowEntry.getValue().getName().equals(name)) {
                    return windowEntry.getValue();
                }
            }
        }
        return null;
    }

    private synchronized boolean containsWindow(WindowEntry toCompare) {
        if (windows != null) {
            for (Map.Entry<String, WindowEntry> window : windows.entrySet()) {
                if (toCompare != null && window.getValue().getName().equalsIgnoreCase(toCompare.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns early if the showing entry that findShowingWindow finds has its own flag set.
     * Otherwise it shows the entry only when its priority ties the highest in the map, which
     * already includes it. Example: with a priority-5 entry queued, a new priority-3 entry is
     * stored but waits until the 5 is dismissed.
     */
    private synchronized void tryShowWindow(Activity activity, FragmentManager manager, WindowEntry windowEntry) {

        if (!enabled) {
            return;
        }
        if (windowEntry == null || windowEntry.getWindow() == null) {
            return;
        }

        WindowEntry showingWindow = findShowingWindow();

        if (showingWindow != null && showingWindow.isShowing()) return;

        final int currentWindowPriority = windowEntry.getPriority();

        WindowEntry topWindow = findTopWindow();
        if (topWindow == null) return;
        //show if it's priority is bigger or equal other window
        if (currentWindowPriority >= topWindow.getPriority()) {
            // An entry that is not ready stays queued until a later showTopWindow or a dismissal
            // reaches it.
            if (windowEntry.isReady()
                    && windowEntry.getWindow() != null
                    && isActivityAlive(activity)
                    && !windowEntry.isShowing()
            ) {

                // Set before the window is shown, so the isShowing checks in every show path treat
                // it as taken from this point.
                windowEntry.setShowing(true);

                // Replaces the window's earlier listener. Entry names must equal the window's
                // simple class name, ignoring case, for this callback to take effect.
                windowEntry.getWindow().setDismissListener(() -> {

                    //Only handle the dismiss event when the window's class name matches the entry name
                    if (windowEntry.getWindow().getClassName().equalsIgnoreCase(windowEntry.getName())) {

                        windowEntry.setShowing(false);

                        windows.remove(windowEntry.getName());

                        // A non-cancelable entry ends the chain; the next window appears only on a
                        // later show call.
                        if (windowEntry.isCancelable()) {
                            showNextWindow(activity);
                        }
                    }

                });


                windowEntry.getWindow().show(activity);
            }
        }
    }

    /**
     * Picks the current top entry and returns, without trying lower ones, if it is already showing
     * or not ready.
     */
    private synchronized void showNextWindow(Activity activity) {
        if (!enabled) {
            return;
        }

        WindowEntry nextWindow = findTopWindow();
        if (nextWindow == null || nextWindow.isShowing() || !nextWindow.isReady() || nextWindow.getWindow() == null)
            return;
        nextWindow.setShowing(true);
        nextWindow.getWindow().setDismissListener(() -> {

            //Only handle the dismiss event when the window's class name matches the entry name
            if (nextWindow.getWindow().getClassName().equalsIgnoreCase(nextWindow.getName())) {

                nextWindow.setShowing(false);

                windows.remove(nextWindow.getName());

                if (nextWindow.isCancelable()) {
                    showNextWindow(activity);
                }
            }

        });


        nextWindow.getWindow().show(activity);
    }


    /**
     * Unlike tryShowWindow, this checks only the top entry's own state, not whether another entry
     * is showing.
     */
    public synchronized void showTopWindow(Activity activity) {

        if (!enabled) {
            return;
        }
        WindowEntry topWindow = findTopWindow();
        if (topWindow == null || topWindow.isShowing() || !topWindow.isReady()) return;
        final ManagedWindow managedWindow = topWindow.getWindow();
        if (managedWindow == null) return;
        if (isActivityAlive(activity)) {

            topWindow.setShowing(true);

            topWindow.getWindow().setDismissListener(() -> {
                //Only handle the dismiss event when the window's class name matches the entry name
                if (topWindow.getWindow().getClassName().equalsIgnoreCase(topWindow.getName())) {

                    topWindow.setShowing(false);

                    windows.remove(topWindow.getName());

                    if (topWindow.isCancelable()) {
                        showNextWindow(activity);
                    }
                }
            });

            managedWindow.show(activity);
        }
    }

    /**
     * Only drops the entry from the map; a visible window is not dismissed.
     */
    public synchronized void removeWindow(String windowName) {

        WindowEntry wrapper = findWindowByName(windowName);
        if (wrapper != null && windows != null) {
            windows.remove(windowName);
        }
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * An entry with the same name replaces the earlier one, which is then no longer tracked even
     * if it is showing.
     */
    public synchronized void addWindow(WindowEntry windowEntry) {
        if (windowEntry == null) {
            return;
        }
        if (windows == null) {
            windows = new HashMap<>();
        }
        windows.put(windowEntry.getName(), windowEntry);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean hasShowingWindow() {
        return findShowingWindow() != null;
    }

    /**
     * Only sets the flag; nothing is shown until showTopWindow runs or a dismissal triggers
     * showNextWindow.
     */
    public synchronized void markWindowReady(String windowName) {

        WindowEntry windowEntry = findWindowByName(windowName);
        if (windowEntry != null) {
            windowEntry.setReady(true);
        }
    }

    public boolean hasWindows() {

        if (windows == null) return false;


        return windows.size() > 0;
    }

    /**
     * Entries without a window are ignored. Otherwise the entry is stored even when the queue is
     * disabled.
     */
    public synchronized void enqueueWindow(Activity activity, FragmentManager manager, WindowEntry windowEntry) {

        if (windowEntry.getWindow() == null) return;

        addWindow(windowEntry);

        if (enabled) {
            tryShowWindow(activity, manager, windowEntry);
        }

    }

    public synchronized void reset() {

        if (windows != null) {
            for (Map.Entry<String, WindowEntry> windowEntry : windows.entrySet()) {
                WindowEntry windowWrapper = windowEntry.getValue();

                if (windowWrapper != null) {

                    ManagedWindow window = windowWrapper.getWindow();

                    if (window != null && window.isShowing()) {
                        window.dismiss();

                    }

                }
            }

            windows.clear();
        }
        DismissState.getInstance().reset();
    }
}
