package app.net.request.callback;

/**
 * Raw body callback of ApiClient: the whole body as a string, or a status code and message.
 */
public interface LoadCallback {

    void onSuccess(String data);

    void onFailure(int statusCode, String what);
}
