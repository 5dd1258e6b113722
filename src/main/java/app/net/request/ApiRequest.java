/*
 * Abstract base for one API call whose reply parses into EntityResponseBean<T>, where T comes from
 * the subclass's generic superclass. execute runs on a pooled thread. It starts a fresh form,
 * reads the non-default @JSONField fields of requestBean into it in key order, computes an MD5
 * sign over them, notifies start, and then either serves a fresh cached body stored under that
 * sign or posts the form through ApiClient.postForm. Replies go through onResponse, parseResponse
 * and handleResponse. On code 100000 it runs onResponseParsed, then onDataLoaded on the UI thread,
 * notifies success and stores the body. Other codes reset dataLoaded, may trigger re-login and
 * notify failure.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import app.image.Crypto;
import app.pay.huawei.UserManager;
import app.view.ripple.JsonUtils;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.callback.LoadCallback;
import app.net.request.callback.RequestCallback;
import app.net.request.config.UrlConfig;
import app.ocr.util.MainThreadHelper;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.request.RequestBean;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.AppLogger;
import app.util.Md5Utils;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;

import org.json.JSONObject;

/**
 * A subclass must name T concretely, as in extends ApiRequest<UserBean>, because getResponseType
 * reads the type argument from the generic superclass at run time.
 */
public abstract class ApiRequest<T> extends PriorityTask {

    /**
     * collectParams reads this bean's declared fields by reflection, so request parameters are set
     * by writing to its fields.
     */
    public RequestBean requestBean;
    /**
     * The same RequestBean under the names the request subclasses write to.
     */
    public RequestBean mRequestBean;
    public RequestBean mUrlRequestParams;
    public RequestBean RequestParams;
    /**
     * A weak reference, so a pending request does not keep the Context from being
     * garbage-collected. When it has been collected, isDetached reports false.
     */
    public WeakReference<Context> contextRef = null;
    /**
     * Replaced with a new builder at each execute. collectParams and appendSign then add the
     * fields and the api_sign entry to it.
     */
    public FormBody.Builder formBuilder;
    public Headers.Builder headersBuilder;
    public RequestCallback<T> listener = null;

    /**
     * Empty until appendSign runs. It also serves as the preference key for the cached body and as
     * the first part of getCacheKey.
     */
    public String sign = "";
    public String urlFormat = UrlConfig.getApiUrlFormat();
    public String path = null;
    public String urlPath = "";
    /**
     * Reset to false at the start of each execute run. Once true, onResponse and notifyError drop
     * their results without telling the listener.
     */
    public boolean cancelled = false;
    /**
     * Receives every collected parameter under its annotation name, with the original value object
     * rather than its string form.
     */
    public JSONObject jsonParams;

    public boolean cacheEnabled = false;

    /**
     * Holds the most recent parsed reply from handleResponse, successful or not.
     */
    public EntityResponseBean<T> response = null;

    public int retries = 0;
    /**
     * Set by onDataLoaded and cleared by resetDataLoaded; both run through
     * MainThreadHelper.runOnUiThread.
     */
    public boolean dataLoaded = false;

    /**
     * One RequestBean object sits behind all four bean fields, so a write through any of them
     * reaches collectParams.
     */
    public ApiRequest() {
        requestBean = new RequestBean();
        mRequestBean = mUrlRequestParams = RequestParams = requestBean;
        formBuilder = new FormBody.Builder();
        headersBuilder = new Headers.Builder();
        jsonParams = new JSONObject();
    }

    public ApiRequest attach(Context context) {
        contextRef = new WeakReference<>(context);

        return this;
    }

