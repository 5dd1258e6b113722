/*
 * Holds a single lazily created InstanceHolder, published through a volatile field with
 * double-checked locking; the class has no other state.
 */
package app.message;

public class InstanceHolder {
    public static volatile InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new InstanceHolder();
                }
            }
        }
        return instance;
    }
}
