/*
 * Holds the SDK's shared constants and its mutable global state as static fields: protocol page
 * addresses, operator codes, log and task tags, endpoint paths and URLs, timing marks, run-state
 * flags and feature switches. Endpoint URLs are built from the base URLs in SdkConstants, which
 * are compile-time constants and so are copied into this class when it is compiled. The non-final
 * statics are written from outside this class; for example, FenroNiaFacade writes sDebug,
 * sEnableLog, sFullReport and sTimeOutPreLogin. Among the mutable fields, only sUptime1 and the
 * Atomic fields carry cross-thread visibility guarantees.
 */
package app.fenronia.sdk;

import android.os.SystemClock;

import app.http.callback.DetailCallback;
import app.http.callback.DownloadCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FenroNiaConfig {
    /**
     * 移动协议地址
     */
    public static final String URL_CMCC_CONTRACT = "https://wap.cmpassport.com/resources/html/contract.html";
    /**
     * 电信协议地址
     */
    public static final String URL_CTCC_AGREEMENT = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String URL_PROTOCOL_WOSMS = "https://auth.wosms.cn/html/oauth/protocol2.html";
    /**
     * RSA公钥
     */
    public static final String RSA_PUBLIC_KEY = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final String TAG_JC = "JC";
    /**
     * 运营商常量
     */
    public static final String OPERATOR_CMCC = "CMCC";
    public static final String OPERATOR_CUCC = "CUCC";
    public static final String OPERATOR_CTCC = "CTCC";
    public static final String OPERATOR_UNKNOWN = "Unknown_Operator";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_INNER_CODE = "innerCode";
    public static final String KEY_INNER_DESC = "innerDesc";
    /**
     * 提示消息常量
     */
    public static final String MSG_CHECK_AGREEMENT = "请勾选协议";
    /**
     * The LEVEL_ and STATE_ groups are plain values: the levels jump from 4 to 11, and the states
     * are the digit strings 0 to 8, so state checks must use string equality rather than numbers.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_11 = 11;
    public static final String STATE_ZERO = "0";
    public static final String STATE_ONE = "1";
    public static final String STATE_TWO = "2";
    public static final String STATE_THREE = "3";
    public static final String STATE_FOUR = "4";
    public static final String STATE_FIVE = "5";
    public static final String STATE_SIX = "6";
    public static final String STATE_SEVEN = "7";
    public static final String STATE_EIGHT = "8";
    public static final String AUTH_TYPE_ONE = "1";
    public static final String VALUE_ONE = "1";
    //联通认证服务
    public static final String TITLE_UNICOM = "中国联通提供认证服务";
    //联通认证服务协议
    public static final String TITLE_UNICOM_AGREEMENT = "中国联通认证服务协议";
    //天翼账号认证服务
    public static final String TITLE_TIANYI = "天翼账号提供认证服务";
    public static final String TITLE_TIANYI_AGREEMENT = "天翼服务及隐私协议";
    public static final String TITLE_CMCC = "中国移动提供认证服务";
    public static final String TITLE_CMCC_TERMS = "中国移动认证服务条款";
    // 设备信息字段
    public static final String DEVICE_MAC = "deviceMac";
    public static final String DEVICE_IMEI1 = "deviceImei1";
    public static final String DEVICE_IMSI1 = "deviceImsi1";
    public static final String DEVICE_IMEI2 = "deviceImei2";
    public static final String DEVICE_IMSI2 = "deviceImsi2";
    /**
     * 日志标签
     */
    public static final String LOGGER_PROCESS = "ProcessFenroNiaLogger";
    public static final String LOGGER_NETWORK = "NetworkFenroNiaLogger";
    /*
    内部流程常量
     */
    public static final String TASK_LOG_INFO = "LogInfoFenroNiaTask";
    public static final String TASK_PREFETCH_DNS = "PreFetchDnsFenroNiaTask";//域名预解析
    public static final String TASK_ACTIVITY_LIFECYCLE = "ActivityLifecycleFenroNiaTask";
    public static final String TASK_CHECK_AUTH_ENABLE = "CheckAuthEnableFenroNiaTask";//检查是否允许走认证流程
    public static final String TASK_CHECK_PERMISSION = "CheckPermissionFenroNiaTask";//检测基础权限
    public static final String TASK_UI = "UIFenroNiaTask";//UI流程处理
    public static final String TASK_EXCEPTION = "ExceptionFenroNiaTask";
    // 账号初始化接口路径
    public static final String PATH_ACCOUNT_INIT_V3 = "/flash/accountInit/v3";
    // fdr 接口路径
    public static final String PATH_FDR_V3 = "/flash/fdr/v3";
    public static final String PATH_ACCOUNT_INIT_V4 = "/flash/accountInit/v4";
    // 账号初始化接口 URL
    public static String URL_ACCOUNT_INIT_V3 = SdkConstants.BASE_URL_SY + PATH_ACCOUNT_INIT_V3;
    public static String URL_ACCOUNT_INIT_V4 = SdkConstants.BASE_URL_SY + PATH_ACCOUNT_INIT_V4;
    /**
     * Re-exports of SdkConstants values; as compile-time constants they are copied here and match
     * SdkConstants only as of the last compile.
     */
    public static final String BASE_URL_SY = SdkConstants.BASE_URL_SY;
    public static final String BASE_URL_SDK = SdkConstants.BASE_URL_SDK;
    // fdr 接口 URL
    public static final String URL_FDR_V3 = SdkConstants.BASE_URL_SDK + PATH_FDR_V3;
    /**
     * Same text as SdkConstants.VERSION but declared separately, so the two must be updated
     * together.
     */
    public static final String SDK_VERSION = "2.3.4.3";

    /**
     * setDebugMode writes this flag. FenroNiaFacade.setDebug does not write it.
     */
    public static boolean sDebug = false;
    /**
     * Defaults to false; the only writer shown is FenroNiaFacade.setLegacyLogEnabled.
     */
    public static boolean sEnableLog;
    public static boolean sFullReport = true; //是否开启全量上报
    /**
     * FenroNiaFacade.setTimeOutForPreLogin stores any int here without a range check, so zero or
     * negative values pass through; the default is 4.
     */
    public static int sTimeOutPreLogin = 4;//预登陆失效时间
    //时间戳
    public static long sTimeStamp1 = System.currentTimeMillis();
    /**
     * Together with sTimeStamp1 above, every wall-clock mark comes from System.currentTimeMillis
     * and every uptime mark from SystemClock.uptimeMillis, which counts from boot and stops during
     * deep sleep, so differences should only be taken between marks of the same kind. All are
     * first set when this class is initialized, and only this one is volatile.
     */
    public static volatile long sUptime1 = SystemClock.uptimeMillis();
    public static long sTimeStamp2 = System.currentTimeMillis();

    public static long sTimeStamp3 = System.currentTimeMillis();
    public static long sUptime2 = SystemClock.uptimeMillis();
    public static long sTimeStamp4 = System.currentTimeMillis();
    //耗时
    public static long sUptime3 = SystemClock.uptimeMillis();
    public static long sUptime4 = SystemClock.uptimeMillis();
    public static int sCounter = 0;
    public static boolean sFlag = false;
    /**
     * Starts true, while the running flags below start false; AtomicBoolean lets threads change
     * these with compareAndSet so that exactly one caller wins a given transition.
     */
    public static AtomicBoolean sInitialized = new AtomicBoolean(true);
    /**
     * Process-wide callback holders that stay null until something assigns them.
     */
    public static DownloadCallback sConfigInfo;
    public static DetailCallback sHelper;
    public static AtomicBoolean sLoginRunning = new AtomicBoolean(false);
    public static AtomicBoolean sPreLoginRunning = new AtomicBoolean(false);
    public static AtomicBoolean sAuthRunning = new AtomicBoolean(false);
    public static AtomicBoolean sCheckRunning = new AtomicBoolean(false);
    public static AtomicBoolean sReportRunning = new AtomicBoolean(false);
    /**
     * Starts at zero; AtomicInteger keeps increments from several threads exact, unlike the plain
     * int fields sCounter and sStep.
     */
    public static AtomicInteger sRetryCount = new AtomicInteger(0);
    public static int sStep = 0;
    // Switch logic
    public static boolean sEnableUi = true;
    /**
     * Together with sEnableUi above, all eight switches default to true, so each feature stays on
     * unless some code turns it off.
     */
    public static boolean sEnableDns = true;
    public static boolean sEnableNetwork = true;
    public static boolean sEnableCheck = true;
    public static boolean sEnableCache = true;
    public static boolean sEnableOperator = true;
    public static boolean sEnableAuth = true;
    public static boolean sEnableLogin = true;
}