    public ApiRequest setListener(RequestCallback<T> listener) {
        this.listener = listener;

        return this;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSign() {
        return this.sign;
    }

    public String getPath() {
        return path;
    }

    /**
     * For example, the path user/info becomes /user/info. The path must be set first, because a
     * null path throws NullPointerException at startsWith.
     */
    public String getRequestPath() {
        String path = getPath();

        if (!path.startsWith("/")) {
            return "/" + path;
        }

        return path;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * True only when a Context was attached, is still reachable, and ViewUtils reports its
     * activity as finishing. A request with no Context is never detached.
     */
    public boolean isDetached() {
        return null != contextRef
                && contextRef.get() != null
                && ViewUtils.isActivityFinishing(contextRef.get());
    }

    public boolean isSuccess(EntityResponseBean<T> entityResponseBean) {
        return 100000 == entityResponseBean.code;
    }

    /**
     * Returns true for a detached or cancelled request without notifying anyone. tryLoadCache
     * passes this result on, so execute then stops before the network call. Any exception in
     * parsing or handling becomes a -2 failure, and the method returns false.
     */
    public boolean onResponse(String jsonString, boolean isReadCache) {

        AppLogger.logInfo("onRequestSuccess", getPath(), jsonString);

        if (isDetached()) {
            return true;
        }

        if (cancelled) {
            return true;
        }

        try {

            final EntityResponseBean<T> entityResponseBean = parseResponse(jsonString);
            return handleResponse(jsonString, entityResponseBean, isReadCache);

        } catch (Exception e) {
            e.printStackTrace();
            notifyError(-2, "网络请求错误");
        }

        return false;
    }

    /**
     * resetDataLoaded is posted to the UI thread, while the failure is dispatched straight away
     * from the calling thread, so listeners may run before dataLoaded is cleared.
     */
    public void notifyError(int code, String msg) {
        if (isDetached()) {
            return;
        }

        if (cancelled) {
            return;
        }
        final EntityResponseBean<T> entityResponseBean = new EntityResponseBean<>();
        entityResponseBean.code = code;
        entityResponseBean.msg = msg;

        MainThreadHelper.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        resetDataLoaded(entityResponseBean);
                    }
                }
        );

