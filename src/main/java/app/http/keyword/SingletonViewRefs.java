/*
 * Keeps one process-wide set of three StatusBarConfig slots: primary, second and fallback.
 * getInstance creates it lazily. setRefs fills all three slots, and setFallbackRef fills the
 * fallback alone. The getters read the slots, and release empties them.
 */
package app.http.keyword;

public class SingletonViewRefs {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile SingletonViewRefs instance;
    public        StatusBarConfig            fallbackRef;
    public        StatusBarConfig            secondRef  = null;
    public        StatusBarConfig            primaryRef = null;

    public static SingletonViewRefs getInstance() {
        if (instance == null) {
            synchronized (SingletonViewRefs.class) {
                if (instance == null) {
                    instance = new SingletonViewRefs();
                }
            }
        }
        return instance;
    }


    /**
     * Slots are filled as primary, second, fallback.
     */
    public void setRefs(StatusBarConfig primary, StatusBarConfig second, StatusBarConfig fallback) {
        this.fallbackRef = fallback;
        this.primaryRef = primary;
        this.secondRef = second;
    }

    public StatusBarConfig getPrimaryOrFallback() {
        // Returns fallback only when primary is null; if both are null the result is null.
        return primaryRef != null ? primaryRef : fallbackRef;
    }

    public StatusBarConfig getSecondRef() {
        return secondRef;
    }

    /**
     * Calls release on each non-null slot, then nulls it, in fallback, second, primary order. The
     * singleton itself stays, so later setRefs calls reuse it.
     */
    public void release() {
        if (fallbackRef != null) {
            fallbackRef.release();
            fallbackRef = null;
        }


        if (secondRef != null) {
            secondRef.release();
            secondRef = null;
        }

        if (primaryRef != null) {
            primaryRef.release();
            primaryRef = null;
        }


    }


    public void setFallbackRef(StatusBarConfig statusBarConfig) {
        this.fallbackRef = statusBarConfig;
    }
}
