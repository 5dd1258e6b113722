/*
 * Single-method callback with no arguments, invoked as a click.
 */
package app.common.listener.face;

public interface ClickRunnable {
    void onClick();
}
