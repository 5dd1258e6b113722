/*
 * Declares one callback with no arguments that fires for an event.
 */
package app.main.listener.event;

public interface OnEventListener {

    void onEvent();
}
