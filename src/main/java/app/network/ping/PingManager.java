/*
 * Singleton that pings a list of hosts through a remote shell service and reports the fastest
 * reachable one. startPings filters and de-duplicates the entries into pingResults, keyed by the
 * formatted ping command, then runPing sends each command to the service obtained over a Binder.
 * The service's per-line, output-done and exit callbacks feed onOutput, onFail and onResult, which
 * update the shared ProcessState entries through executeSingle. When every entry is marked killed,
 * onResult clears the map and reports either onProgress with the fastest entry or onFinished,
 * called directly on the main thread or posted through handler.
 */
package app.network.ping;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import app.command.aidl.ShellService;
import app.process.command.CallbackAdapter;
import app.process.listener.ProcessListener;
import app.process.state.ProcessState;
import app.common.binder.BinderProvider2;
import app.util.BinderUtils;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Ping测速管理器。
 * <p>
 * 这是一个单例类，负责管理多个URL的ping测试工作。
 * 它使用shell命令（ping）来测试网络延迟，
 * 并通过AIDL接口与ShellService通信来执行命令。
 * </p>
 */
public class PingManager implements ProcessListener {

    public static final String TAG = "try";
    
    //执行ping命令的模板，-c 4表示发送4个包，-W 2表示等待2秒超时
    public static final String PING_COMMAND = "ping -c 4 -W 2 %s";
    
    //超时时间（毫秒）
    public static final int TIMEOUT_MS = 5000;
    
    //Content Provider的URI，用于获取ShellService的Binder
    public static final Uri PROVIDER_URI =
            BinderProvider2.toContentUri("cn.jaldenex.hw.check.binder.ProcessCommandProvider");
    
    //失败时设置的延迟值
    public static final int FAILED_LATENCY = 500000;
    
    //单例实例
    public static PingManager INSTANCE = new PingManager();

    //Handler用于投递回调
    public Handler handler = new Handler();
    
    //回调监听器
    public ProcessListener listener;
    
    //存储每个URL的ping结果，使用线程安全的ConcurrentHashMap
    public ConcurrentMap<String, ProcessState> pingResults = new ConcurrentHashMap<>();
    
    //Android上下文
    public Context context;
    
    //ShellService服务，用于执行ping命令
    public ShellService pingService = null;

    /**
     * 获取PingManager单例实例。
     * 
     * @return PingManager的唯一实例
     */
    public static PingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Binds only while pingService is still null; a binder that has died but is still set is
     * rebound by the death recipient registered in bindService, not here.
     */
    private ShellService getService() {
        //如果服务没有连接或连接已断开，尝试重新连接
        if (!BinderUtils.isServiceAlive(pingService)) {
            synchronized (this) {
                if (pingService == null) {
                    bindService();
                }
            }
        }
        return pingService;
    }

    /**
     * Returns the text between the end of prefix and the first space after where prefix starts, or
     * "" when prefix is absent or no space follows; for "TTL=117 TIME=20.5 MS" and "TIME=" it
     * yields "20.5", but a field that ends the line yields "".
     */
    public static String extractField(String text, String prefix) {
        int prefixIndex = text.indexOf(prefix);
        if (prefixIndex == -1) {
            return "";
        }
        int spaceIndex = text.indexOf(" ", prefixIndex);
        if (spaceIndex == -1 || spaceIndex <= prefixIndex) {
            return "";
        }
        return text.substring(prefixIndex + prefix.length(), spaceIndex);
    }

