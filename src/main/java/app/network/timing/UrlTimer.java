/*
 * Times one request per URL: a background task issues the requests one after another and hands the
 * callback a map from URL to elapsed milliseconds once all are done. Each request uses
 * CallTimingFactory.INSTANCE, so its events are also recorded and logged per call. URLs whose
 * request throws are left out of the map, and the callback runs on the pool thread, not the
 * caller's.
 */
package app.network.timing;

import app.util.DialogMapFactory;
import app.util.ThreadPoolManager;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * URL请求耗时测试工具。
 * <p>
 * 针对每个URL只发起一次连接和请求。
 * </p>
 */
public class UrlTimer {
    
    /**
     * 测量URL列表的请求耗时。
     * <p>
     * 对每个URL发起一次请求，记录总耗时。
     * 任何异常都会被捕获，不影响其他URL的测试。
     * </p>
     *
     * @param urls     要测试的URL列表
     * @param callback 结果回调，返回每个URL的耗时映射表（单位：毫秒）
     */
    public static void measureUrls(List<String> urls, final TimingCallback callback) {
        //在线程池中执行
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            // A new OkHttpClient per URL gets its own connection pool, so no connection is reused
            // between URLs and each timing includes connection setup.
            @Override
            public void run() {
                //创建结果映射表
                Map<String, Long> results = DialogMapFactory.createMap();
                
                //遍历所有URL
                for (String url : urls) {
                    // Catching Throwable per URL keeps one bad URL from stopping the rest; callers
                    // detect a failure by its URL being absent.
                    try {
                        //记录开始时间
                        long startTime = System.currentTimeMillis();
                        
                        //创建OkHttpClient，配置请求参数和事件监听器
                        OkHttpClient client = new OkHttpClient.Builder()
                            //启用连接失败重试
                            .retryOnConnectionFailure(true)
                            //设置事件监听器工厂，监听请求的各个生命周期事件
                            .eventListenerFactory(CallTimingFactory.INSTANCE)
                            .build();
                        
                        //构建请求对象
                        Request request = new Request.Builder()
                            .url(url)
                            .build();
                        
                        //执行请求并等待响应（同步调用）
                        client.newCall(request).execute().close();
                        
                        //记录耗时并保存结果
                        long endTime = System.currentTimeMillis();
                        // Covers building the client, DNS, connecting and receiving the response
                        // headers, since startTime is taken before the builder; a start of 1000
                        // and an end of 1250 give 250 ms.
                        long elapsedTime = endTime - startTime;
                        // A URL listed twice keeps only its last timing, as put overwrites.
                        results.put(url, Long.valueOf(elapsedTime));
                        
                    } catch (Throwable e) {
                        //打印异常并跳过失败的URL
                        e.printStackTrace();
                    }
                }
                
                //回调返回结果
                callback.onResults(results);
            }
        });
    }
}
