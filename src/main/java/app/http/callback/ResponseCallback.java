/*
 * Single-method listener that receives an integer response code and a message.
 */
package app.http.callback;

public interface ResponseCallback {

     void onResponse(int responseCode, String responseMessage);
}
