/*
 * Share callbacks: an event by type with a flag, and a result with an int code.
 */
package app.common.listener;

public interface ShareListener {
    void onShare(String type, boolean isClick);

    void onShareResult(String packageName, boolean result, int msg);
}
