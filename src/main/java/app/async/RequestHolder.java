/*
 * Holds what one chained request needs: the OkHttpClient, a payload of type T, a listener, a
 * cancellable callback and an HttpCallback chain, each exposed through plain getters and setters.
 * The constructor sets only client and payload, so listener, callback and chain stay null until
 * their setters run. FutureChain.complete() reads the callback through getCallback().
 */
package app.async;

import app.http.HttpCallback;
import app.http.RequestListener;

import okhttp3.OkHttpClient;

public class RequestHolder<T> {

    public RequestListener listener;
    public T payload;
    public CancellableCall callback;
    public HttpCallback chain;
    public OkHttpClient client;

    public RequestHolder(OkHttpClient client, T payload) {
        this.client = client;
        this.payload = payload;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public HttpCallback getChain() {
        return chain;
    }

    public void setChain(HttpCallback chain) {
        this.chain = chain;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public RequestListener getListener() {
        return listener;
    }

    public T getPayload() {
        return payload;
    }

    public CancellableCall getCallback() {
        return callback;
    }

    public void setCallback(CancellableCall callback) {
        this.callback = callback;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
