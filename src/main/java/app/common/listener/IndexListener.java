/*
 * Single-method callback that receives a changed index.
 */
package app.common.listener;

public interface IndexListener {
    void onIndexChanged(int index);
}
