package app.network.timing;

/**
 * 网络请求事件耗时回调接口。
 * <p>
 * 用于接收OkHttp请求各个生命周期事件的耗时数据。
 * </p>
 */
public interface EventTimingCallback {
    /**
     * 事件耗时回调方法。
     *
     * @param callId   请求的唯一标识ID
     * @param url      请求的URL地址
     * @param duration 从请求开始到当前事件的总耗时（秒）
     */
    void onEvent(long callId, String url, long duration);
}
