/*
 * Single-method listener that receives an integer error code and a message.
 */
package app.http.callback;

public interface ErrorCallback {
      void onError(int errorCode, String message);
}