        CallbackDispatcher.notifyFailure(listener, entityResponseBean);
    }

    /**
     * Example: a subclass declared as extends ApiRequest<UserBean> gives
     * EntityResponseBean<UserBean>.
     */
    public Type getResponseType() {
        Type superType = this.getClass().getGenericSuperclass();

        return ApiClient.getInstance().entityType(superType);
    }

    /**
     * Parsing has three stages: plain JSON first; if that yields nothing, RSA-decrypt the text and
     * parse again; if both fail, a -2 reply. The method therefore never returns null, and a parse
     * failure shows up as an ordinary failed reply.
     */
    public EntityResponseBean<T> parseResponse(String jsonString) {
        EntityResponseBean<T> entityResponseBean = null;
        try {
            entityResponseBean = (EntityResponseBean<T>) JsonUtils.getParser().fromJson(jsonString, getResponseType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (entityResponseBean == null) {
            try {
                jsonString = Crypto.decrypt(jsonString, Crypto.loadPrivateKey(ApiClient.RSA_PRIVATE_KEY));
                entityResponseBean = (EntityResponseBean<T>) JsonUtils.getParser().fromJson(jsonString, getResponseType());
                AppLogger.logInfo("dectypt", entityResponseBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (entityResponseBean == null) {
            entityResponseBean = new EntityResponseBean<>();
            entityResponseBean.code = -2;
            entityResponseBean.msg = "数据解析出错";
        }

        return entityResponseBean;
    }

    /**
     * Success order: onResponseParsed on the current worker thread, onDataLoaded posted to the UI
     * thread, then notifySuccess.
     */
    public boolean handleResponse(final String jsonString, final EntityResponseBean<T> entityResponse, boolean isReadCache) {

        this.response = entityResponse;
        if (isSuccess(entityResponse)) {

            onResponseParsed(entityResponse);
            MainThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    onDataLoaded(entityResponse.data);
                }
            });
            CallbackDispatcher.notifySuccess(listener, entityResponse);

            // 缓存数据: only a body fresh from the network is stored.
            if (!isReadCache && !TextUtils.isEmpty(jsonString)) {
                BoxApplication.instance.putStringPref(getSign(), jsonString);
                BoxApplication.instance.putLongPref(getCacheKey(), System.currentTimeMillis());
            }

            return true;
        }

        // A cached body that is not a success returns false without notifying anyone, so execute
        // goes on to the network request.
        if (isReadCache) {
            return false;
        }

        // Code 200001 only replaces the message shown to the listener. Code 200005 also shows a
        // toast and starts re-login on the UI thread. Any other code keeps the server's message.
        switch (entityResponse.code) {
            case 200001:
                entityResponse.msg = "用户未登录，请重新登录！";
                break;

            case 200005:

                MainThreadHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getInstance().showShortImmediate("登录失效，请重新登录！");
                        UserManager.getInstance().reLogin(true, "");
                    }
                });
                break;
        }

        MainThreadHelper.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        resetDataLoaded(entityResponse);
                    }
                }
        );

        CallbackDispatcher.notifyFailure(listener, entityResponse);

        return false;
    }

    /**
     * Fresh means at most getCacheDuration milliseconds old. With the default of 300000, a body
     * stored 200000 ms ago is served, and one stored 400000 ms ago is not. The body is looked up
     * by getSign, so buildSignedQuery must already have run, as it does in execute.
     */
    public boolean tryLoadCache() {
        if (isCacheEnabled()) {
            long time = System.currentTimeMillis();
            long cacheTime = BoxApplication.instance.getLongPref(getCacheKey());

            // 缓存在有效时间内
            if (time - cacheTime <= getCacheDuration()) {

                String jsonString = BoxApplication.instance.getStringPref(getSign());
                if (!TextUtils.isEmpty(jsonString)) {

                    return onResponse(jsonString, true);
                }
            }
        }

        return false;
    }

    /**
     * 获取缓存Key
     */
    public String getCacheKey() {
        // The key for the stored timestamp, kept apart from the body, which is stored under the
        // bare sign. For example, sign abc and path user/info give abc_user/info.
        return sign + "_" + path;
    }

    /**
     * 缓存的有效时间
     */
    public long getCacheDuration() {
        // 300 × 1000 milliseconds, which is five minutes.
        return 300 * 1000;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * A hook for subclasses. It runs on the worker thread before the UI-thread onDataLoaded, so
     * heavy work on the parsed reply belongs here.
     */
    public void onResponseParsed(EntityResponseBean<T> entityResponseBean) {

    }

    /**
     * Called on the UI thread with the data of a successful reply. An override should call super
     * to keep dataLoaded in step.
     */
    public void onDataLoaded(T data) {
        dataLoaded = true;
    }

    public void resetDataLoaded(EntityResponseBean<T> entityResponseBean) {
        dataLoaded = false;
    }

    /**
     * When a subclass returns false, getUserToken gives an empty string even if the user is logged
     * in.
     */
    public boolean requiresLogin() {
        return true;
    }

    public String getUserToken() {
        if (requiresLogin()) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserToken())) {
                return UserManager.getInstance().getUserToken();
            }
        }

        return "";
    }

    public TreeMap<String, String> collectParams() throws Exception {
        TreeMap<String, String> map = new TreeMap<>();

        Field[] declaredFields = RequestBean.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if ((field.getModifiers() & Modifier.STATIC) != 0) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(requestBean);
            if (value == null) {
                continue;
            }
            if (value.getClass() == Integer.class) {
                if (Integer.parseInt(value.toString()) == 0) {
                    continue;
                }
            } else if (value instanceof Boolean) {
                if (!((Boolean) value).booleanValue()) {
                    continue;
                }
            } else {
                if (TextUtils.isEmpty(value.toString())) {
                    continue;
                }
            }

            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation == null) {
                continue;
            }

            String key = annotation.name();
            String valueStr = value.toString();
            // TreeMap keeps the keys in sorted order, so the signed string does not depend on the
            // order in which fields are declared.
            map.put(key, valueStr);

            jsonParams.put(key, value);

            if ((field.getModifiers() & Modifier.FINAL) == 0) {
                formBuilder.add(key, valueStr);
            }
        }

        return map;
    }

    /**
     * With collected parameters b=2 and a=1, the string becomes a=1&b=2&. If collectParams throws,
     * the error is only printed and appendSign is skipped, so sign keeps its earlier value and no
     * api_sign is added.
     */
    public void buildSignedQuery() {
        try {
            TreeMap<String, String> map = collectParams();

            StringBuilder builder = new StringBuilder();

            for (String key : map.keySet()) {
                builder.append(key);
                builder.append("=");
                builder.append(map.get(key));
                builder.append("&");
            }

            appendSign(builder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With parameters a=1, path x and token t, the hashed text is a=1&b=... in key order, for
     * example a=1&/x&t&, followed by the fixed salt string. When there is no token, that segment
     * and its & are left out. The signed path has a leading slash.
     */
    public void appendSign(StringBuilder builder) {

        builder.append(getRequestPath());
        builder.append("&");

        if (!TextUtils.isEmpty(UserManager.getInstance().getUserToken())) {
            builder.append(UserManager.getInstance().getUserToken());
            builder.append("&");
        }

        builder.append("YOUR_API_SIGN_SALT");

        // api_sign is added after all parameter fields, so it is the last form entry.
        sign = Md5Utils.md5(builder.toString());
        // getSign returns this sign, so it also keys the cached body.
        formBuilder.add("api_sign", sign);
    }

    /**
     * The detached check runs on the caller's thread. Everything else runs on the cached thread
     * pool, so listeners and subclass hooks must not assume the UI thread unless they are posted
     * there.
     */
    public void execute() {

        if (isDetached()) {
            return;
        }

        ThreadPoolManager.getInstance().executeCached(
                new Runnable() {
                    @Override
                    public void run() {
                        cancelled = false;
                        // A new builder is needed for each run, because the old one still holds
                        // the previous run's fields and api_sign, and adding to it again would
                        // send duplicates.
                        formBuilder = new FormBody.Builder();
                        buildSignedQuery();
                        // Start is reported before the cache lookup, so a listener sees it even
                        // when a cached body answers the request.
                        CallbackDispatcher.notifyStart(listener);
                        boolean isRequestCache = tryLoadCache();

                        if (isRequestCache) {
                            return;
                        }

                        // urlFormat has one placeholder, filled with the raw path rather than
                        // getRequestPath.
                        String url = String.format(urlFormat, getPath());
                        FormBody formBody = formBuilder.build();

                        // postForm sends the request as an inner request, which adds the app
                        // headers. This anonymous callback keeps a strong reference to the request
                        // until the call ends.
                        ApiClient.getInstance().postForm(
                                url,
                                formBody,
                                new LoadCallback() {
                                    @Override
                                    public void onSuccess(String data) {

                                        onResponse(data, false);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String what) {

                                        // The status code and message from ApiClient are replaced
                                        // with a fixed -1 error.
                                        notifyError(-1, "网络请求错误");
                                    }
                                }
                        );
                    }
                }
        );
    }

    /**
     * Holds the request only weakly. If the request has been garbage-collected before the reply
     * arrives, the reply is dropped.
     */
    public static class WeakCallback implements LoadCallback {

        public final WeakReference<ApiRequest> requestRef;

        public WeakCallback(ApiRequest request) {
            requestRef = new WeakReference<>(request);
        }

        @Override
        public void onSuccess(String data) {
            if (requestRef.get() != null) {
                requestRef.get().onResponse(data, false);
            }
        }

        @Override
        public void onFailure(int statusCode, String what) {
            if (requestRef.get() != null) {
                requestRef.get().notifyError(-1, "网络请求错误");
            }
        }
    }

    /**
     * With PriorityTask's reversed comparison, a task returning 8 sorts ahead of any task with a
     * lower priority.
     */
    @Override
    public int getPriority() {
        return 8;
    }

}
