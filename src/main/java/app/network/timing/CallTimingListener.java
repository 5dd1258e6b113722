/*
 * Per-call OkHttp event listener that, on each lifecycle event, measures the time since the
 * factory created it, passes whole seconds to the callback and appends a millisecond-precision
 * entry to events. Every override calls super and then recordEvent with its own event name;
 * callEnd and callFailed also write the accumulated chain to the log.
 */
package app.network.timing;

import app.util.AppLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp请求事件监听器。
 * <p>
 * 监听OkHttp请求的各个生命周期事件，记录每个事件的耗时。
 * 包括DNS解析、连接建立、请求发送、响应接收等关键阶段的时间统计。
 * </p>
 */
public class CallTimingListener extends EventListener {
    //事件记录缓冲区，用于日志输出
    public StringBuilder events = new StringBuilder();
    //请求的唯一标识ID
    public long callId;
    //总耗时（秒）
    public long elapsedSeconds;
    //事件耗时监听回调
    public EventTimingCallback listener;
    //请求的URL地址
    public String url;
    //请求开始时间（纳秒）
    public long startNanos;
    
    /**
     * startNanos is taken in the factory's create, so even the callStart entry shows the gap
     * between creation and start.
     */
    public CallTimingListener(long callId, String url, long startNanos) {
        this.callId = callId;
        this.url = url;
        this.startNanos = startNanos;
    }

    /**
     * 记录事件并计算耗时。
     * <p>
     * 计算当前时间距离请求开始的耗时，格式化后添加到事件缓冲区。
     * 如果是关键事件（callEnd或callFailed），会将完整的事件链输出到日志。
     * </p>
     *
     * @param eventName 事件名称
     */
    private void recordEvent(String eventName) {
        //计算从请求开始到现在的总耗时（纳秒）
        long elapsedNanos = System.nanoTime() - startNanos;
        //转换为秒
        elapsedSeconds = elapsedNanos / 1000000000L;
        //触发回调
        if (listener != null) {
            // elapsedSeconds is truncated by integer division, so the callback gets 0 for every
            // event within the first second and 1 for an event at 1.8 s.
            listener.onEvent(callId, url, elapsedSeconds);
        }
        //格式化时间为秒（保留3位小数）
        String timeStr = String.format(Locale.CHINA, "%.3f-%s", elapsedNanos / 1e9, eventName);
        // Entries accumulate as "seconds-event;", for example "0.000-callStart;0.014-dnsStart;",
        // with Locale.CHINA fixing the locale used for the number.
        events.append(timeStr).append(";");
        //如果是结束事件，输出完整的事件链到日志
        if (eventName.equalsIgnoreCase("callEnd") || eventName.equalsIgnoreCase("callFailed")) {
            // connectFailed is recorded but does not log on its own, as the call still ends with
            // callEnd or callFailed, which logs the whole chain.
            AppLogger.logInfoTag(events.toString());
        }
    }

    @Override
    public void callEnd(Call call) {
        // Every override calls super first; the base EventListener methods do nothing, so the
        // order only matters if a subclass adds behaviour.
        super.callEnd(call);
        recordEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException e) {
        super.callFailed(call, e);
        recordEvent("callFailed");
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        recordEvent("callStart");
    }

    @Override
    public void connectEnd(Call call,
                           InetSocketAddress inetSocketAddress,
                           Proxy proxy,
                           Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        recordEvent("connectEnd");
    }

    @Override
    public void connectFailed(Call call,
                              InetSocketAddress inetSocketAddress,
                              Proxy proxy,
                              Protocol protocol,
                              IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        recordEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call,
                             InetSocketAddress inetSocketAddress,
                             Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        recordEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // connectionAcquired also fires for pooled connections, so a chain may hold it without any
        // dns or connect entries.
        recordEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        recordEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        recordEvent("dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        recordEvent("dnsStart");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        recordEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        recordEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        recordEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        recordEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        recordEvent("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        recordEvent("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        recordEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        recordEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Secure connect entries appear only for TLS connections, so plain HTTP chains go from
        // connectStart straight to connectEnd.
        recordEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        recordEvent("secureConnectStart");
    }
    
    /**
     * 设置事件监听回调。
     *
     * @param listener 事件耗时回调接口
     * @return 当前监听器实例，支持链式调用
     */
    public CallTimingListener withListener(EventTimingCallback listener) {
        // Null is accepted and only disables the callback, since recordEvent checks it before
        // calling.
        this.listener = listener;
        return this;
    }
}
