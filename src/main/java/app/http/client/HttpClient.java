/*
 * Sends asynchronous OkHttp POST requests and reports each outcome through a ResponseCallback.
 * postForm and postFormWithClient wrap a string as the single form field "data", and postBody
 * builds the request. enqueue then runs it on one of two clients: the shared client, whose
 * interceptor lets the customizer edit every outgoing request, or a lazily built default client
 * without that hook. Callers normally use getInstance, but the constructor is public and each new
 * instance rebuilds the static shared client.
 */
package app.http.client;

import app.ocr.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    public final static String TAG = "new";
    public final static int READ_TIMEOUT_SECONDS = 10;
    public final static int CONNECT_TIMEOUT_SECONDS = 10;
    public final static int WRITE_TIMEOUT_SECONDS = 15;
    public static final String DATA_KEY = "data";
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Created by getInstance with double-checked locking; volatile so other threads see a fully
     * constructed object.
     */
    public static volatile HttpClient instance = null;
    /**
     * Static, so it is replaced whenever any HttpClient is constructed, and every instance then
     * uses the latest one.
     */
    public static OkHttpClient client;
    /**
     * Built on first use by newCall with the same timeouts as client but no interceptor.
     */
    public static OkHttpClient defaultClient;

    /**
     * Read inside the interceptor at send time, so setting it affects requests sent afterwards;
     * null leaves requests unchanged.
     */
    public RequestCustomizer customizer;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public HttpClient() {
        client = buildClient();
    }

    private OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request.Builder requestBuilder = originalRequest.newBuilder();
                        // The request is copied into a builder so the customizer can add headers
                        // or change fields before the chain continues.
                        if (customizer != null) {
                            customizer.customize(requestBuilder);
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)//设置连接超时时间
                .build();
    }

    // owner: use the shared client with the request customizer, otherwise the plain default client
    private void enqueue(Request request, boolean owner, final ResponseCallback callback) {
        (owner ? client.newCall(request) : newCall(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation failures all map to code -1 with the same
                // fixed message used below.
                if (callback != null) {
                    callback.onError(-1, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (callback != null) {
                        // Any HTTP status, including 4xx and 5xx, reaches onSuccess. The whole
                        // body is read and decoded with the platform default charset, and the
                        // callback runs on an OkHttp worker thread, not the main thread.
                        String data = new String(response.body().bytes());
                        callback.onSuccess(data);
                    }
                } catch (Exception e) {
                    // An error while reading the body, or one thrown by onSuccess itself, is
                    // reported as onError with code -1.
                    if (callback != null) {
                        callback.onError(-1, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                    }
                }
            }
        });
    }

    /**
     * Returns immediately; the outcome arrives later through callback, which may be null, in which
     * case the response is not read.
     */
    public void postBody(String url, RequestBody body, boolean owner, ResponseCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        enqueue(request, owner, callback);
    }

    /**
     * Always uses the shared client, so the customizer applies.
     */
    public void postForm(String url, String content, ResponseCallback callback) {
        postFormWithClient(url, content, true, callback);
    }

    /**
     * Logs url and content, then sends content as the single form field named by DATA_KEY; for
     * example, content "a b" becomes the URL-encoded body data=a+b.
     */
    public void postFormWithClient(String url, String content, boolean owner, ResponseCallback callback) {
        LogUtils.logAll(TAG, "url", url);
        LogUtils.logAll(TAG, "content", content);
        FormBody body = new FormBody.Builder().add(DATA_KEY, content).build();
        postBody(url, body, owner, callback);
    }

    /**
     * Called by enqueue when owner is false; the default client is created on the first call and
     * reused afterwards.
     */
    public Call newCall(Request request) {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                    .build();
        }
        return defaultClient.newCall(request);
    }
}
