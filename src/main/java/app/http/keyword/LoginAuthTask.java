/*
 * Runs one-key login for the current operator and sends every outcome to a single LoginCallback.
 * init must supply the context, GenAuthnHelper and key, and setListener the callback, before any
 * run; without a listener, results are dropped. openLoginAuth checks throttling and the
 * FenroNiaConfig.sInitialized flag, then hands off to AuthManager. startOpenLoginAuth claims that
 * flag and, on a pool thread, calls onFinished, then branches on the operator code: "CUCC" and
 * "CTCC" start OneKeyAuthHelper's activity from stored credentials or fall back to AuthManager,
 * and other codes use GenAuthnHelper.
 */
package app.http.keyword;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;

import app.config.ActionThrottle;
import app.config.ConfigReader;
import app.config.CryptoUtils;
import app.config.Logger;
import app.config.OneKeyAuthHelper;
import app.config.TextUtils2;
import app.fenronia.sdk.FenroNiaConfig;
import app.fenronia.sdk.auth.AuthManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class LoginAuthTask {

    /**
     * Declared volatile for the double-checked lock in getInstance.
     */
    public static volatile LoginAuthTask instance;
    public Context context;
    /**
     * Set only by init. On the default operator path a null helper throws inside the runnable's
     * try, which reports 1014 and sets sInitialized back to true.
     */
    public GenAuthnHelper authnHelper;
    public String encryptKey;
    /**
     * May stay null. notifySuccess, notifyFailure and notifyFinished then do nothing, so outcomes
     * are lost without any error.
     */
    public LoginCallback listener;
    public static boolean started = false;


    /**
     * Both this class and AuthStatusReporter report through this one callback.
     */
    public interface LoginCallback {

        /**
         * In every call made here, the resultCode slot carries the raw carrier token, not a code.
         * f10 is the run start uptime, and f11 and f12 are the caller's f13 and f14.
         */
        void onSuccess(int verifyCount, String operator, String result, String resultCode, long f10, long f11, long f12);

        /**
         * verifyCount receives the outcome code (1003, 1007, 1014 or 1031). failType is 4 for
         * results coming from the GenAuthnHelper callback and 3 everywhere else.
         */
        void onFailure(int verifyCount, String operator, String result, int failType, String code, String message, long f10, long f11, long f12);

        /**
         * Fired at the start of each background run, before operator dispatch, not when the login
         * completes.
         */
        void onFinished();
    }

    public static LoginAuthTask getInstance() {
        if (instance == null) {
            synchronized (LoginAuthTask.class) {
                if (instance == null) {
                    instance = new LoginAuthTask();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化必要参数
     */
    public void init(Context context,
                     GenAuthnHelper authnHelper,
                     String encryptKey) {
        this.context = context;
        this.authnHelper = authnHelper;
        this.encryptKey = encryptKey;
    }

    /**
     * 开启登录授权流程
     */
    public void startOpenLoginAuth(ExecutorService threadPool,
                                   boolean isFinish,
                                   String operator,
                                   long f13,
                                   long f14) {
        // getAndSet(false) lets only one caller claim a run while the flag is true. A call made
        // while it is false does nothing and fires no callback.
        if (FenroNiaConfig.sInitialized.getAndSet(false)) {
            //在子线程中执行任务
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    //获取系统当前启动时间、毫秒
                    FenroNiaConfig.sUptime4 = SystemClock.uptimeMillis();
                    //获取系统当前启动时间、毫秒
                    long f15 = SystemClock.uptimeMillis();
                    try {
                        Logger.debug("ProcessFenroNiaLogger", "startOpenLoginAuth isFinish", isFinish);
                        // onFinished is sent before any operator work, so it always precedes the
                        // run's success or failure.
                        notifyFinished();
                        // A null operator makes the String switch throw NullPointerException. The
                        // catch below reports that as 1014.
                        switch (operator) {
                            case "CUCC":
                                runCucc(operator, isFinish, f15, f13, f14);
                                break;
                            case "CTCC":
                                runCtcc(operator, isFinish, f15, f13, f14);
                                break;
                            // "CMCC" and any code not matched above take the GenAuthnHelper path.
                            default:
                                runCmccLogin(operator, isFinish, f15, f13, f14);
                                break;
                        }
                    } catch (Exception e) {
                        // Within this runnable, the flag is set back to true only when an
                        // exception reaches this catch.
                        FenroNiaConfig.sInitialized.getAndSet(true);
                        e.printStackTrace();
                        Logger.warn("ExceptionFenroNiaTask", "startOpenLoginAuth Exception_e=", e);
                        notifyFailure(
                                1014,
                                operator,
                                TextUtils2.buildErrorJson(1014, e.getClass().getSimpleName(),
                                        "startOpenLoginAuth--Exception_e=" + e.toString()),
                                3,
                                "1014",
                                e.getClass().getSimpleName(),
                                f15,
                                f13,
                                f14);
                    }
                }
            });
        }
    }

    /**
     * 设置回调监听
     */
    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    /**
     * 检测登录拉取权限页
     */
    public void openLoginAuth() {
        // Without init, the failure goes straight to AuthManager and the listener is never called.
        if (context == null) {
            AuthManager.getInstance().reportFailure(
                    1014,
                    "Unknown_Operator",
                    3, "1", "0",
                    TextUtils2.buildErrorJson(1014, "未初始化", "未初始化"),
                    System.currentTimeMillis() + "",
                    0, 0, "1014", "未初始化", true, true
            );
            return;
        }
        // f13 is boot-relative uptime and f14 is wall-clock time, both taken when this request
        // starts.
        long f13 = SystemClock.uptimeMillis();
        long f14 = System.currentTimeMillis();

        try {
            Logger.debug("ProcessFenroNiaLogger", "openLoginAuthMethod start ");
            // 检查请求频率与初始化状态
            if (!ActionThrottle.isIntervalElapsed(context) || !FenroNiaConfig.sInitialized.get()) {
                notifyFailure(
                        1031,
                        BaseDialog.bindViews().getOperator(context),
                        TextUtils2.buildErrorJson(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"),
                        3,
                        "1031",
                        "拉起授权页请求频繁",
                        SystemClock.uptimeMillis(),
                        f13,
                        f14);
                return;
            }
            // 记录拉起时间
            FenroNiaConfig.sUptime1 = SystemClock.uptimeMillis();
            FenroNiaConfig.sTimeStamp2 = System.currentTimeMillis();

            // The operator argument is null here, and sFlag is cleared only after requestAuth
            // returns without throwing.
            AuthManager.getInstance().requestAuth(3, null, f13, f14);
            FenroNiaConfig.sFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("ExceptionFenroNiaTask", "openLoginAuthMethod Exception_e=", e);
            // A failure from requestAuth or the throttle check is reported as 1014 with failure
            // type 3.
            notifyFailure(
                    1014,
                    BaseDialog.bindViews().getOperator(context),
                    TextUtils2.buildErrorJson(1014, e.getClass().getSimpleName(),
                            "openLoginAuthMethod--Exception_e=" + e.toString()),
                    3,
                    "1014",
                    e.getClass().getSimpleName(),
                SystemClock.uptimeMillis(),
                f13,
                f14);
        }
    }


    /**
     * 当前运营商为移动---登录流程
     */
    private void runCmccLogin(String operator, boolean isFinish, long f15, long f13, long f14) {
        // Unlike the "CUCC" and "CTCC" paths, this one marks auth as started unconditionally,
        // before the helper is even called.
        AuthManager.getInstance().markAuthStarted();
        // The timeout is read as seconds and multiplied by 1000: the default 4 becomes 4000 ms,
        // and a stored 6 becomes 6000 ms.
        loginAuthCmcc(operator, isFinish, f15, f13, f14);
    }


    /**
     * 当前运营商为移动---登录流程---中国移动触发移动登录授权认证
     */
    private void loginAuthCmcc(String operator, boolean isFinish, long f15, long f13, long f14) {
        // 获取 CMCC 登录授权超时时间（秒），并转换为毫秒
        int timeOut = ConfigReader.getInt(context, "openLoginAuthTimeOut", 4) * 1000;
        // 设置授权登录的超时时间
        authnHelper.setOverTime(timeOut);
        // 读取 CMCC 所需的应用 ID 与密钥
        String cmccAppid = ConfigReader.getString(context, "cmccAppid", new String());
        String cmccAppkey = ConfigReader.getString(context, "cmccAppkey", new String());
        // 执行授权登录
        authnHelper.loginAuth(cmccAppid, cmccAppkey, new GenTokenListener() {
            // Every branch reports exactly one outcome, except resultCode 200020, which reports
            // nothing. Failures close the helper's auth activity when isFinish is set, except the
            // empty-token case.
            @Override
            public void onGetTokenComplete(int i, JSONObject t) {
                try {
                    // 检查返回的 JSON 对象是否为空
                    if (t != null) {
                        // 验证 JSON 是否包含"resultCode"字段
                        if (t.has("resultCode")) {
                            // 检查返回的 JSON 对象是否包含 "token" 字段并且 resultCode 等于 103000
                            int resultCode = t.optInt("resultCode");
                            // Success requires both a "token" key and resultCode 103000. A 103000
                            // result without a token falls through to the final else and reports
                            // 1003.
                            if (t.has("token") && resultCode == 103000) {
                                String token = t.optString("token");
                                // 验证 token 是否为空
                                if (TextUtils2.isNotNullOrEmpty(token)) {
                                    // cmccSwitch defaults to 1. A value of 1 tags the token as
                                    // type "1", and any other value tags it as type "5".
                                    int cmccSwitch = ConfigReader.getInt(context, "cmccSwitch", 1);
                                    // 根据开关设置不同的运营商标识
                                    if (1 == cmccSwitch) {
                                        startTokenTask(LoginAuthTask.this, operator, "1", token, isFinish, f15, f13, f14);
                                    } else {
                                        startTokenTask(LoginAuthTask.this, operator, "5", token, isFinish, f15, f13, f14);
                                    }
                                } else {
                                    // An empty token reports 1003, and this branch leaves the auth
                                    // activity open.
                                    notifyFailure(1003,
                                            operator,
                                            TextUtils2.buildErrorJson(resultCode, OneKeyAuthHelper.getResultDesc(t),
                                                    "loginAuth()" + t.toString()),
                                            4,
                                            resultCode + "",
                                            OneKeyAuthHelper.getResultDesc(t),
                                            f15, f13, f14);
                                }
                            }
                            // 以下结果码按 1007 回调失败
                            else if (resultCode == 102101
                                    || resultCode == 102102
                                    || resultCode == 102103
                                    || resultCode == 200025
                                    || resultCode == 102507) {
                                // These five result codes map to 1007. The code string in the
                                // callback is the carrier's own resultCode.
                                notifyFailure(1007,
                                        operator,
                                        TextUtils2.buildErrorJson(resultCode, OneKeyAuthHelper.getResultDesc(t),
                                                "loginAuth()" + t.toString()),
                                        4,
                                        resultCode + "",
                                        OneKeyAuthHelper.getResultDesc(t),
                                        f15, f13, f14);
                                if (isFinish && authnHelper != null) {
                                    authnHelper.quitAuthActivity();
                                }
                            }
                            // 200020 不做任何处理
                            else if (resultCode == 200020) {
                                // Returns with no callback and without quitting the auth activity.
                                return;
                            } else {
                                // Any other code ends here, including a non-numeric resultCode,
                                // which optInt reads as 0.
                                notifyFailure(1003,
                                        operator,
                                        TextUtils2.buildErrorJson(resultCode, OneKeyAuthHelper.getResultDesc(t),
                                                "loginAuth()" + t.toString()),
                                        4,
                                        resultCode + "",
                                        OneKeyAuthHelper.getResultDesc(t),
                                        f15, f13, f14);
                                if (isFinish && authnHelper != null) {
                                    authnHelper.quitAuthActivity();
                                }
                            }
                        } else {
                            // A response without a resultCode is reported as 1003, and its
                            // description comes from OneKeyAuthHelper.getResultDesc.
                            notifyFailure(1003,
                                    operator,
                                    TextUtils2.buildErrorJson(1003, OneKeyAuthHelper.getResultDesc(t),
                                            "loginAuth()" + t.toString()),
                                    4,
                                    "1003",
                                    OneKeyAuthHelper.getResultDesc(t),
                                    f15, f13, f14);
                            if (isFinish && authnHelper != null) {
                                authnHelper.quitAuthActivity();
                            }
                        }
                    } else {
                        // A null response is reported with a fixed message, since there is no JSON
                        // to describe.
                        notifyFailure(1003,
                                operator,
                                TextUtils2.buildErrorJson(1003,
                                        "SDK获取token失败",
                                        "SDK获取token失败"),
                                4,
                                "1003",
                                "SDK获取token失败",
                                f15, f13, f14);
                        if (isFinish && authnHelper != null) {
                            authnHelper.quitAuthActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn(
                            "ExceptionFenroNiaTask",
                            "mCMCCLoginMethod--Exception_e=" + e.toString()
                    );
                    // Exceptions thrown inside the callback keep failure type 4 and are reported
                    // as 1014.
                    notifyFailure(
                            1014,
                            operator,
                            TextUtils2.buildErrorJson(1014, e.getClass().getSimpleName(),
                                    "mCMCCLoginMethod--Exception_e=" + e.toString()),
                            4,
                            "1014",
                            e.getClass().getSimpleName(),
                            f15, f13, f14);
                    if (isFinish && authnHelper != null) {
                        authnHelper.quitAuthActivity();
                    }
                }
            }
        });
    }

    /**
     * 当前运营商为联通---登录流程
     */
    private void runCucc(String operator, boolean isFinish, long f15, long f13, long f14) {
        //联通---登录
        loginCucc(operator, isFinish, f15, f13, f14);
    }


    /**
     * 当前运营商为联通---登录流程---联通调用拉起授权页并设置回调
     */
    private void loginCucc(String operator, boolean isFinish, long f15, long f13, long f14) {
        // 读取联通 Fake Mobile 和 AccessCode
        String cuccFakeMobile = ConfigReader.getString(context, "cucc_fakeMobile", "");
        String cuccAccessCode = ConfigReader.getString(context, "cucc_accessCode", "");
        // 验证联通的 Fake Mobile 和 AccessCode 是否都配置好
        if (TextUtils2.isNotNullOrEmpty(cuccFakeMobile) && TextUtils2.isNotNullOrEmpty(cuccAccessCode)) {
            // Auth is marked as started only when both stored values are non-empty. The gateway
            // argument is passed as "" for this operator.
            AuthManager.getInstance().markAuthStarted();
            OneKeyAuthHelper.startOneKeyActivity(context, "CUCC", cuccAccessCode, cuccFakeMobile, "", isFinish, f15, f13, f14);
        } else {
            // A missing credential defers to AuthManager. f15 is not forwarded there, only f13 and
            // f14.
            AuthManager.getInstance().requestAuth(3, "CUCC", f13, f14);
        }
    }


    /**
     * 当前运营商为电信---登录流程
     */
    private void runCtcc(String operator, boolean isFinish, long f15, long f13, long f14) {
        loginCtcc(operator, isFinish, f15, f13, f14);
    }


    /**
     * 当前运营商为电信---登录流程---电信调用拉起授权页并设置回调
     */
    private void loginCtcc(String operator, boolean isFinish, long f15, long f13, long f14) {
        // 读取中国电信配置参数
        String ctcc_number = ConfigReader.getString(context, "ctcc_number", "");
        String ctcc_accessCode = ConfigReader.getString(context, "ctcc_accessCode", "");
        String ctcc_gwAuth = ConfigReader.getString(context, "ctcc_gwAuth", "");
        //验证中国电信的配置信息是否都配置好
        if (TextUtils2.isNotNullOrEmpty(ctcc_number)
                && TextUtils2.isNotNullOrEmpty(ctcc_accessCode)
                && TextUtils2.isNotNullOrEmpty(ctcc_gwAuth)
        ) {
            // All three stored values must be non-empty before the activity is started with the
            // gateway value.
            AuthManager.getInstance().markAuthStarted();
            OneKeyAuthHelper.startOneKeyActivity(context, "CTCC", ctcc_accessCode, ctcc_number, ctcc_gwAuth, isFinish, f15, f13, f14);
        } else {
            AuthManager.getInstance().requestAuth(3, "CTCC", f13, f14);
        }
    }


    /**
     * 拼接加密 token 并回调结果
     */
    private void requestMobileToken(String operator, String tokenType, String token, boolean isFinish, long f15, long f13, long f14) {
        // Builds the same payload as AuthStatusReporter.reportResult, but without the "au" and
        // "nlt" fields.
        try {
            // 读取应用 ID 与账号标记
            String appId = ConfigReader.getString(context, "appId", "");
            String accountFlag = ConfigReader.getString(context, "accountFlag", "");
            // 构造请求体并加密
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ap", appId);
            jsonObject.put("tk", token);
            jsonObject.put("dd", ConfigReader.getString(context, "DID", ""));
            jsonObject.put("ud", ConfigReader.getString(context, "uuid", ""));
            jsonObject.put("vs", "2.3.4.3");
            jsonObject.put("tp", "0");


            // Same derivation as AuthStatusReporter: the first 16 hash characters become the key
            // and the rest becomes the IV.
            String keyHash = CryptoUtils.md5Hex(encryptKey);
            String key = keyHash.substring(0, 16);
            String iv = keyHash.substring(16);
            String finalToken = Base64.encodeToString(CryptoUtils.aesEncrypt(jsonObject.toString().getBytes("utf-8"), key, iv), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            // 拼接 token
            if (TextUtils2.isNotNullOrEmpty(accountFlag) && "1".equals(accountFlag)) {
                // Example: with tokenType "5", appId "xyz" and accountFlag "1", the result is
                // "A5xyz-" followed by the ciphertext. Otherwise it is "A5-" followed by the
                // ciphertext.
                finalToken = "A" + tokenType + appId + "-" + finalToken;
            } else {
                finalToken = "A" + tokenType + "-" + finalToken;
            }
            // 构造返回结果
            JSONObject resultObject = new JSONObject();
            resultObject.put("token", finalToken);
            // "timeend" is reset only on success, as in AuthStatusReporter.
            ConfigReader.putLong(context, "timeend", 0L);
            notifySuccess(1000, operator, resultObject.toString(), token, f15, f13, f14);
            // Here the activity quits after the listener has received success, which is the
            // reverse of AuthStatusReporter's order.
            if (isFinish && authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            // Any JSON, encoding or crypto exception becomes failure 1014 with type 3.
            Logger.warn("ExceptionFenroNiaTask", "getMobileNum Exception_e=", e);
            notifyFailure(
                    1014,
                    operator,
                    TextUtils2.buildErrorJson(1014, e.getClass().getSimpleName(),
                            "getMobileNum--Exception_e=" + e.toString()),
                    3, "1014", e.getClass().getSimpleName(), f15, f13, f14);
            if (isFinish && authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        }
    }

    /**
     * 生成 token 结果
     */
    private static void startTokenTask(LoginAuthTask task, String operator, String tokenType, String token, boolean isFinish, long f15, long f13, long f14) {
        // Forwards to the given instance's requestMobileToken.
        task.requestMobileToken(operator, tokenType, token, isFinish, f15, f13, f14);
    }

    /**
     * 通知结果成功
     */
    public void notifySuccess(int code, String t, String msg, String token, long f15, long f13, long f14) {
        // Without a listener the success is dropped.
        if (listener != null) {
            listener.onSuccess(code, t, msg, token, f15, f13, f14);
        }
    }

    /**
     * 通知结果失败
     */
    public void notifyFailure(int code, String t, String msg, int verifyCount, String code2, String extraData, long f15, long f13, long f14) {
        // Without a listener the failure is dropped.
        if (listener != null) {
            listener.onFailure(code, t, msg, verifyCount, code2, extraData, f15, f13, f14);
        }
    }

    /**
     * 回调 onFinished
     */
    private void notifyFinished() {
        // Without a listener the start signal is dropped.
        if (listener != null) {
            listener.onFinished();
        }
    }
}
