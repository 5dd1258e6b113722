/*
 * Single-method callback that receives an enable flag.
 */
package speed;

public interface SpeedToggleListener {
    void onEnable(boolean isBinder);
}