    /**
     * 设置Android上下文，获取服务Binder时需要用到。
     * 
     * @param context Android应用上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Delivers the success result; on the main thread the listener is called at once, otherwise
     * the call is posted to handler and the listener field is read again when it runs.
     */
    @Override
    public void onProgress(final int attempts, final int port) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (this.listener != null) {
                this.listener.onProgress(attempts, port);
                return;
            }
            return;
        }
        HandlerUtils.post(this.handler, (Runnable) new Runnable() {
            public void run() {
                if (PingManager.this.listener != null) {
                    PingManager.this.listener.onProgress(attempts, port);
                }
            }
        });
    }

    /**
     * 开始对URL列表进行ping测试。
     * <p>
     * 在后台线程中执行ping测试，不会阻塞UI线程。
     * 测试完成后会通过listener回调通知结果。
     * </p>
     * 
     * @param list 要测试的ProcessState列表，每个包含一个URL
     * @param listener 进度和结果回调监听器
     */
    public void startPings(final List<ProcessState> list, ProcessListener listener) {
        // Stored before any work so that the immediate onFinished below and every later callback
        // reach it; a new call replaces the listener of a run still in progress.
        this.listener = listener;
        // Entries from a previous run are dropped, so late callbacks for commands absent from the
        // new run find no entry and return.
        pingResults.clear();
        // A null or empty list finishes synchronously on the calling thread, before any background
        // work.
        if (list == null || list.isEmpty()) {
            onFinished();
            return;
        }
        //在后台线程中执行ping测试
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            public void run() {
                //将每个URL转换为ping命令
                for (ProcessState next : list) {
                    if (next.isIncomplete()) {
                        continue;
                    } else if (!TextUtils.isEmpty(next.command) && !isHostName(next.command.trim())) {
                        continue;
                    } else {
                        // The formatted command is both the map key and the label sent to the
                        // service, so the service's callbacks must report this same string for
                        // onOutput, onFail and onResult to find the entry.
                        String cmd = String.format(PING_COMMAND, next.command);
                        next.label = cmd;
                        ProcessState preProcess = (ProcessState) getResults(PingManager.this).get(cmd);
                        // For duplicate hosts one entry is kept: the first, replaced by a later
                        // one only if its signal plus exitCode is strictly lower; sums 3 then 2
                        // keep the second, 2 then 2 keep the first.
                        if (preProcess == null || next.signal.intValue() + next.exitCode
                                .intValue() < preProcess.signal.intValue() + preProcess.exitCode
                                .intValue()) {
                            getResults(PingManager.this).put(cmd, next);
                        }
                    }
                }
                // If everything was filtered out no ping will call back, so the run finishes here.
                if (getResults(PingManager.this).isEmpty()) {
                    onFinished();
                } else {
                    try {
                        for (ProcessState process : (Collection<ProcessState>) getResults(PingManager.this).values()) {
                            // pid counts the four replies still expected from -c 4; onOutput
                            // decrements it per reply and onFail turns what is left into a
                            // penalty, while killed marks the entry as finished.
                            process.pid = 4;
                            process.killed = false;
                            runPing(PingManager.this, process);
                        }
                    } catch (Exception e) {
                        // An exception while starting pings ends the run with onFinished.
                        onFinished();
                    }
                }
            }
        });
    }

    public static void runPing(PingManager pingManager, ProcessState process) {
        pingManager.pingHost(process);
    }

    private static boolean isHostName(String host) {
        if (host.isEmpty() || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '-' || c == ':' || c == '_' || c == '%';
            if (!allowed) {
                return false;
            }
        }
        return true;
    }

    /**
     * 连接ShellService服务，并在Binder死亡时重新连接。
     */
    private void bindService() {
        // Uses context to query the provider, so setContext must have been called before the first
        // ping.
        IBinder serviceBinder = BinderProvider2.fetchBinder(this.context, PROVIDER_URI,
                "server_binder");
        pingService = ShellService.ShellServiceStub.asInterface(serviceBinder);
        BinderUtils.linkDeathRecipient(serviceBinder, new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                //当服务死亡时，尝试重新连接
                connectService(PingManager.this);
            }
        });
    }

    public static void connectService(PingManager pingManager) {
        pingManager.bindService();
    }

    /**
     * An empty command is marked failed with 500000 and killed without calling onResult; it counts
     * as finished at the next onResult scan.
     */
    private void pingHost(ProcessState process) {
        //如果没有URL，直接标记为失败
        if (TextUtils.isEmpty(process.command)) {
            process.startTime = 500000;
            process.killed = true;
            return;
        }
        try {
            // Output lines go to onOutput, the end of output to onFail, which finalises the
            // average, and the exit to onResult, which checks whether the whole run is done.
            getService().setCallback(new CallbackAdapter() {

                @Override
                public void onOutputLine(String command, String line) throws RemoteException {
                    PingManager.this.onOutput(command, line);
                }

                @Override
                public void onOutputDone(String command, String output) throws RemoteException {
                    PingManager.this.onFail(command, output);
                }

                @Override
                public void onExit(String command, int exitCode) throws RemoteException {
                    //命令执行完成，处理ping结果
                    PingManager.this.onResult(command, exitCode);
                }
            });
            //通过ShellService服务执行ping命令
            getService().execute(process.label);
        } catch (RemoteException e) {
            e.printStackTrace();
            //如果执行失败，标记为失败状态
            process.startTime = 500000;
            process.killed = true;
            onResult(process.label, -1);
        }
    }

    /**
     * ping命令执行结束时调用。
     * <p>
     * 所有结果都已结束时，找出响应时间最快的主机，
     * 然后通过listener返回该主机的信息。
     * 如果最快的结果也达到超时值，则认为测试失败。
     * </p>
     * 
     * @param command ping命令（用作key）
     * @param exitCode 退出码
     */
    public void onResult(String command, int exitCode) {
        // command and exitCode are not used; every call rescans all entries.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            public void run() {
                boolean isAllKilled = true;
                ProcessState fastest = null;
                for (ProcessState next : (Collection<ProcessState>) getResults(PingManager.this).values()) {
                    // Leaves at the first entry not yet killed, so only a call that finds every
                    // entry killed goes on, keeping the entry with the smallest startTime as
                    // fastest.
                    isAllKilled &= next.killed;
                    if (!isAllKilled) {
                        return;
                    }
                    if (fastest == null || fastest.startTime > next.startTime) {
                        fastest = next;
                    }
                }
                if (isAllKilled) {
                    // Clearing the map makes the result reported once; callbacks arriving later
                    // find no entry.
                    getResults(PingManager.this).clear();
                    // A value of 5000 or more counts as failure, which covers the 500000 failure
                    // mark and averages pushed up by lost replies: two of four lost with 20 ms
                    // each gives (40 + 2 * 10000) / 4 = 5010.
                    if (fastest == null || fastest.startTime >= 5000) {
                        PingManager.this.onFinished();
                    } else {
                        PingManager.this.onProgress(fastest.attempts, fastest.port);
                    }
                }
            }
        });
    }

    /**
     * 从ping输出中解析出指定字段的值。
     * <p>
     * 返回字段名之后到下一个空格之前的内容，例如"TIME="字段的值。
     * </p>
     * 
     * @param text ping命令的输出行
     * @param prefix 要提取的字段名（如"TTL="、"TIME="）
     * @return 提取到的字段值，如果未找到则返回空字符串
     */
    public static String parseField(String text, String prefix) {
        return extractField(text, prefix);
    }

    public void onFail(final String command, String output) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            public void run() {
                ProcessState processState = (ProcessState) getResults(PingManager.this).get(command);
                if (processState == null) {
                    return;
                }
                // Each reply not received adds 10000 before dividing by the four packets sent;
                // starting from 0, three replies of 20 ms leave 60 and pid 1, giving (60 + 10000)
                // / 4 = 2515, which passes.
                processState.startTime = (long) (processState.startTime + (processState.pid * TIMEOUT_MS * 2));
                processState.startTime /= 4;
                // Marking killed here, not on exit, is what lets onResult treat this entry as
                // done.
                processState.killed = true;
            }
        });
    }

    /**
     * Reports that no host was usable, with the same main-thread or handler delivery as
     * onProgress.
     */
    @Override
    public void onFinished() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (this.listener != null) {
                this.listener.onFinished();
                return;
            }
            return;
        }
        HandlerUtils.post(this.handler, (Runnable) new Runnable() {
            public void run() {
                if (PingManager.this.listener != null) {
                    PingManager.this.listener.onFinished();
                }
            }
        });
    }

    public void onOutput(final String command, final String line) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            public void run() {
                try {
                    if (TextUtils.isEmpty(line)) {
                        return;
                    }
                    // Upper-casing lets lowercase output such as "ttl=117 time=20.5 ms" match the
                    // TTL= and TIME= checks.
                    String upperCase = line.toUpperCase();
                    if (upperCase.contains("TTL=") && upperCase.contains("TIME=")) {
                        ProcessState processState = (ProcessState) getResults(PingManager.this).get(command);
                        if (processState == null) {
                            return;
                        }
                        // The reply time is added to the running total and one expected reply is
                        // crossed off; a TIME= value that is empty or not a number throws before
                        // either change and is only printed.
                        processState.startTime =
                                (long) (processState.startTime + Float.valueOf(
                                        parseField(upperCase, "TIME=")).floatValue());
                        processState.pid--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Raw map accessor used by the inner classes; callers cast the values to ProcessState.
     */
    public static ConcurrentMap getResults(PingManager manager) {
        return manager.pingResults;
    }

    public static ProcessListener getListener(PingManager manager) {
        return manager.listener;
    }
}
