/*
 * Keeps the latest CPU, memory and thermal readings in volatile fields and turns them into a load
 * score from 0 to 100. The fields are filled either by sample() or, while running is true, by
 * SampleTask posted on mainHandler. getDynamicScore takes a fresh sample itself only when
 * monitoring is off and the last sample is over a second old. It returns defaultScore when total
 * memory is at or below memoryThreshold or any single sub-score is at or below defaultScore.
 * Otherwise it returns a weighted mix of the three sub-scores.
 */
package performance.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.varbto.utils.performance.DevicePerformanceGrader;

import app.anr.info.LogUtil;

public final class PerformanceMonitor {

    /**
     * Supplies the Context for system services and cachedPerformanceData, whose totalMemory is
     * preferred in the threshold check.
     */
    public final DevicePerformanceGrader grader;
    /**
     * Bound to the main looper, so SampleTask reposts itself, and therefore samples, on the main
     * thread.
     */
    public final Handler mainHandler;

    // 监控状态
    public boolean running;

    // 防抖与冷却
    public volatile long cooldownUntil;
    // 最近一次采样时间（毫秒），用于1s主动采样
    public volatile long lastSampleTime;

    // 监控数据
    public volatile float cpuUsage;
    /**
     * Holds the used-memory fraction (total minus available) over total, from 0 to 1, or 0 when
     * total memory reads as 0.
     */
    public volatile float memoryRatio;
    /**
     * Holds a PowerManager thermal status constant, which stays 0 below Android Q and so scores
     * 100 by the default branch.
     */
    public volatile int thermalStatus;
    /**
     * Written only by SampleTask, which sets it to its latest high-load decision.
     */
    public volatile boolean highLoad;
    
    // 配置参数：降级默认得分与内存阈值
    // 兜底得分：当任一项动态分低于或等于此值时，统一采用此分
    public int defaultScore;
    // 内存阈值：设备总内存（bytes）。小于等于该值时，直接降级到默认分
    public long memoryThreshold;

    public PerformanceMonitor(DevicePerformanceGrader grader) {
        this.grader = grader;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.running = false;
        this.cooldownUntil = 0;
        this.lastSampleTime = 0;
        this.cpuUsage = 0f;
        this.memoryRatio = 0f;
        this.thermalStatus = 0;
        this.highLoad = false;
        this.defaultScore = 30;
        // With defaultScore 30, any CPU use of 80 or more, or a memory ratio of 0.85 or more,
        // already forces the fallback score.
        this.memoryThreshold = 0; // 默认0表示不启用内存阈值降级
    }

