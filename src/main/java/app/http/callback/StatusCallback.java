/*
 * Single-method listener that receives an integer callback code and a response string.
 */
package app.http.callback;

public interface StatusCallback {
     void onStatus(int callbackCode, String response);
}
