/*
 * Process-wide singleton holding one dismiss listener and a pending flag behind plain getters and
 * setters. WindowQueue resets it whenever clearAll or reset empties the queue.
 */
package case_.try_.final_.window;

public class DismissState {
    public static DismissState instance;
    public DismissListener dismissListener;
    public boolean pending;

    public static DismissState getInstance() {

        if (instance == null) {
            synchronized (DismissState.class) {
                if (instance == null) {
                    instance = new DismissState();
                }
            }
        }

        return instance;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Clears both fields together, which gives back the values of a newly created instance.
     */
    public void reset() {
        dismissListener = null;
        pending = false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
