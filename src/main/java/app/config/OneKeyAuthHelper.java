/*
 * Helpers for the one-key login flow. One method starts the library's one-key login activity,
 * passing the operator, tokens, phone number and timing values as intent extras. The other three
 * pull a readable message out of JSON responses. Each of those three falls back to the raw text or
 * JSON string when the expected field is absent.
 */
package app.config;

import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import org.json.JSONObject;

public class OneKeyAuthHelper {
    /**
     * Each argument is stored under a fixed extra key. Note that finishStamp goes under
     * "beginTime", startStamp under "time" and interactStamp under "stepTime".
     */
    public static void startOneKeyActivity(Context context, String operatorName, String fenroNiaToken, String phoneNumber, String accessToken, boolean needFinish, long startStamp, long interactStamp, long finishStamp) {
        Intent oneKeyIntent = new Intent(context, ShanYanOneKeyActivity.class);
        oneKeyIntent.putExtra("operator", operatorName);
        oneKeyIntent.putExtra("accessCode", fenroNiaToken);
        oneKeyIntent.putExtra("number", phoneNumber);
        oneKeyIntent.putExtra("gwAuth", accessToken);
        oneKeyIntent.putExtra("isFinish", needFinish);
        oneKeyIntent.putExtra("time", startStamp);
        oneKeyIntent.putExtra("stepTime", interactStamp);
        oneKeyIntent.putExtra("beginTime", finishStamp);
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires this flag.
        oneKeyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(oneKeyIntent);
    }

    // 从JSONObject中提取描述信息，优先获取resultDesc，然后desc，最后返回原始JSON字符串
    public static String getDescription(JSONObject responseJson) {
        // A null response yields an empty string, because the null check skips all assignments.
        String errorDesc = "";
        try {
            if (responseJson != null) {
                // 优先获取resultDesc字段的值
                if (responseJson.has("resultDesc")) {
                    // resultDesc wins even if desc is also present; for example
                    // {"resultDesc":"a","desc":"b"} gives "a".
                    errorDesc = responseJson.optString("resultDesc");
                } else if (responseJson.has("desc")) { // 其次获取desc字段的值
                    errorDesc = responseJson.optString("desc");
                } else { // 如果都为空，返回原始JSON字符串
                    errorDesc = responseJson.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorDesc = responseJson.toString();
        }
        return errorDesc;
    }

    // 从JSON字符串中解析出msg字段的值，用于获取错误信息或消息内容，解析失败时返回原始输入字符串
    public static String parseMsg(String errorMessage) {
        try {
            // A null or non-JSON input throws here and is returned unchanged; for example
            // "timeout" stays "timeout", while {"msg":"x"} gives "x".
            JSONObject errorObj = new JSONObject(errorMessage);
            // Valid JSON without a msg key gives an empty string, not the original input.
            errorMessage = errorObj.optString("msg");   // 从解析后的对象中获取"msg"字段的值
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    // 从json对象中获取resultDesc字段值，如果该字段不存在,则返回原始json对象字符串
    public static String getResultDesc(JSONObject authResult) {
        // Same as getDescription but with no desc fallback: a null input gives an empty string,
        // and a missing resultDesc gives the whole JSON text.
        String resultDesc = "";
        try {
            if (authResult != null) {
                if (authResult.has("resultDesc")) {
                    resultDesc = authResult.optString("resultDesc");
                } else {
                    resultDesc = authResult.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultDesc = authResult.toString();
        }
        return resultDesc;
    }
}
