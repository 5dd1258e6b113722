/*
 * Looks up the current download address for one APK version and reports the parsed reply to the
 * inherited listener. appendSign adds an MD5 signature to the form, made from the request path and
 * a secret. execute posts the form asynchronously with OkHttp through an interceptor. The
 * interceptor adds client version and package headers plus the application's own request headers.
 * The body is parsed into an EntityResponseBean of ApkVersionData and passed to onSuccess, while
 * transport and parse errors both reach onFailure with null. setVersionId must be called before
 * execute, because getPath builds the url from it.
 */
package app.download.speed.action;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.view.ripple.JsonUtils;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.util.AppLogger;
import app.util.DeviceInfo;
import app.util.Md5Utils;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkVersionRequest extends ApiRequest<ApkVersionData> {

    /**
     * Forms the last path segment; if it is left null, string concatenation puts the text null
     * into the path.
     */
    public String versionId;

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    @Override
    public boolean handleResponse(String json, EntityResponseBean<ApkVersionData> obj, boolean hit) {
        // The hit flag is ignored; every response handed in here goes straight to onSuccess and
        // the method returns true.
        listener.onSuccess(obj);
        return true;
    }

    @Override
    public void appendSign(StringBuilder appendSb) {
        // The signed text is whatever appendSb already holds, then the path, an ampersand and the
        // secret. Its MD5 is kept in sign and also sent as the api_sign form field.
        appendSb.append(getRequestPath());
        appendSb.append("&");
        appendSb.append("YOUR_API_SECRET");
        sign = Md5Utils.md5(appendSb.toString());
        formBuilder.add("api_sign", sign);
    }

    @Override
    public String getPath() {
        return "download/apk/version/new/" + versionId;
    }

    @Override
    public void execute() {
        buildSignedQuery();
        CallbackDispatcher.notifyStart(listener);

        // getPath is substituted into the inherited urlFormat to give the full endpoint.
        String url = String.format(urlFormat, getPath());
        // The form is posted by a client built fresh for this call, with a 12 s connect, 15 s
        // write and 20 s read timeout and no proxy.
        FormBody formBody = formBuilder.build();
        // Request请求WEB API
        Request request = new Request.Builder().url(url).post(formBody).build();
        //生成Call工作
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Runs once for each request made through this client and rebuilds it with the
                // extra headers before passing it on.
                Request originalRequest = chain.request();
                Request.Builder newBuilder = originalRequest.newBuilder();
                Map<String, String> map = BoxApplication.instance.getRequestHeaders();
                Set<String> set = map.keySet();
                //添加请求头信息
                newBuilder.addHeader("client-version-name", DeviceInfo.encodeUrl("5.1"));
                newBuilder.addHeader("client-version-code", DeviceInfo.encodeUrl(String.valueOf(2026111702)));
                newBuilder.addHeader("client-package-name", DeviceInfo.encodeUrl(BoxApplication.instance.getPackageName()));
                // The application headers are added after the fixed client headers. addHeader
                // appends rather than replaces, so a name already present is sent twice.
                for (String skey : set) {
                    newBuilder.addHeader(skey, map.get(skey));
                }
                //创建新的Request
                Request newRequest = newBuilder.build();
                AppLogger.logInfo("chain", newRequest.headers());
                return chain.proceed(newRequest);
            }
        }).readTimeout(20, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).connectTimeout(12, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY).build();
        //生成异步Call工作，而非execute()方法
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped; the listener only learns that the call failed.
                listener.onFailure(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A missing body or JSON that does not fit getResponseType throws here, and
                    // the catch turns it into the same null onFailure as a network error.
                    String body = new String(response.body().bytes());
                    EntityResponseBean<ApkVersionData> entity = (EntityResponseBean<ApkVersionData>) JsonUtils.getInstance().fromJson(body, getResponseType());
                    listener.onSuccess(entity);
                } catch (Throwable e) {
                    onFailure(null, null);
                }
            }
        });
    }
}
