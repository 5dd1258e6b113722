/*
 * Single-method listener that receives an integer percentage and a text message.
 */
package app.http.callback;

public interface ProgressCallback {
      void onProgress(int percentage, String message);
}
