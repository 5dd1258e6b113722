/*
 * Single-method listener that receives a response id, code and message.
 */
package app.http.callback;

public interface DetailCallback {
       void onDetail(int responseId, String responseCode, String responseMessage);
}
