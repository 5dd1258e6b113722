/*
 * Turns a one-key login token into an encrypted, prefixed result token and reports it through the
 * listener held by the LoginAuthTask singleton. setup must run first, because context feeds every
 * ConfigReader lookup and encryptKey feeds the AES key derivation. getOneKeyLoginStatus splits the
 * incoming token into a type character and a value. reportResult then builds a JSON payload,
 * encrypts and prefixes it, and calls notifySuccess. Any exception on that path is reported as
 * failure 1014 instead. When isFinish is true, the ShanYanOneKeyActivity held by the static weak
 * reference is finished on both outcomes.
 */
package app.http.keyword;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import app.config.ConfigReader;
import app.config.CryptoUtils;
import app.config.Logger;
import app.config.TextUtils2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AuthStatusReporter {

    /**
     * Declared volatile so the double-checked lock in getInstance never publishes a partly built
     * object. The lock object is LoginAuthTask.class, which is the same lock that class's own
     * getInstance uses.
     */
    public static volatile AuthStatusReporter instance;
    /**
     * Set only by setup. Every ConfigReader call in reportResult uses it.
     */
    public Context context;
    /**
     * Set only by setup. reportResult hashes it to derive both the AES key and the IV.
     */
    public String encryptKey;


    public static AuthStatusReporter getInstance() {
        if (instance == null) {
            synchronized (LoginAuthTask.class) {
                if (instance == null) {
                    instance = new AuthStatusReporter();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化必要参数
     */
    public void setup(Context context, String encryptKey) {
        this.context = context;
        this.encryptKey = encryptKey;
    }

    //获取登录态
    public void getOneKeyLoginStatus(String operator, String unionToken, String jwtToken, boolean isFinish, long f13, long f14) {
        Logger.debug("ProcessFenroNiaLogger", "_getOneKeyLoginStatus_isFinish=" + isFinish);
        // A null or empty token skips the report and sends failure 1014, stamped with a fresh
        // uptime. A non-empty token guarantees substring(0, 1) cannot throw. Example: "2abc" gives
        // tokenType "2" and tokenValue "abc". A one-character token gives an empty tokenValue,
        // which is still encrypted and reported.
        if (TextUtils2.isNotNullOrEmpty(unionToken)) {
            String tokenType = unionToken.substring(0, 1);
            String tokenValue = unionToken.substring(1);
            // Called only when a token exists, and before the report is built.
            ToolUtils.clearCache(context);
            reportResult(tokenType, operator, tokenValue, jwtToken, isFinish, f13, f14);
        } else {
            //accessToken为空
            LoginAuthTask.getInstance().notifyFailure(1014,
                    operator,
                    TextUtils2.buildErrorJson(1014, "accessToken为空", "getOneKeyLoginStatus--accessToken为空"),
                    3,
                    "1014",
                    "accessToken为空",
                    SystemClock.uptimeMillis(),
                    f13,
                    f14);
        }
    }


    private void reportResult(String tokenType, String operator, String tokenValue, String jwtToken, boolean isFinish, long f13, long f14) {
        // 当前启动时间（毫秒）
        long f15 = SystemClock.uptimeMillis();
        // f15 is captured before the try, so the success callback and the failure callback both
        // carry the same report start time.
        try {
            // 读取应用 ID 与账号标记
            String appId = ConfigReader.getString(context, "appId", "");
            String accountFlag = ConfigReader.getString(context, "accountFlag", "");

            // 构造加密数据
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ap", appId);
            jsonObject.put("tk", tokenValue);
            jsonObject.put("au", jwtToken);
            jsonObject.put("dd", ConfigReader.getString(context, "DID", ""));
            jsonObject.put("ud", ConfigReader.getString(context, "uuid", ""));
            jsonObject.put("vs", "2.3.4.3");
            jsonObject.put("tp", "0");

            // Only tokenType "2" adds the nlt flag. Every other type sends the same seven fields.
            if ("2".equals(tokenType)) {
                jsonObject.put("nlt", "1");
            }

            // The first 16 characters of the hash become the key and the rest becomes the IV. A
            // hash shorter than 16 characters makes substring throw, and that exception is
            // reported below as 1014.
            String keyHash = CryptoUtils.md5Hex(encryptKey);
            String key = keyHash.substring(0, 16);
            String iv = keyHash.substring(16);
            // Android Base64 with URL_SAFE, NO_PADDING and NO_WRAP yields a single line using '-'
            // and '_' and no trailing '='.
            String finalToken = Base64.encodeToString(CryptoUtils.aesEncrypt(jsonObject.toString().getBytes("utf-8"), key, iv), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

            // 拼接 token
            if (TextUtils2.isNotNullOrEmpty(accountFlag) && "1".equals(accountFlag)) {
                finalToken = "A" + tokenType + appId + "-" + finalToken;
            } else {
                finalToken = "A" + tokenType + "-" + finalToken;
            }

            // 构造返回结果
            JSONObject resultObject = new JSONObject();
            resultObject.put("token", finalToken);
            //关闭授权页
            if (isFinish) {
                // The activity is finished before the listener is told, so it is already closing
                // when onSuccess runs.
                finishAuthActivity();
            }
            // "timeend" is written as 0 only on this success path.
            ConfigReader.putLong(context, "timeend", 0L);

            // The raw tokenValue travels in the fourth slot next to the wrapped JSON result.
            LoginAuthTask.getInstance().notifySuccess(1000, operator, resultObject.toString(), tokenValue, f15, f13, f14);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path also finishes the activity when isFinish is set, so it does not
            // stay open after an error.
            if (isFinish) finishAuthActivity();
            Logger.warn("ExceptionFenroNiaTask","getMobileNum Exception_e=", e);
            // Failure type 3 is used here, matching the other non-GenAuthnHelper failures in
            // LoginAuthTask.
            LoginAuthTask.getInstance().notifyFailure(1014,
                    operator,
                    TextUtils2.buildErrorJson(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString()),
                    3,
                    "1014",
                    e.getClass().getSimpleName(),
                    f15,
                    f13,
                    f14
                    );
        }
    }

    /**
     * 关闭拉起授权页页面，如果存在
     */
    private void finishAuthActivity() {
        // Both the reference and its referent are checked, so a never-set or cleared reference
        // makes this a no-op.
        WeakReference<ShanYanOneKeyActivity> activityRef = ShanYanOneKeyActivity.x;
        if (activityRef != null && activityRef.get() != null) {
            ShanYanOneKeyActivity.x.get().finish();
        }
    }
}
