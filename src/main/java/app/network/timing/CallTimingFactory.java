/*
 * Creates one CallTimingListener per OkHttp call, giving it the next id from callCounter, the
 * request URL and the creation time in nanoseconds, and hands it the callback set through
 * setListener.
 */
package app.network.timing;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp事件监听器工厂。
 * <p>
 * 用于创建CallTimingListener实例，监听OkHttp请求的各个生命周期事件。
 * 提供一个共享的单例实例。
 * </p>
 */
public class CallTimingFactory implements EventListener.Factory {
    //单例实例
    public static final CallTimingFactory INSTANCE = new CallTimingFactory();
    //请求ID计数器，每个请求分配唯一ID
    public final AtomicLong callCounter = new AtomicLong(1L);
    //事件监听回调
    public EventTimingCallback listener;

    @Override
    public EventListener create(Call call) {
        //为每个请求分配唯一ID
        long callId = this.callCounter.getAndIncrement();
        //获取请求的URL
        String url = call.request().url().url().toString();
        //记录请求开始时间（纳秒）
        long startTime = System.nanoTime();
        // The callback is read when the call is created, so setListener affects only calls created
        // afterwards.
        return new CallTimingListener(callId, url, startTime).withListener(this.listener);
    }
    
    /**
     * 设置事件监听回调。
     *
     * @param listener 事件耗时回调接口
     */
    public void setListener(EventTimingCallback listener) {
        this.listener = listener;
    }
}
