/*
 * Small string and JSON helpers: null-to-default conversion, two different emptiness tests,
 * building an error JSON string, and reading a message field out of a result string.
 */
package app.config;

import org.json.JSONObject;

public class TextUtils2 {

    public static String valueOrDefault(Object obj, String defaultValue) {
        if (obj == null) {
            return defaultValue;
        }

        // Any non-null object goes through String.valueOf, so numbers and booleans become their
        // text form.
        return String.valueOf(obj);
    }


    /**
     * 判断字符串是否是空的
     */
    public static boolean isBlank(String str) {
        // Null, empty and whitespace-only count as blank, so " " is blank while the text "null" is
        // not.
        return str == null || "".equals(str) || str.trim().length() == 0;
    }


    /**
     * Unlike isBlank, this rejects the literal text "null" but accepts whitespace, so " " passes
     * and "null" fails.
     */
    public static boolean isNotNullOrEmpty(String str) {
        return str != null && !"null".equals(str) && !"".equals(str);
    }

    public static String toStringOrNull(Object obj) {
        return valueOrDefault(obj, null);
    }

    /**
     * 生成返回错误的json
     *
     * @param innerCode 错误码
     * @param innerDesc 错误码描述
     * @param message   错误码描述
     * @return json字符串
     */
    public static String buildErrorJson(int innerCode,
                                        String innerDesc,
                                        String message) {
        // A null innerDesc or message makes JSONObject.put drop that key, so the output can hold
        // innerCode alone.
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", innerCode);
            json.put("innerDesc", innerDesc);
            json.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 读取json unionResulte
     *
     * @param unionResult string
     * @return String
     */
    public static String getJsonMessage(String unionResult) {
        try {
            // These two plain texts would fail JSON parsing and reach the catch with a warning;
            // matching them first returns them without that log.
            if ("一键登录成功".equals(unionResult) || "本机号校验成功".equals(unionResult)) {
                return unionResult;
            }
            JSONObject json = new JSONObject(unionResult);

            // optString gives an empty string when message is absent, so a missing or blank
            // message falls through to returning the input.
            String message = json.optString("message");
            if (!isBlank(message)) {
                return message;
            }

        } catch (Exception e) {
            Logger.warn("ExceptionFenroNiaTask", "getJsonMessage  Exception_e=", e);
        }
        return unionResult;
    }
}
