/*
 * Receives synced text and a request to uninstall an app by package name.
 */
package app.common.listener;

public interface MessageListener {
    void onSynced(String text);

    void uninstallApp(String packageName);
}
