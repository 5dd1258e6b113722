/*
 * Declares one callback that receives the changed name string.
 */
package app.main.listener.game;

public interface NameListener {

    void onNameChanged(String name);
}
