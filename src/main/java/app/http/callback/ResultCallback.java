/*
 * Single-method listener that receives a result code, success percentage and result string.
 */
package app.http.callback;

public interface ResultCallback {

      void onResult(int resultCode, int percentageOfSuccess, String result);
}
