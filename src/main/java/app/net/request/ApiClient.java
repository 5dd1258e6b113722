/*
 * Sends the app's HTTP requests through OkHttp and passes each response body to a LoadCallback as
 * a string, decrypting it first when the server marks it as encrypted. One shared instance holds
 * two clients. loggingClient is built at construction; it adds the user token, client version,
 * package name, an optional activation id and the application's own header map to each call, and
 * it skips any proxy. client is a plain client created on first use. The post and get helpers
 * build a Request and hand it to enqueue, which reports every failure as code -1.
 */
package app.net.request;

import android.text.TextUtils;

import app.image.Crypto;
import app.emoji.ActivateConfigManager;
import app.pay.huawei.UserManager;
import app.common.listener.RequestBuilderListener;
import app.net.request.callback.LoadCallback;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.ui.input.ListenerList;
import app.util.AppLogger;
import app.util.DeviceInfo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Besides sending requests, it is itself a RequestBuilderListener: onBuildRequest forwards a
 * request builder to the listeners held in the inherited ListenerList.
 */
public class ApiClient extends ListenerList<RequestBuilderListener> implements RequestBuilderListener {

    /**
     * 解密响应数据用的RSA私钥
     */
    public static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    public static final String DATA_KEY = "data";

    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    public static final String LOG_TAG = "new";
    public static final int READ_TIMEOUT_SECONDS = 20;
    public static final int WRITE_TIMEOUT_SECONDS = 15;
    public static final int CONNECT_TIMEOUT_SECONDS = 12;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile ApiClient instance;

    /**
     * Stays null until newGetCall or newCall first needs it. It has the same timeouts as
     * loggingClient but no interceptors and the default proxy handling.
     */
    public OkHttpClient client;
    /**
     * Created in the field initializer, so it exists as soon as the singleton is constructed,
     * before any request is made.
     */
    public OkHttpClient loggingClient = buildLoggingClient();

    /**
     * Builds a plain GET call for a URL on the lazily created client, so no app headers are added
     * and nothing is enqueued here.
     */
    private Call newGetCall(String url) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder().url(url).build();
        return client.newCall(request);
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls cheap, and the
     * second check inside the lock stops two racing threads from each creating an instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Interceptors run in the order they are added. The header interceptor therefore runs before
     * the logging interceptor, which sees the final headers.
     */
    private OkHttpClient buildLoggingClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor record nothing, even though it stays in the
        // chain.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .addInterceptor(
                        new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();

                                Request.Builder mBuilder = request.newBuilder();
                                // Read again on every call, so changes to the application's header
                                // map take effect on the next request without rebuilding the
                                // client.
                                Map<String, String> headerMap = BoxApplication.instance.getRequestHeaders();
                                Set<String> keys = headerMap.keySet();

                                // addHeader appends rather than replaces. A header set earlier on
                                // the request, for example through postWithHeaders, keeps its
                                // value and gains a second one.
                                mBuilder.addHeader("user-token", UserManager.getInstance().getUserToken());
                                mBuilder.addHeader("client-version-name", DeviceInfo.encodeUrl("5.1"));
                                mBuilder.addHeader("client-version-code", DeviceInfo.encodeUrl(String.valueOf(2026111702)));
                                mBuilder.addHeader("client-package-name", DeviceInfo.encodeUrl(BoxApplication.instance.getPackageName()));

                                String activateId = ActivateConfigManager.getInstance().getActivateId();
                                // The activate-id header is sent only when an id exists. With a
                                // null or empty id the header is left out rather than sent blank.
                                if (!TextUtils.isEmpty(activateId)) {
                                    mBuilder.addHeader("activate-id", activateId);
                                }

                                // Added after the fixed headers. If the application map uses one
                                // of the same names, the request carries both values.
                                for (String key : keys) {
                                    mBuilder.addHeader(key, headerMap.get(key));
                                }

                                request = mBuilder.build();

                                // Only header names are logged, so token values do not reach the
                                // log.
                                AppLogger.logInfo("chain", request.headers().names());

