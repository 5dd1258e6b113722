package app.network.timing;

import java.util.Map;

/**
 * URL耗时测试回调接口。
 * <p>
 * 用于在URL耗时测试完成后返回测试结果。
 * </p>
 */
public interface TimingCallback {
    /**
     * 测试结果回调方法。
     *
     * @param results URL与耗时的映射表，key为URL字符串，value为耗时（毫秒）
     */
    void onResults(Map<String, Long> results);
}
