/*
 * Allows an action only when a configured cooldown has passed since the last allowed call, with
 * all callers sharing one static timestamp. The cooldown is read in seconds under the key
 * "authPageFlag" and defaults to 2.
 */
package app.config;

import android.content.Context;

// 操作限流器
public class ActionThrottle {
    public static long lastCheckTime = 0; // 上次检查时间戳

    // 判断当前操作是否允许执行（时间间隔限流）
    public static boolean isIntervalElapsed(Context context) {
        // 从配置中读取冷却时间（秒转毫秒），默认2秒
        long checkIntervalSeconds = ConfigReader.getLongConfig(context, "authPageFlag", 2L);
        // The seconds value is turned into milliseconds, so the default 2 becomes 2000.
        long checkIntervalMs = checkIntervalSeconds * 1000;
        long now = System.currentTimeMillis();   // 获取当前系统时间戳
        // 满足以下任一条件时更新检查时间：
        // 1. 首次调用（lastCheckTime=0）
        // 2. 当前时间与上次检查时间差 ≥ 配置间隔
        // 3. 当前时间早于上次检查时间
        if (now - lastCheckTime >= checkIntervalMs || now - lastCheckTime < 0) {
            lastCheckTime = now;    // 更新最后检查时间为当前时间
            return true;
        }
        // 未满足时间间隔条件
        return false;
    }
}
