/*
 * Single-method callback that receives an int count.
 */
package speed;

public interface CountListener {
    void onCount(int binder);
}
