/*
 * Runs one sampling pass for a PerformanceMonitor and reposts itself on the monitor's main
 * handler. Each pass stores validated CPU, memory and thermal readings into the monitor's shared
 * fields. It then decides whether load is high, using the same sub-score and memory-threshold
 * rules as getDynamicScore. It updates the cooldown deadline and highLoad, and reports the raw
 * readings to the callback. The loop continues only while monitor.running stays true.
 */
package performance.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.varbto.utils.performance.DevicePerformanceGrader;

import app.anr.info.LogUtil;

public final class SampleTask implements Runnable {
    public final PerformanceMonitor monitor;
    public final DevicePerformanceGrader.PerformanceMonitorCallback callback;
    /**
     * Delay between the end of one pass and the start of the next, so the real period also
     * includes the pass's own running time.
     */
    public final long intervalMillis;

    public SampleTask(PerformanceMonitor monitor, DevicePerformanceGrader.PerformanceMonitorCallback callback, long intervalMillis) {
        this.monitor = monitor;
        this.callback = callback;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        // Returning before the try means the finally block never reposts, so a stopped monitor
        // ends the chain here.
        if (!monitor.running) return;

        try {
            // 采样CPU和内存
            float cpu = DevicePerformanceGrader.getCpuUsage();
            // CPU 使率校验
            if (cpu < 0 || cpu > 100) {
                // 异常数据，使用0
                if (LogUtil.anrEnabled) {
                    android.util.Log.w("CPU", "Abnormal CPU usage: " + cpu + ", using fallback value");
                }
                cpu = 0;
            }
            // The average is only forwarded to the callback and plays no part in the high-load
            // decision.
            float cpuAverage = DevicePerformanceGrader.getCpuAverage();
            float mem;
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) monitor.grader.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) { am.getMemoryInfo(mi); }
            long tm = mi.totalMem;
            if (tm > 0) {
                mem = ((float) (tm - mi.availMem)) / tm;
            } else {
                mem = 0f;
            }

            monitor.cpuUsage = cpu;
            monitor.memoryRatio = mem;
            // Stamping the time keeps getDynamicScore from taking its own sample if running is
            // switched off shortly afterwards.
            monitor.lastSampleTime = System.currentTimeMillis();
            
            // 采样热状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PowerManager pm = (PowerManager) monitor.grader.context.getSystemService(Context.POWER_SERVICE);
                monitor.thermalStatus = pm.getCurrentThermalStatus();
            }

            // 计算动态分
            int cpuScore = PerformanceMonitor.cpuToScore(monitor.cpuUsage);
            int memScore = PerformanceMonitor.memoryToScore(monitor.memoryRatio);
            int thermalScore;
            switch (monitor.thermalStatus) {
                case PowerManager.THERMAL_STATUS_LIGHT: thermalScore = 80; break;
                case PowerManager.THERMAL_STATUS_MODERATE: thermalScore = 50; break;
                case PowerManager.THERMAL_STATUS_SEVERE: thermalScore = 25; break;
                case PowerManager.THERMAL_STATUS_CRITICAL: thermalScore = 10; break;
                case PowerManager.THERMAL_STATUS_EMERGENCY: thermalScore = 5; break;
                case PowerManager.THERMAL_STATUS_SHUTDOWN: thermalScore = 0; break;
                default: thermalScore = 100; break;
            }
        
            int defaultScore = monitor.defaultScore;
            // Load counts as high when any sub-score is at or below defaultScore or total memory
            // is at or below the threshold. These are the same two conditions that make
            // getDynamicScore fall back.
            boolean low = !(cpuScore > defaultScore && memScore > defaultScore && thermalScore > defaultScore
                    && !monitor.isMemoryBelowThreshold());

            // The five-second deadline is set only on the change from normal to high load, so
            // staying high keeps the first deadline. For example, a first high pass at t=1000 ms
            // sets cooldownUntil to 6000, and a normal pass resets it to 0.
            if (low && !monitor.highLoad) {
                monitor.cooldownUntil = System.currentTimeMillis() + 5_000L;
            } else if (!low) {
                monitor.cooldownUntil = 0L;
            }
            monitor.highLoad = low;

            // 通知回调
            if (callback != null) {
                // The callback receives the validated CPU percentage and memory fraction rather
                // than scores, and thermal updates only on Android Q and later.
                callback.onCpuUpdate(cpu, cpuAverage);
                callback.onMemoryUpdate(mem);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    callback.onThermalUpdate(monitor.thermalStatus);
                }
            }

            if (LogUtil.anrEnabled) {
                // getDynamicScore is called only for this log line; while running is true it does
                // not resample, so it scores the values just stored.
                android.util.Log.d("PerformanceMonitor", "sample: cpuUsage=" + monitor.cpuUsage
                        + " memRatio=" + monitor.memoryRatio
                        + " thermal=" + monitor.thermalStatus
                        + " dyn(cpu/mem/therm)=" + cpuScore + "/" + memScore + "/" + thermalScore
                        + " dynamicScore=" + monitor.getDynamicScore()
                        + " high=" + low);
            }
        } catch (Throwable t) {
            // Catching Throwable, including errors thrown by the callback, lets the finally block
            // still schedule the next pass.
            if (LogUtil.anrEnabled) {
                android.util.Log.e("PerformanceMonitor", "sample error: " + t.getMessage());
            }
        } finally {
            // 继续下一次采样
            if (monitor.running) {
                // Posting this same instance reuses its monitor, callback and interval for every
                // pass.
                monitor.mainHandler.postDelayed(this, intervalMillis);
            }
        }
    }

}