                                return chain.proceed(request);
                            }
                        }
                )
                .addInterceptor(loggingInterceptor)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
    }

    /**
     * Inner requests go through loggingClient, which adds the app headers and bypasses any proxy.
     * Other requests use the plain lazily built client with no extra headers. get and post pass
     * their isInnerRequest flag straight through as this selector.
     */
    private void enqueue(Request request, boolean isInnerRequest, final LoadCallback loadCallback) {

        Call call;
        if (isInnerRequest) {
            call = loggingClient.newCall(request);
        } else {
            call = newCall(request);
        }

        // OkHttp runs these callbacks on its own worker thread, not the UI thread, so LoadCallback
        // implementations must switch threads themselves before touching views.
        call.enqueue(
                new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody responseBody = response.body();
                            // bytes() reads the whole body into memory, which is why
                            // OutOfMemoryError is caught below. The string is decoded with the
                            // platform default charset.
                            String result = new String(responseBody.bytes());

                            // 验证数据是否需要解密
                            String contentEncrypt = response.headers().get("content-encrypt");
                            // Any non-empty value of content-encrypt triggers decryption; the
                            // value itself is not inspected.
                            if (!TextUtils.isEmpty(contentEncrypt)) {

                                result = Crypto.decrypt(result, Crypto.loadPrivateKey(RSA_PRIVATE_KEY));
                            }

                            if (loadCallback != null) {
                                loadCallback.onSuccess(result);
                            }
                        } catch (Exception e) {
                            if (loadCallback != null) {
                                loadCallback.onFailure(-1, "网络请求错误");
                            }
                        } catch (OutOfMemoryError error) {
                            if (loadCallback != null) {
                                loadCallback.onFailure(-1, "网络请求错误");
                            }
                        }
                    }

                    // OkHttp calls this only when no HTTP response arrives, such as a connection
                    // error, a timeout or a cancellation. A 4xx or 5xx reply still goes through
                    // onResponse and is delivered to onSuccess as its body text.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        if (loadCallback != null) {
                            loadCallback.onFailure(-1, "网络请求错误");
                        }
                    }
                }
        );
    }

    /**
     * The same lazy creation as in newGetCall; enqueue uses this path for requests that are not
     * inner.
     */
    public Call newCall(Request request) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client.newCall(request);
    }

    /**
     * The type must be a ParameterizedType, or the cast throws ClassCastException. For a
     * superclass ApiRequest<UserBean> the arguments are [UserBean], and the result describes
     * EntityResponseBean<UserBean>.
     */
    public Type entityType(Type type) {

        Type[] types = ((ParameterizedType) type).getActualTypeArguments();

        return new ParameterizedTypeImpl(EntityResponseBean.class, types) {
        };
    }

    /**
     * Nests the arguments one level deeper. ApiRequest<UserBean> gives
     * EntityResponseBean<List<UserBean>>.
     */
    public Type listEntityType(Type type) {
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();

        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(List.class, types) {
        };

        return new ParameterizedTypeImpl(EntityResponseBean.class, parameterizedType) {
        };
    }

    /**
     * Like listEntityType, but with ArrayDataBean as the inner wrapper. ApiRequest<UserBean> gives
     * EntityResponseBean<ArrayDataBean<UserBean>>.
     */
    public Type arrayDataType(Type type) {
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();

        ParameterizedTypeImpl listParameterizedType = new ParameterizedTypeImpl(ArrayDataBean.class, types) {
        };
        return new ParameterizedTypeImpl(EntityResponseBean.class, listParameterizedType) {
        };
    }

    /**
     * Passes the same builder object to the registered listeners through execuRunnable, so each
     * listener's changes build on those made before it.
     */
    @Override
    public void onBuildRequest(final Request.Builder builder) {

        execuRunnable(mListeners, new Listener<RequestBuilderListener>() {
            @Override
            public void run(RequestBuilderListener listener) {

                listener.onBuildRequest(builder);
            }
        });
    }

    /**
     * Logs only whether a token exists and, for each form field, its name and whether it has a
     * value; values show as *** or as empty. The request always goes through loggingClient.
     */
    public void postForm(String url, RequestBody form, final LoadCallback loadCallback) {

        AppLogger.logInfoTag("token >>> " + (TextUtils.isEmpty(UserManager.getInstance().getUserToken()) ? "" : "***"));
        AppLogger.logInfo(LOG_TAG, url);

        // Other RequestBody types are sent without any field logging.
        if (form instanceof FormBody) {
            FormBody formBody = (FormBody) form;

            int size = formBody.size();

            for (int i = 0; i < size; i++) {

                String name = formBody.name(i);
                String value = formBody.value(i);

                String log = String.format("\"%s\":\"%s\"", name, TextUtils.isEmpty(value) ? "" : "***");

                AppLogger.logInfoTag(log);
            }
        }

        Request request = new Request.Builder().url(url).post(form).build();

        enqueue(request, true, loadCallback);
    }

    /**
     * The caller chooses the client through isInnerRequest, and nothing is logged.
     */
    public void post(String url, RequestBody form, boolean isInnerRequest, LoadCallback loadCallback) {
        Request request = new Request.Builder().url(url).post(form).build();

        enqueue(request, isInnerRequest, loadCallback);
    }

    /**
     * headers(headers) replaces any headers already on the builder. The interceptor later appends
     * the app headers to them, because the call is sent as an inner request.
     */
    public void postWithHeaders(String url, Headers headers, RequestBody form, final LoadCallback loadCallback) {

        AppLogger.logInfoTag("token >>> " + (TextUtils.isEmpty(UserManager.getInstance().getUserToken()) ? "" : "***"));
        AppLogger.logInfoTag(url);
        Request request = new Request.Builder().url(url).headers(headers).post(form).build();

        enqueue(request, true, loadCallback);
    }

    /**
     * An explicit GET with no body; isInnerRequest picks the client just as it does in post.
     */
    public void get(String url, boolean isInnerRequest, LoadCallback loadCallback) {
        Request request = new Request.Builder().url(url).get().build();

        enqueue(request, isInnerRequest, loadCallback);
    }
}
