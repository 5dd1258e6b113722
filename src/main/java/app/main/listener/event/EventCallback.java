/*
 * Declares a single event callback with no arguments.
 */
package app.main.listener.event;

public interface EventCallback {

    void onEvent();
}
