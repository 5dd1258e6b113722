/*
 * A single callback that asks an implementer to reload.
 */
package app.emoji.listener;

public interface ReloadListener {

    void onReload();

}
