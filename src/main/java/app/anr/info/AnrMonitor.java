/*
 * Starts ANR monitoring in a fixed order: it binds the config to a VerbAnrHandler, picks and
 * creates an output directory, starts a one-time background system-info collection, then runs the
 * JNI dump-stack and verb initializers. A nonzero code from either JNI step throws
 * IllegalStateException, so verb init runs only after stack dumping succeeded. The handler is also
 * published in VerbAnrHandler.instance, where other code reaches it.
 */
package app.anr.info;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

/**
 * ANR 检测引擎
 * <p>
 * 持有 VerbAnrHandler，并负责其初始化。
 */
public final class AnrMonitor {

    public static volatile AnrMonitor instance;
    public static final Object lock = new Object();

    /**
     * Created by init on the first call and reused on later calls.
     */
    public VerbAnrHandler handler;
    public volatile boolean initialized;
    public volatile boolean enabled;

    /**
     * 初始化步骤：
     * 1. 设置输出目录并绑定 Handler / 配置
     * 2. 后台线程采集系统信息（只执行一次）
     * 3. JNI 初始化堆栈转储，并启动 ANR 监控
     */
    public static void init(AnrMonitor m, AnrConfig config) throws IOException {
        // Step 1: Handler 单例（首次创建）
        if (m.handler == null) {
            // Only the first init creates a handler; later calls replace just its config and dir.
            m.handler = new VerbAnrHandler();
            VerbAnrHandler.instance = m.handler;
        }
        m.handler.config = config;
        // 解析输出目录：优先使用配置的路径，否则使用缓存目录
        Context ctx = config.context;
        // processName is read as the output directory path; a null or empty value falls back to
        // the cache directory.
        String path = config.processName;
        File dir;
        if (!TextUtils.isEmpty(path)) {
            dir = new File(path);
            // An existing regular file is rejected; a path that does not exist yet is created
            // below.
            if (dir.isFile()) {
                throw new IllegalArgumentException(dir.getCanonicalPath() + " is a file, need a dir.");
            }
        } else {
            dir = null;
        }
        if (dir == null) {
            if (ctx != null) {
                // With no path set, output goes to <cacheDir>/tktp_anr.
                dir = new File(ctx.getCacheDir(), "tktp_anr");
            } else {
                dir = null;
            }
        }
        if (!dir.exists()) dir.mkdirs();
        m.handler.dir = dir;
        // Step 2: 采集系统信息（只执行一次）
        if (AnrState.headerStarted.compareAndSet(false, true)) {
            Context appContext;
            if (ctx != null) {
                try {
                    appContext = ctx.getApplicationContext();
                } catch (Throwable e) {
                    appContext = null;
                }
            } else {
                appContext = null;
            }
            // Prefers the application context and falls back to the passed one when it is null or
            // throws.
            Context context = appContext != null ? appContext : ctx;
            Thread thread = new Thread(new SysInfoTask(context), "VerbAnr-SysInfo");
            try {
                // The daemon thread does not keep the process alive, and priority 1 is the lowest.
                thread.setDaemon(true);
                thread.setPriority(1);
                thread.start();
            } catch (Throwable e) {
                AnrState.logError("initStaticHeader() >>> start thread failed", e);
                // If the thread cannot start, the static header is set to an empty string instead.
                AnrState.staticHeader = "";
            }
        }
        // Step 3: JNI 层初始化
        int code = VerbAnrHandler.initDumpStack(m.handler.dir.getCanonicalPath(), "");
        if (code != 0) {
            Logger.bindClicks("VerbAnrHandler", "init() >>> Init dump stack fail: %d", null, code);
            throw new IllegalStateException("Init dump stack fail: " + code);
        }
        Logger.bindExtras("VerbAnrHandler", "init() >>> start verb anr...");
        code = VerbAnrHandler.initVerb();
        if (code != 0) {
            Logger.bindClicks("VerbAnrHandler", "init() >>> verb anr fail: %s", null, code);
            throw new IllegalStateException("Init verb fail: " + code);
        }
        // Here config.enabled only selects ON or OFF in the message.
        Logger.logInfo("init() >>> verb anr monitoring started. stackCollection=%s", config.enabled ? "ON" : "OFF");
    }
}