    /**
     * Returns false when no threshold is set; otherwise compares total memory against it. For
     * example, a threshold of 2048 MB and a total of 1536 MB gives true.
     */
    public final boolean isMemoryBelowThreshold() {
        if (memoryThreshold <= 0) return false; // 未配置阈值则不触发
        long totalMem;
        DevicePerformanceGrader.PerformanceData data = grader.cachedPerformanceData;
        if (data != null && data.totalMemory > 0) {
            totalMem = data.totalMemory;
        } else {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) grader.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.getMemoryInfo(mi);
            }
            totalMem = mi.totalMem;
        }
        boolean below = totalMem <= memoryThreshold;
        if (LogUtil.anrEnabled) {
            android.util.Log.d("PerformanceMonitor", "isMemoryBelowThreshold: totalMem=" + (totalMem / (1024 * 1024)) + "MB, threshold=" + (memoryThreshold / (1024 * 1024)) + "MB");
        }
        return below;
    }

    /**
     * Refreshes the shared fields once without scheduling anything and stamps lastSampleTime,
     * which resets the one-second check in getDynamicScore.
     */
    public final void sample() {
        float cpu;
        cpu = DevicePerformanceGrader.getCpuUsage();
        // CPU 使率校验
        if (cpu < 0 || cpu > 100) {
            // 异常数据，使用0
            if (LogUtil.anrEnabled) {
                android.util.Log.w("CPU", "Abnormal CPU usage: " + cpu + ", using fallback value");
            }
            cpu = 0;
        }
        float mem;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) grader.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) { am.getMemoryInfo(mi); }
        long tm = mi.totalMem;
        if (tm > 0) {
            // For example, 8 GB total and 2 GB available gives (8 - 2) / 8 = 0.75, which
            // memoryToScore maps to 50.
            mem = ((float) (tm - mi.availMem)) / tm;
        } else {
            mem = 0f;
        }
        cpuUsage = cpu;
        memoryRatio = mem;
        
        // Thermal status exists only from Android Q, so on older versions the previous value is
        // kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PowerManager pm = (PowerManager) grader.context.getSystemService(Context.POWER_SERVICE);
            thermalStatus = pm.getCurrentThermalStatus();
        }
        lastSampleTime = System.currentTimeMillis();
    }

    /**
     * For example, CPU 45 scores 75, a memory ratio of 0.6 scores 75, and no throttling scores
     * 100. No score is at or below 30, so the result is 75*0.4 + 75*0.35 + 100*0.25 = 81.25,
     * truncated to 81.
     */
    public final int getDynamicScore() {
        // 1s 主动采样：未在监控且距离上次采样已超过1s，则补采一次
        if (!running && (System.currentTimeMillis() - lastSampleTime) > 1_000L) {
            sample();
        }

        // 内存阈值降级：总内存小于阈值时，直接返回默认分
        if (isMemoryBelowThreshold()) {
            if (LogUtil.anrEnabled) {
                android.util.Log.d("PerformanceMonitor", "getDynamicScore: memory below threshold, returning " + defaultScore);
            }
            return defaultScore;
        }

        int cpuScore = cpuToScore(cpuUsage);
        int memScore = memoryToScore(memoryRatio);
        int thermalScore;
        switch (thermalStatus) {
            // Any status outside the listed constants, including THERMAL_STATUS_NONE, falls to the
            // default score of 100.
            case PowerManager.THERMAL_STATUS_LIGHT: thermalScore = 80; break;
            case PowerManager.THERMAL_STATUS_MODERATE: thermalScore = 50; break;
            case PowerManager.THERMAL_STATUS_SEVERE: thermalScore = 25; break;
            case PowerManager.THERMAL_STATUS_CRITICAL: thermalScore = 10; break;
            case PowerManager.THERMAL_STATUS_EMERGENCY: thermalScore = 5; break;
            case PowerManager.THERMAL_STATUS_SHUTDOWN: thermalScore = 0; break;
            default: thermalScore = 100; break;
        }
        // 兜底：当任意一项得分低于等于默认分时，统一返回默认分
        boolean lowGuard = (cpuScore <= defaultScore) || (memScore <= defaultScore) || (thermalScore <= defaultScore);
        if (lowGuard) {
            if (LogUtil.anrEnabled) {
                android.util.Log.d("PerformanceMonitor", "getDynamicScore: low score guard triggered cpu=" + cpuScore + " mem=" + memScore + " thermal=" + thermalScore);
            }
            return defaultScore;
        }
        // The weights add up to 1.0, so the result stays within the 0 to 100 range of the
        // sub-scores, and the cast truncates rather than rounds.
        int dyn = (int) (cpuScore * 0.4f + memScore * 0.35f + thermalScore * 0.25f);
        if (LogUtil.anrEnabled) {
            android.util.Log.d("PerformanceMonitor", "getDynamicScore: cpu=" + cpuScore + " mem=" + memScore + " thermal=" + thermalScore + " result=" + dyn);
        }
        return dyn;
    }

    /**
     * Thresholds are inclusive lower bounds checked from highest down, so exactly 80 scores 30 and
     * 79.9 scores 50.
     */
    public static int cpuToScore(float usage) {
        if (usage >= 95) return 5;
        if (usage >= 90) return 15;
        if (usage >= 80) return 30;
        if (usage >= 60) return 50;
        if (usage >= 30) return 75;
        return 100;
    }

    /**
     * Checks the same way on the 0 to 1 used-memory fraction, so exactly 0.85 scores 30 and 0.5
     * scores 75.
     */
    public static int memoryToScore(float memoryRatio) {
        if (memoryRatio >= 0.95f) return 5;
        if (memoryRatio >= 0.90f) return 15;
        if (memoryRatio >= 0.85f) return 30;
        if (memoryRatio >= 0.70f) return 50;
        if (memoryRatio >= 0.50f) return 75;
        return 100;
    }

}
