/*
 * Callback with one hook for connecting and one for disconnecting.
 */
package app.ocr.ipc.callback;

public interface ConnectionCallback {

    void onConnected();

    void onDisconnected();

}
