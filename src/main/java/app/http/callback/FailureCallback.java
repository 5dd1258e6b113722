/*
 * Single-method listener that receives an integer response code and a message.
 */
package app.http.callback;

public interface FailureCallback {
     void onFailure(int responseCode, String responseMeassage);
}
