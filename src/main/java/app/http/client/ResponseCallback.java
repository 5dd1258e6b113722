/*
 * Receives either the response body as a string or an error code and message.
 */
package app.http.client;

public interface ResponseCallback {
    void onSuccess(String data);
    void onError(int code, String msg);
}
