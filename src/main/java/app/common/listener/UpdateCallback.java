/*
 * Single-method callback that receives a loading flag.
 */
package app.common.listener;

public interface UpdateCallback {
    void update(boolean isLoading);
}
