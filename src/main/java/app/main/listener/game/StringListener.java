/*
 * Declares one callback that receives a selected string.
 */
package app.main.listener.game;

public interface StringListener {

    void onStringSelected(String string);
}
