/*
 * Single-method callback that receives a checked or unchecked state.
 */
package app.common.listener;

public interface BooleanListener {
    void onToggle(boolean checked);
}
